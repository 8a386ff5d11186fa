/*
 * Settings hub: onClick sends each row to another screen, an update check, a cache clear or a
 * sign-out. The update check compares the installed long version code with the server's package
 * info. When the server version is newer and has a download url, it shows a dialog whose confirm
 * button hands that url to AutoUpdater. Sign-out shows a loading indicator and calls the server;
 * on status 1 it clears the saved default device and token, opens login and finishes. Cache
 * clearing empties the internal and external cache folders after the user confirms.
 */
package com.sz90.xl.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.sz90.xl.R;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.PackageInfoBean;
import com.sz90.xl.databinding.ActivityAppSettingsBinding;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.ui.login.LoginActivity;
import com.sz90.xl.util.AutoUpdater;
import com.sz90.xl.util.LoadingManager;
import com.sz90.xl.util.SettingsManager;
import com.sz90.xl.util.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppSettingsActivity extends BaseActivity implements View.OnClickListener
{
    private ActivityAppSettingsBinding binding;
    /**
     * Created in onCreate and used only by signOut, which closes it in both the response and the
     * failure callback.
     */
    private LoadingManager loadingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityAppSettingsBinding.inflate(getLayoutInflater());
        loadingManager = new LoadingManager(this);
        setActionBarTitle(getString(R.string.appSettings));
        setContentView(binding.getRoot());
        binding.notify.setOnClickListener(this);
        binding.changePassword.setOnClickListener(this);
        binding.clearCache.setOnClickListener(this);
        binding.appVersion.setOnClickListener(this);
        binding.about.setOnClickListener(this);
        binding.signOut.setOnClickListener(this);
        binding.cancelAccount.setOnClickListener(this);
        binding.feedback.setOnClickListener(this);
        binding.language.setOnClickListener(this);
        binding.help.setOnClickListener(this);
    }
    /**
     * Asynchronous: it returns as soon as the request is queued, and the dialog or toast appears
     * later in the Retrofit callback. A failed request or a non-2xx response shows nothing at all.
     */
    public void checkForUpdates()
    {
       long appVersionCode;
        try
        {
            // 获取本地的版本号
            appVersionCode = this.getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_META_DATA).getLongVersionCode();
            // 构建请求参数
            Map<String, String> params = new HashMap<>();
            // Fixed store identifier; the same value is sent by signOut.
            params.put("store_id", "13");
            // 发送请求
            Call<BaseBean<PackageInfoBean>> call = RetrofitClient.getApiService().getPackageInfo(params);
            call.enqueue(new Callback<BaseBean<PackageInfoBean>>()
            {
                @Override
                public void onResponse(Call<BaseBean<PackageInfoBean>> call, Response<BaseBean<PackageInfoBean>> response)
                {
                    if (response.isSuccessful())
                    {
                        BaseBean<PackageInfoBean> baseBean = response.body();
                        PackageInfoBean packageInfoBean = baseBean.getData();
                        // A response with no data payload gives no toast either.
                        if(packageInfoBean != null)
                        {
                            //网络版本比本地版本新且有下载地址时提示更新，否则提示已是最新版本
                            if (packageInfoBean.getVersionCode() > appVersionCode && !packageInfoBean.getDownloadUrl().equals(""))
                            {
                                showUpdateDialog(packageInfoBean);
                            }
                            else
                            {
                                ToastUtil.show(AppSettingsActivity.this, getString(R.string.current_new_version));
                            }
                        }
                    }
                }
                @Override
                public void onFailure(Call<BaseBean<PackageInfoBean>> call, Throwable t)
                {
                }
            });
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // 异常处理
            throw new RuntimeException(e);
        }
    }
    /**
     * When the server's description is empty, a generic known-issues text is used instead. The
     * dialog uses a custom layout, so its confirm and cancel buttons are found by id and wired
     * after show().
     */
    private void showUpdateDialog(PackageInfoBean data)
    {
        String describe = data.getDescribe();
        if (describe.equals(""))
        {
            describe = getString(R.string.fixedSomeKnownIssues);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.alert_dialog_version, null);
        TextView versionName = view.findViewById(R.id.versionName);
        TextView message = view.findViewById(R.id.message);
        message.setText(describe);
        versionName.setText(getString(R.string.newVersionCode) + data.getVersionName());
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.show();
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                // The download starts only after the dialog is closed, and it uses the url from
                // the same server data that passed the version check.
                AutoUpdater autoUpdater = new AutoUpdater(AppSettingsActivity.this);
                autoUpdater.setApkUri(data.getDownloadUrl());
                autoUpdater.DownloadApk();
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
    }
    public void signOut()
    {
        // The indicator is closed in both onResponse and onFailure, so it comes down on whichever
        // callback ends the call.
        loadingManager.show();
        Map<String, String> params = new HashMap<>();
        params.put("store_id", "13");
        Call<BaseBean> call = RetrofitClient.getApiService().signOut(params);
        call.enqueue(new Callback<BaseBean>()
        {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response)
            {
                loadingManager.close();
                if (response.isSuccessful())
                {
                    BaseBean baseBean = response.body();
                    ToastUtil.show(AppSettingsActivity.this, baseBean.getMsg());
                    // Only status 1 counts as signed out. Any other status shows the server's
                    // message and leaves the stored token and device as they are.
                    if (baseBean.getStatus() == 1)
                    {
                        SettingsManager settingsManager = SettingsManager.getInstance(AppSettingsActivity.this);
                        settingsManager.removeDefaultDevice();
                        settingsManager.setToken("");
                        Intent intent = new Intent(AppSettingsActivity.this, LoginActivity.class);
                        AppSettingsActivity.this.startActivity(intent);
                        // Finishing removes the settings screen from the back stack, so Back on
                        // the login screen does not return here.
                        AppSettingsActivity.this.finish();
                    }
                }
            }
            @Override
            public void onFailure(Call<BaseBean> call, Throwable t)
            {
                loadingManager.close();
            }
        });
    }

    /**
     * Depth-first: each entry's children are deleted before the entry itself, because File.delete
     * does not remove a non-empty directory. The top directory is kept. A null dir or an
     * unreadable listing returns at once; getExternalCacheDir can give null when external storage
     * is unavailable. A failed delete of a single entry is ignored.
     */
    private static void deleteContents(File dir)
    {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null)
        {
            return;
        }
        for (File file : files)
        {
            deleteContents(file);
            file.delete();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if(id == R.id.notify)
        {
            Intent intent = new Intent(AppSettingsActivity.this, AppNotifyActivity.class);
            startActivity(intent);
        }
        else if(id == R.id.changePassword)
        {
            Intent intent = new Intent(AppSettingsActivity.this, ChangePasswordActivity.class);
            startActivity(intent);
        }
        else if(id == R.id.clearCache)
        {
            // 创建对话框构建器
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // 设置标题和内容
            builder.setTitle(getString(R.string.clear_cache));
            builder.setMessage(getString(R.string.clear_cache_alert));
            // 设置确认按钮
            builder.setPositiveButton(getString(R.string.confirm), (dialog, which) ->
            {
                // Both cache roots are emptied but left in place, so the app can keep writing to
                // them.
                deleteContents(getCacheDir());
                deleteContents(getExternalCacheDir());
            });

            // 设置取消按钮
            builder.setNegativeButton(getString(R.string.cancel), (dialog, which) ->
            {
            });

            // 显示对话框
            builder.show();
        }
        else if(id == R.id.appVersion)
        {
            checkForUpdates();
        }
        else if(id == R.id.about)
        {
            Intent intent = new Intent(AppSettingsActivity.this, AboutActivity.class);
            startActivity(intent);
        }
        else if (id == R.id.signOut)
        {
            // signOut runs only from the popup's confirm action; the null cancel listener means
            // that cancelling just closes the popup.
            new XPopup.Builder(this).asConfirm(
                    getString(R.string.signOut),
                    getString(R.string.signOutMessage),
                    getString(R.string.cancel),
                    getString(R.string.confirm),
                    () ->
                    {
                        signOut();
                    }, null, false).show();
        }
        else if(id == R.id.cancelAccount)
        {
            Intent intent = new Intent(AppSettingsActivity.this, CancelAccountActivity.class);
            startActivity(intent);
        }
        else if(id == R.id.feedback)
        {
            Intent intent = new Intent(AppSettingsActivity.this, ExperienceFeedbackActivity.class);
            startActivity(intent);
        }
        else if(id == R.id.language)
        {
            Intent intent = new Intent(AppSettingsActivity.this, LanguageActivity.class);
            startActivity(intent);
        }
        else if(id == R.id.help)
        {
            Intent intent = new Intent(AppSettingsActivity.this, HelpActivity.class);
            startActivity(intent);
        }
    }
}
