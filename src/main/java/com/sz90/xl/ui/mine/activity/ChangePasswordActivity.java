/*
 * Changes the signed-in user's password. Through "forgot password", it can also fetch the user's
 * details and open the retrieve-password screen filled in with the account. savePassword checks
 * the three fields and sends values derived from MD5. On status 1 it clears the token and default
 * device and returns to login. The three eye buttons each switch the input type of their own
 * field.
 */
package com.sz90.xl.ui.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.sz90.xl.R;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.UserBean;
import com.sz90.xl.databinding.ActivityChangePasswordBinding;
import com.sz90.xl.model.RegionInfo;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.ui.login.LoginActivity;
import com.sz90.xl.util.MD5Example;
import com.sz90.xl.util.RegionData;
import com.sz90.xl.util.SettingsManager;
import com.sz90.xl.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener
{
    private ActivityChangePasswordBinding binding;
    /**
     * Taken once in onCreate. The network callbacks read the language from it and clear the
     * session through it.
     */
    private SettingsManager settingsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityChangePasswordBinding.inflate(getLayoutInflater());
        settingsManager = SettingsManager.getInstance(this);
        setContentView(binding.getRoot());
        setActionBarTitle(getString(R.string.changePassword));
        binding.complete.setOnClickListener(this);
        binding.passwordVisibility.setOnClickListener(this);
        binding.newPasswordVisibility.setOnClickListener(this);
        binding.reNewPasswordVisibility.setOnClickListener(this);
        binding.forgotPassword.setOnClickListener(this);
    }


    /**
     * Started by the forgot-password link. Only status 1 opens the next screen; any other status,
     * or a failure, does nothing.
     */
    public void getUserDetails()
    {
        Call<BaseBean<UserBean>> call = RetrofitClient.getApiService().getUserDetails();
        call.enqueue(new Callback<BaseBean<UserBean>>()
        {
            @Override
            public void onResponse(Call<BaseBean<UserBean>> call, Response<BaseBean<UserBean>> response)
            {
                if (response.isSuccessful())
                {
                    BaseBean<UserBean> bean = response.body();
                    if (bean.getStatus() == 1)
                    {
                        UserBean userBean = bean.getData();
                        int login_type = userBean.getLogin_type();
                        Intent intent = new Intent(ChangePasswordActivity.this, RetrievePasswordActivity.class);
                        intent.putExtra("type", 1);
                        // The region is looked up by the user's zone id in the map for the current
                        // language. An unknown zone sends null for both zone_code and phone_prefix
                        // instead of throwing.
                        RegionInfo region = RegionData.getRegionMap(ChangePasswordActivity.this, settingsManager.getLanguage()).get(userBean.getZone_id());
                        intent.putExtra("zone_code", region == null ? null : region.getCountryCode());
                        intent.putExtra("phone_prefix", region == null ? null : region.getPhoneCode());
                        intent.putExtra("login_type", login_type);
                        // A login_type of 0 makes the phone number the account; any other value
                        // makes it the email.
                        String account_number = login_type == 0 ? userBean.getUser_phone() : userBean.getEmail_number();
                        intent.putExtra("account_number", account_number);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<UserBean>> call, Throwable t)
            {
            }
        });
    }

    /**
     * The checks run in order: the format of all three fields, then that old and new differ, then
     * that new matches the retyped value. The first check that fails shows its toast and sends
     * nothing. Fields are trimmed first, so spaces at either end neither count toward the length
     * limit nor reach the hash.
     */
    public void savePassword()
    {
        String strPassword = binding.password.getText().toString().trim();
        String strNewPassword = binding.newPassword.getText().toString().trim();
        String strReNewPassword = binding.reNewPassword.getText().toString().trim();
        boolean isPassword = checkPassword(strPassword);
        boolean isNewPassword = checkPassword(strNewPassword);
        boolean isReNewPassword = checkPassword(strReNewPassword);

        // One shared toast covers a format failure in any of the three fields.
        if (isPassword && isNewPassword && isReNewPassword)
        {
            if (strPassword.equals(strNewPassword))
            {
                ToastUtil.show(this, getString(R.string.again_new_password_alert));
                return;
            }
            if (!strNewPassword.equals(strReNewPassword))
            {
                ToastUtil.show(this, getString(R.string.not_password_alert));
                return;
            }
            //初始密码
            String md5 = MD5Example.getMD5(strPassword);
            // The first two and last two characters of the digest are dropped before sending, so a
            // digest of length n becomes a string of n-4; a 32-character digest gives 28. The new
            // password goes through the same step.
            String password = md5.substring(2, md5.length() - 2);
            //新密码
            String newMd5 = MD5Example.getMD5(strNewPassword);
            String newPassword = newMd5.substring(2, newMd5.length() - 2);
            //开始请求网络
            Map<String, String> params = new HashMap<>();
            params.put("password", password);
            params.put("newPassword", newPassword);
            Call<BaseBean> call = RetrofitClient.getApiService().changeUserPassword(params);
            call.enqueue(new Callback<BaseBean>()
            {
                @Override
                public void onResponse(Call<BaseBean> call, Response<BaseBean> response)
                {
                    if (response.isSuccessful())
                    {
                        BaseBean bean = response.body();
                        ToastUtil.show(ChangePasswordActivity.this, bean.getMsg());
                        // Success signs the user out: the token is emptied, the default device
                        // removed, login opened and this screen finished.
                        if (bean.getStatus() == 1)
                        {
                            //修改成功后，清除登录信息并返回登录页
                            settingsManager.setToken("");
                            settingsManager.removeDefaultDevice();
                            Intent intent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseBean> call, Throwable t)
                {

                }
            });
        }
        else
        {
            ToastUtil.show(this, getString(R.string.passwordError));
        }
    }

    /**
     * Accepts 6 to 16 ASCII letters or digits and nothing else. "abc123" passes; "abc12" (5
     * characters) and "abc 123" (has a space) fail. The pattern is compiled again on each call.
     */
    public boolean checkPassword(String strPass)
    {
        String regex = "^[A-Za-z0-9]{6,16}$";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(strPass).matches();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.complete)
        {
            savePassword();
        }
        else if (id == R.id.passwordVisibility)
        {
            // 密码输入框的输入类型
            int inputType = binding.password.getInputType();
            // The whole input type is compared with the bare password variation, so the branch
            // depends on the exact flags the previous tap set. Each tap swaps between the bare
            // variation and the variation joined with TYPE_CLASS_TEXT, and changes the eye icon
            // with it.
            if (inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD)
            {
                // 切换到密码模式
                binding.password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                binding.passwordVisibility.setImageResource(R.drawable.ic_hide);
            }
            else
            {
                binding.password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                binding.passwordVisibility.setImageResource(R.drawable.ic_show);
            }
            // 移动光标到文本末尾，防止切换后光标位置不正确
            binding.password.setSelection(binding.password.getText().length());
        }
        else if (id == R.id.newPasswordVisibility)
        {
            // 密码输入框的输入类型
            int inputType = binding.newPassword.getInputType();
            // Same toggle as for the current-password field, applied to the new-password field.
            if (inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD)
            {
                // 切换到密码模式
                binding.newPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                binding.newPasswordVisibility.setImageResource(R.drawable.ic_hide);
            }
            else
            {
                binding.newPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                binding.newPasswordVisibility.setImageResource(R.drawable.ic_show);
            }
            // 移动光标到文本末尾，防止切换后光标位置不正确
            binding.newPassword.setSelection(binding.newPassword.getText().length());
        }
        else if (id == R.id.reNewPasswordVisibility)
        {
            // 密码输入框的输入类型
            int inputType = binding.reNewPassword.getInputType();
            // Same toggle again, for the field that repeats the new password.
            if (inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD)
            {
                // 切换到密码模式
                binding.reNewPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                binding.reNewPasswordVisibility.setImageResource(R.drawable.ic_hide);
            }
            else
            {
                binding.reNewPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                binding.reNewPasswordVisibility.setImageResource(R.drawable.ic_show);
            }
            // 移动光标到文本末尾，防止切换后光标位置不正确
            binding.reNewPassword.setSelection(binding.reNewPassword.getText().length());
        }
        else if (id == R.id.forgotPassword)
        {
            getUserDetails();
        }
    }
}
