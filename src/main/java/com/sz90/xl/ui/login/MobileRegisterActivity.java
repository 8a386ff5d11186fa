/*
 * Collects a phone number for registration, checks it against an 11-digit pattern starting with 1
 * and the agreement checkbox, then opens GetPhoneCodeActivity with the number, the zone id
 * received from the caller and login_type 2; the other buttons open the privacy and agreement
 * pages.
 */
package com.sz90.xl.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.sz90.xl.R;
import com.sz90.xl.databinding.ActivityMobileRegisterBinding;
import com.sz90.xl.ui.mine.activity.PrivacyPolicyActivity;
import com.sz90.xl.ui.mine.activity.UserAgreementActivity;
import com.sz90.xl.util.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Handles all three buttons in one onClick by view id.
 */
public class MobileRegisterActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityMobileRegisterBinding binding;
    private int zoneId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMobileRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //应用标题
        setActionBarTitle(getString(R.string.login_phone_register));
        //获取传入值
        Intent intent = getIntent();
        // Defaults to 0 when the caller passed no zone_id.
        zoneId = intent.getIntExtra("zone_id", 0);
        //注入事件
        binding.registerBtn.setOnClickListener(this);
        //查看隐私政策
        binding.toPrivacy.setOnClickListener(this);
        //查看用户协议
        binding.toAgreement.setOnClickListener(this);
    }

    //设置标题
    private void setActionBarTitle(String title){
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /*
    返回键
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, the up arrow included, closes this screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Checks run in order (empty, format, agreement) and the first failure shows its toast and
        // stops.
        if (viewId == R.id.registerBtn){
            String phoneNumber = binding.phoneNumber.getText().toString();
            if (phoneNumber.isEmpty()){
                ToastUtil.show(this,getString(R.string.login_phone_hint));
                return;
            }
            // Eleven digits, first 1, second 3 to 9, e.g. 13812345678 passes and 12812345678
            // fails.
            Pattern pattern = Pattern.compile("^1[3-9]\\d{9}$");
            Matcher matcher = pattern.matcher(phoneNumber);
            if (!matcher.matches()){
                ToastUtil.show(this,getString(R.string.loginPhoneError));
                return;
            }
            if (!binding.agreeCheckBox.isChecked()){
                ToastUtil.show(this,getString(R.string.agreeTips));
                return;
            }
            Intent intent = new Intent(this, GetPhoneCodeActivity.class);
            intent.putExtra("zone_id",zoneId);
            intent.putExtra("phone",phoneNumber);
            // The code screen receives login_type 2 along with the number and zone id.
            intent.putExtra("login_type",2);
            startActivity(intent);
        }else if (viewId == R.id.toPrivacy){
            //查看隐私协议
            Intent intent = new Intent(this, PrivacyPolicyActivity.class);
            startActivity(intent);
        }else if (viewId == R.id.toAgreement){
            // 查看用户协议
            Intent intent = new Intent(this, UserAgreementActivity.class);
            startActivity(intent);
        }
    }
}
