/*
 * Shows a watch image and four actions, with the title bar hidden. The bind button and the
 * no-device entry both open AddDeviceActivity, switchAccount signs out, and cancelAccount asks for
 * confirmation before handing off to CancelAccountActivity.cancelAccount. initView must run before
 * any click, since it creates the loadingManager and settingsManager that signOut uses.
 */
package com.sz90.xl.ui.device.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.sz90.xl.R;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.databinding.ActivityBingWatchBinding;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.ui.login.LoginActivity;
import com.sz90.xl.ui.mine.activity.CancelAccountActivity;
import com.sz90.xl.util.LoadingManager;
import com.sz90.xl.util.SettingsManager;
import com.sz90.xl.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BingWatchActivity extends BaseActivity implements View.OnClickListener {
    private ActivityBingWatchBinding binding;
    private final String watchImage = "https://cdn.example/store_13/2022-08-26/1661486174632.png";
    private SettingsManager settingsManager;
    private LoadingManager loadingManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBingWatchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        hideTitle();
        initView();
    }

    public void initView(){
        loadingManager = new LoadingManager(BingWatchActivity.this);
        Glide.with(BingWatchActivity.this)
                .load(watchImage).into(binding.watchImage);
        settingsManager = SettingsManager.getInstance(BingWatchActivity.this);
        binding.notDevice.setOnClickListener(this);
        binding.binWatchBtn.setOnClickListener(this);
        binding.switchAccount.setOnClickListener(this);
        binding.cancelAccount.setOnClickListener(this);
    }
    public void  signOut(){
        loadingManager.show();
        Map<String, String> formData = new HashMap<>();
        // signOut posts only this fixed store_id field.
        formData.put("store_id", "13");
        RetrofitClient.getApiService().signOut(formData).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // Closed first in both callbacks, so the loading indicator goes away after either
                // an answer or a failure.
                loadingManager.close();
                if (response.isSuccessful()){
                    BaseBean resData = response.body();
                    ToastUtil.show(BingWatchActivity.this,resData.getMsg());
                    // Only status 1 clears the local session: the default device is removed and
                    // the token is set to an empty string, then LoginActivity opens and this
                    // screen finishes. Other statuses only show the server's message.
                    if (resData.getStatus() == 1){
                        settingsManager.removeDefaultDevice();
                        settingsManager.setToken("");
                        Intent intent = new Intent(BingWatchActivity.this,LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                loadingManager.close();
            }
        });
    }
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.binWatchBtn) {
            startActivity(new Intent(BingWatchActivity.this,AddDeviceActivity.class));
        }else if (v.getId()==R.id.switchAccount){
            signOut();
        }else if (v.getId()==R.id.cancelAccount){
            AlertDialog.Builder builder = new AlertDialog.Builder(BingWatchActivity.this);
            builder.setTitle(getString(R.string.cancelAccount));
            builder.setMessage(getString(R.string.cancelAccountTips));
            // Confirm passes the whole cancellation to the static
            // CancelAccountActivity.cancelAccount, with this activity as context.
            builder.setPositiveButton(getString(R.string.confirm), new  DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog, int which) {
                    CancelAccountActivity.cancelAccount(BingWatchActivity.this);
                }
            });
            // Cancel has no action of its own, so pressing it only closes the dialog.
            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.show();

        }else if (v.getId()==R.id.notDevice) {
            startActivity(new Intent(BingWatchActivity.this,AddDeviceActivity.class));
        }

    }
}
