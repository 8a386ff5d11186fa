/*
 * Collects an email address for registration, checks it, and forwards it to the verification-code
 * screen. onCreate reads the zone id from the starting intent and wires three clickable views to
 * one onClick, which dispatches by view id. The register button runs three checks in order
 * (non-empty, pattern match, agreement box ticked), stops at the first failure with a toast, then
 * starts VerificationCodeActivity with the email, a login type of 1 and the zone id. The other two
 * views open the privacy policy and user agreement pages.
 */
package com.sz90.xl.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.sz90.xl.R;
import com.sz90.xl.databinding.ActivityEmailRegisterBinding;
import com.sz90.xl.ui.mine.activity.PrivacyPolicyActivity;
import com.sz90.xl.ui.mine.activity.UserAgreementActivity;
import com.sz90.xl.util.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmailRegisterActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText emailNumber;
    private int zoneId;
    private ActivityEmailRegisterBinding binding;
    private CheckBox isChecked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEmailRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setActionBarTitle(getString(R.string.loginEmailRegister));

        // Defaults to 0 when the launching intent has no zone_id; the value is never used here
        // except to pass it on to the next screen.
        zoneId = getIntent().getIntExtra("zone_id", 0);
        emailNumber = findViewById(R.id.emailNumber);
        isChecked = findViewById(R.id.isChecked);

        binding.registerBtn.setOnClickListener(this);
        binding.toPrivacy.setOnClickListener(this);
        binding.toAgreement.setOnClickListener(this);
    }

    private void setActionBarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true); // 显示返回箭头
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.registerBtn) {
            String email = emailNumber.getText().toString();
            if (email.isEmpty()) {
                // 显示提示
                ToastUtil.show(this, getString(R.string.login_mailbox_hint));
                return;
            }

            // 定义邮箱格式的正则表达式
            String emailRegex = "^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+$";

            // 编译正则表达式为Pattern对象
            Pattern pattern = Pattern.compile(emailRegex);

            // 使用Pattern对象和输入的邮箱创建一个Matcher对象
            Matcher matcher = pattern.matcher(email);

            // 检查输入的邮箱是否匹配正则表达式
            if (!matcher.matches()) {
                // 显示提示
                ToastUtil.show(this, getString(R.string.loginEmailError));
                return;
            }

            // The agreement box is checked last, so a malformed email shows the format error even
            // when the box is also unticked.
            if (!isChecked.isChecked()) {
                ToastUtil.show(this, getString(R.string.agreeTips));
                return;
            }


            Intent mIntent = new Intent(this, VerificationCodeActivity.class);
            mIntent.putExtra("email_number", email);
            // login_type is fixed at 1 on this screen, whereas zone_id forwards whatever arrived
            // in onCreate.
            mIntent.putExtra("login_type", 1);
            mIntent.putExtra("zone_id", zoneId);
            startActivity(mIntent);
        } else if (v.getId() == R.id.toPrivacy) {
            // 打开隐私政策
            Intent mIntent = new Intent(this, PrivacyPolicyActivity.class);
            startActivity(mIntent);
        } else if (v.getId() == R.id.toAgreement) {
            // 打开用户协议
            Intent mIntent = new Intent(this, UserAgreementActivity.class);
            startActivity(mIntent);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the up arrow enabled in setActionBarTitle, closes this screen
        // before the default handling runs.
        finish();
        return super.onOptionsItemSelected(item);
    }


}
