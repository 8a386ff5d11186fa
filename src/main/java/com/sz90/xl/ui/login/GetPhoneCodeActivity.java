/*
 * Drives phone verification in two network steps, with the time field serving as both countdown
 * value and resend gate. initData reads the intent and calls getCode at once. A status of 1
 * restarts the countdown, while any other outcome sets time to 0 so a tap on downTime can ask
 * again. validateCode posts the entered code and, on status 1, forwards to the password screen.
 * The Handler runnable ticks once a second, and onDestroy removes it so it does not keep running
 * after the screen closes.
 */
package com.sz90.xl.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sz90.xl.R;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.databinding.ActivityGetPhoneCodeBinding;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.util.RegionData;
import com.sz90.xl.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Requests a code for the phone from the intent as soon as it opens and runs a 60-second resend
 * countdown. On a valid code it opens SetPasswordActivity with phone, zone_code and login_type.
 */
public class GetPhoneCodeActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Seconds left before a resend is allowed; onClick calls getCode only when this is 0 or below,
     * and getCode's callbacks set it to 60 or 0.
     */
    private int time = 60;
    /**
     * Built during Activity construction on the main thread, so runnables posted to it run on that
     * thread and may update views.
     */
    private Handler handler = new Handler();
    private ActivityGetPhoneCodeBinding binding;
    private String mPhone;
    private int loginType ;
    /**
     * Kept so onDestroy can remove the pending tick; it stays null until a getCode request
     * succeeds with status 1.
     */
    private Runnable runnable;
    private int zoneId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGetPhoneCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Shows 60 until the first request answers. Tapping downTime does nothing meanwhile,
        // because time is still above 0.
        binding.downTime.setText(String.valueOf(time));
        initData();
        binding.nextBtn.setOnClickListener(this);
        binding.downTime.setOnClickListener(this);
    }


    public void initData() {
        zoneId = getIntent().getIntExtra("zone_id", 0);
        mPhone = getIntent().getStringExtra("phone");
        // Defaults to 1 when absent and is forwarded unchanged to SetPasswordActivity.
        loginType = getIntent().getIntExtra("login_type", 1);

        getCode();
    }


    public void getCode() {
// 创建请求参数
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("phone", mPhone);
        requestParams.put("zone_id", zoneId);

        Call<BaseBean> call = RetrofitClient.getApiService().getPhoneCode(requestParams);

        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.isSuccessful()) {
                    BaseBean result = response.body();
                    // Any status other than 1 shows the server message and starts no countdown;
                    // time becomes 0, so downTime can ask again.
                    if (result.getStatus() == 1) {
                        time = 60; // 重置计时器
                        startCountdown(); // 启动倒计时
                    } else {
                        ToastUtil.show(GetPhoneCodeActivity.this, result.getMsg());
                        time = 0;
                        binding.downTime.setText(getString(R.string.retrieve));
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                ToastUtil.show(GetPhoneCodeActivity.this, getString(R.string.network_request_timeout));
                time = 0;
                binding.downTime.setText(getString(R.string.retrieve));
            }
        });
    }


    public void validateCode() {
        String code = binding.emailCode.getText().toString();

        // 创建请求参数
        Map<String, String> params = new HashMap<>();
        params.put("phone", mPhone);
        params.put("code", code);

        Call<BaseBean> call = RetrofitClient.getApiService().validatePhoneCode(params);

        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.isSuccessful()) {
                    BaseBean result = response.body();
                    if (result.getStatus() == 1){
                        Intent mIntent = new Intent(GetPhoneCodeActivity.this,SetPasswordActivity.class);
                        mIntent.putExtra("phone",mPhone);
                        // The zone id read in initData is looked up in the region map, and that
                        // region's country code is sent instead of the id itself.
                        mIntent.putExtra("zone_code", RegionData.getRegionMap(GetPhoneCodeActivity.this, "").get(zoneId).getCountryCode());
                        mIntent.putExtra("login_type",loginType);
                        startActivity(mIntent);
                    }else {
                        ToastUtil.show(GetPhoneCodeActivity.this, result.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
            }
        });

    }

    private void startCountdown() {
        runnable = new Runnable() {
            @Override
            public void run() {
                // Worked example: starting from 60, the view shows 60, 59, down to 1 at one-second
                // steps. After showing 1, time is 0, so the next tick restores the retrieve text,
                // re-enables the view and posts nothing further.
                if (time > 0) {
                    binding.downTime.setText(String.valueOf(time));
                    binding.downTime.setEnabled(false); // 禁用按钮
                    time--;
                    handler.postDelayed(this, 1000); // 每隔1秒执行一次run()
                } else {
                    binding.downTime.setText(getString(R.string.retrieve));
                    binding.downTime.setEnabled(true); // 启用按钮
                    handler.removeCallbacks(this); // 停止Handler的执行
                }
            }
        };

        // The first tick is delayed by one second, so the view keeps its current text until then;
        // a tap in that second does nothing because time is already 60.
        handler.postDelayed(runnable, 1000); // 启动Handler
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending tick so the one-second loop stops posting after the views are gone.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nextBtn) {
            // Each tap sends a new validation request with whatever the field holds at that
            // moment, even an empty string.
            validateCode();
        } else if (v.getId() == R.id.downTime) {
            // 时间到了可点击
            if (time <= 0) {
                // Time reaches 0 both after a failed request and after a finished countdown, so
                // both paths allow a resend here; during a countdown the view is also disabled.
                getCode();
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
                    // Any menu item closes this screen.
                    finish();
        return super.onOptionsItemSelected(item);
    }
}
