/*
 * Shows a fixed watch image and a button that returns the user to MainActivity.
 */
package com.sz90.xl.ui.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.sz90.xl.MainActivity;
import com.sz90.xl.databinding.ActivityBingSuccessBinding;
import com.sz90.xl.ui.base.BaseActivity;

public class BingSuccessActivity extends BaseActivity {
    private ActivityBingSuccessBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBingSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Glide loads the image from a fixed remote address into watchImage.
        Glide.with(BingSuccessActivity.this)
                .load("https://cdn.example/store_13/2022-08-26/1661486174632.png")
                .into(binding.watchImage);
        binding.homeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BingSuccessActivity.this, MainActivity.class);
                // CLEAR_TOP removes any activities above an existing MainActivity in its task
                // instead of stacking a new one. finish then closes this screen as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

    }
}
