/*
 * Offers two account actions on an untitled screen. Switch account calls the sign-out API, and
 * only on status 1 clears the stored device and token and opens login. Cancel account first asks
 * for confirmation in a dialog and then hands off to CancelAccountActivity.cancelAccount.
 */
package com.sz90.xl.ui.device.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sz90.xl.R;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.databinding.ActivityStayBindingBinding;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.ui.login.LoginActivity;
import com.sz90.xl.ui.mine.activity.CancelAccountActivity;
import com.sz90.xl.util.SettingsManager;
import com.sz90.xl.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both buttons share the onClick below, which tells them apart by view id.
 */
public class StayBindingActivity extends BaseActivity implements View.OnClickListener {

    private ActivityStayBindingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStayBindingBinding.inflate(getLayoutInflater());
        hideTitle();
        setContentView(binding.getRoot());
        binding.switchAccount.setOnClickListener(this);
        binding.cancelAccount.setOnClickListener(this);
    }


    public void signOut() {
        Map<String, String> params = new HashMap<>();
        // The store id is sent as a fixed string value.
        params.put("store_id", "13");
        Call<BaseBean> call = RetrofitClient.getApiService().signOut(params);
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.isSuccessful()) {
                    BaseBean baseBean = response.body();
                    // The server message is shown whatever the status. Local data is cleared only
                    // for status 1.
                    ToastUtil.show(StayBindingActivity.this, baseBean.getMsg());
                    if (baseBean.getStatus() == 1) {
                        // Only after status 1 are the stored device and token cleared and login
                        // opened. finish() keeps back navigation from returning here.
                        SettingsManager.getInstance(StayBindingActivity.this).removeDefaultDevice();
                        SettingsManager.getInstance(StayBindingActivity.this).setToken("");
                        Intent intent = new Intent(StayBindingActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.switchAccount) {
            signOut();
        } else if (v.getId() == R.id.cancelAccount) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.cancelAccount));
            builder.setMessage(getString(R.string.cancelAccountTips));
            // Only the positive button starts cancellation. The negative button just closes the
            // dialog.
            builder.setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                CancelAccountActivity.cancelAccount(this);
            });

            builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            });

            builder.show();
        }
    }
}
