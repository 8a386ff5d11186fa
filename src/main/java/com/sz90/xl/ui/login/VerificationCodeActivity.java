/*
 * Requests an email verification code as soon as it opens and runs a one-second countdown on the
 * resend button. On a correct code it forwards the email, region country code and login type to
 * SetPasswordActivity. The time field is shared by the countdown runnable, the resend click and
 * the request callbacks. The click sends a new request only once time reaches 0, and a refused or
 * failed request sets it to 0 at once so the user can retry. onDestroy cancels any pending tick.
 */
package com.sz90.xl.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.sz90.xl.R;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.util.RegionData;
import com.sz90.xl.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 验证码页面
 */

public class VerificationCodeActivity extends AppCompatActivity {

    private EditText emailCode;
    private Button downTime;
    private Button nextBtn;
    /**
     * Created while the activity is built on the main thread, so posted runnables run there and
     * may update views.
     */
    private Handler handler = new Handler();
    private Runnable runnable;
    /**
     * Seconds left; it also gates resending, which is allowed only at 0 or below.
     */
    private int time = 60;
    private String emailNumber;
    /**
     * Defaults to 0 when absent; used as the key into the region map when forwarding.
     */
    private int zoneId;

    private int loginType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_code);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        zoneId = getIntent().getIntExtra("zone_id", 0);
        emailNumber = getIntent().getStringExtra("email_number");
        // Defaults to 1 here, while SetPasswordActivity defaults the same extra to 0.
        loginType = getIntent().getIntExtra("login_type", 1);
        initView();
        getCode();
    }

    public void initView() {
        emailCode = findViewById(R.id.emailCode);
        downTime = findViewById(R.id.downTime);
        nextBtn = findViewById(R.id.nextBtn);
        // Shows 60 before any request has answered; clicks are ignored while time is above 0, even
        // though the button is still enabled.
        downTime.setText(String.valueOf(time));
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateCode();
            }
        });

        downTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(time  > 0)
                    return;
                getCode();
            }
        });
    }

    /**
     * Each tick shows the current value, disables the button, decrements and posts itself again.
     * Starting from 60, the first tick comes after one second and shows 60. The last numeric tick
     * shows 1 and leaves 0, and the next one, about 61 seconds after the start, shows the retrieve
     * text and re-enables the button.
     */
    private void startCountdown() {
        runnable = new Runnable() {
            @Override
            public void run() {
                if (time > 0) {
                    downTime.setText(String.valueOf(time)); // 更新按钮上显示的剩余时间
                    downTime.setEnabled(false); // 禁用按钮
                    time--; // 每秒减少时间
                    handler.postDelayed(this, 1000); // 1秒后再次执行
                } else {
                    downTime.setText(getString(R.string.retrieve)); // 倒计时结束后显示获取验证码
                    downTime.setEnabled(true); // 重新启用按钮
                    handler.removeCallbacks(this); // 移除回调
                }
            }
        };
        handler.postDelayed(runnable, 1000);
    }

    public void getCode() {
        Map<String, Object> params = new HashMap<>();
        params.put("email_number",emailNumber);
        RetrofitClient.getApiService().getEmailCode(params).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.isSuccessful()) {
                    BaseBean response_obj = response.body();
                    if (response_obj.getStatus() == 1) {
                        // Reset before starting, so a resend counts down from 60 again.
                        time = 60;
                        startCountdown();
                    }else {
                        // Refused: the code can be asked for again.
                        ToastUtil.show(VerificationCodeActivity.this, response_obj.getMsg());
                        time = 0;
                        downTime.setText(getString(R.string.retrieve));
                    }

                }
            }
            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                ToastUtil.show(VerificationCodeActivity.this, getString(R.string.network_request_timeout));
                // Zero lets the next resend click go through immediately.
                time = 0;
                downTime.setText(getString(R.string.retrieve));
            }
        });

    }

    /**
     * Sends the code as typed, even when empty, and leaves the check to the server.
     */
    public void validateCode() {
        String emailCodeStr = emailCode.getText().toString();

        Map<String, String> params = new HashMap<>();
        params.put("email_number",emailNumber);
        params.put("code",emailCodeStr);
        RetrofitClient.getApiService().validateEmailCode(params).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.isSuccessful()) {
                    BaseBean response_obj = response.body();
                    if (response_obj.getStatus() == 1) {
                        Intent intent = new Intent(VerificationCodeActivity.this, SetPasswordActivity.class);
                        intent.putExtra("email_number", emailNumber);
                        // Looks the region up by zoneId and forwards its country code as
                        // zone_code.
                        intent.putExtra("zone_code", RegionData.getRegionMap(VerificationCodeActivity.this, "").get(zoneId).getCountryCode());
                        intent.putExtra("login_type", loginType);
                        startActivity(intent);
                    }else{
                        ToastUtil.show(VerificationCodeActivity.this, response_obj.getMsg());
                    }
                }
            }
            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending tick from updating views after the activity is gone.
        handler.removeCallbacks(runnable);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 处理点击返回按钮事件
        this.finish();
        // Any menu item closes the screen.
        return super.onOptionsItemSelected(item);
    }
}
