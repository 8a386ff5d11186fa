/*
 * Shows the app name with the installed version and opens the user agreement or privacy policy
 * screen when either entry is tapped. onCreate fills the version label, then wires both entries to
 * this activity's onClick, which routes by view id.
 */
package com.sz90.xl.ui.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.sz90.xl.R;
import com.sz90.xl.databinding.ActivityAboutBinding;
import com.sz90.xl.ui.base.BaseActivity;

public class AboutActivity extends BaseActivity implements View.OnClickListener
{
    private ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setActionBarTitle(getString(R.string.about));
        // 获取包管理器
        PackageManager packageManager = this.getPackageManager();
        try
        {
            // 获取PackageInfo对象
            PackageInfo packageInfo = packageManager.getPackageInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            String versionName = packageInfo.versionName;  // 获取版本名称
            // 拼接字符串并设置为 TextView 的文本
            String appVersionText = getString(R.string.app_name) + ": v" + versionName;
            binding.appVersion.setText(appVersionText);
        } catch (PackageManager.NameNotFoundException e)
        {
            // 异常处理
            throw new RuntimeException(e);
        }
        binding.userAgreement.setOnClickListener(this);
        binding.privacyPolicy.setOnClickListener(this);
    }
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        // A click from any view other than the two registered entries falls through and does
        // nothing.
        if(id == R.id.userAgreement)
        {
            Intent intent = new Intent(AboutActivity.this, UserAgreementActivity.class);
            startActivity(intent);
        }
        else if(id == R.id.privacyPolicy)
        {
            Intent intent = new Intent(AboutActivity.this, PrivacyPolicyActivity.class);
            startActivity(intent);
        }
    }
}
