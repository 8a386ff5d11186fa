/*
 * Takes the new password, checks it locally, hashes it and sends it to the register endpoint along
 * with the account details from the launching intent. Intent extras are read once in onCreate, and
 * the button handler builds the request. When the Retrofit callback gets status 1, it restarts at
 * LoginActivity in a fresh task. It also clears the saved token and default device when type is 1.
 * Every successful HTTP response shows the server's message, whatever its status.
 */
package com.sz90.xl.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;

import com.sz90.xl.R;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.util.MD5Example;
import com.sz90.xl.util.SettingsManager;
import com.sz90.xl.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 设置密码界面
 */

public class SetPasswordActivity extends AppCompatActivity {

    private SettingsManager settingsManager;

    private String emailNumber;

    private String phone;

    private String zone_code;

    /**
     * 0 for Chinese, 1 for anything else, as the server's language parameter.
     */
    private int language;

    private int loginType;

    /**
     * Defaults to 0; only the value 1 clears the stored login after success.
     */
    private int type;


    private EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        settingsManager = SettingsManager.getInstance(this);
        String language_s = settingsManager.getLanguage();
        zone_code = getIntent().getStringExtra("zone_code");
        // For example "zh_CN" gives 0 and "en" gives 1.
        language = language_s.contains("zh")?0:1;
        loginType = getIntent().getIntExtra("login_type", 0);
        emailNumber = getIntent().getStringExtra("email_number");
        // VerificationCodeActivity passes neither phone nor type, so on that path phone is null
        // and type is 0.
        phone = getIntent().getStringExtra("phone");
        type = getIntent().getIntExtra("type", 0);
        password = findViewById(R.id.password);
        Button completeBtn = findViewById(R.id.completeBtn);
        completeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String passwordstr = password.getText().toString();
                if (passwordstr.isEmpty()) {
                    ToastUtil.show(SetPasswordActivity.this, getString(R.string.login_password_hint));
                    return;
                }
                // Allows 6 to 16 ASCII letters or digits only: "abc123" passes, "abc12" is too
                // short and "abc_123" fails on the underscore.
                Pattern pattern = Pattern.compile("^[A-Za-z0-9]{6,16}$");
                Matcher matcher = pattern.matcher(passwordstr);
                if (!matcher.matches()) {
                    ToastUtil.show(SetPasswordActivity.this, getString(R.string.passwordError));
                    return;
                }
                String signature = MD5Example.getMD5(passwordstr);
                // Drops two characters from each end of the digest; a 32-character digest leaves
                // 28 characters, and those are sent as user_pwd.
                String passwordFinal = signature.substring(2, signature.length() - 2);
                Map<String, Object> params = new HashMap<>();
                params.put("registrationID", JPushInterface.getRegistrationID(SetPasswordActivity.this));
                params.put("language", language);
                params.put("zone_code", zone_code);
                params.put("email_number", emailNumber);
                params.put("user_phone", phone);
                params.put("user_pwd", passwordFinal);
                params.put("login_type", loginType);
                params.put("type", type);
                RetrofitClient.getApiService().registerAccount(params).enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        if (response.isSuccessful()) {
                            BaseBean response_obj = response.body();
                            ToastUtil.show(SetPasswordActivity.this, response_obj.getMsg());
                            if (response_obj.getStatus() == 1) {
                                Intent intent = new Intent(SetPasswordActivity.this, LoginActivity.class);
                                // NEW_TASK with CLEAR_TASK removes every activity in the task,
                                // this one included, so back does not return to the sign-up
                                // screens.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                // After the login screen has been started, type 1 also wipes the
                                // stored token and the default device.
                                if (type == 1) {
                                    settingsManager.setToken("");
                                    settingsManager.removeDefaultDevice();
                                }
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {

                    }
                });
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 处理点击返回按钮事件
        this.finish();
        // Any menu item closes the screen before the default handling runs.
        return super.onOptionsItemSelected(item);
    }

}
