/*
 * Lets the user cancel their account after confirming in a dialog. cancelAccount sends the request
 * and shows the server's message. On status 1 it clears the saved default device and token and
 * ends the process.
 */
package com.sz90.xl.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.sz90.xl.R;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.databinding.ActivityCancelAccountBinding;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.util.SettingsManager;
import com.sz90.xl.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancelAccountActivity extends BaseActivity implements View.OnClickListener
{
    private ActivityCancelAccountBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityCancelAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setActionBarTitle(getString(R.string.cancelAccount));
        binding.cancelAccountButton.setOnClickListener(this);
    }

    // Also called by the screens that offer cancelling before a watch is bound.
    public static void cancelAccount(Activity activity)
    {
        // The activity passed in supplies the context for the toast and for SettingsManager. No
        // loading indicator is shown, and a failed call or a non-2xx response ends with no
        // feedback.
        Call<BaseBean> call = RetrofitClient.getApiService().cancelAccount();
        call.enqueue(new Callback<BaseBean>()
        {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response)
            {
                if (response.isSuccessful())
                {
                    BaseBean baseBean = response.body();
                    ToastUtil.show(activity, baseBean.getMsg());
                    // Any status other than 1 only shows the server's message and leaves the
                    // stored token and device untouched.
                    if (baseBean.getStatus() == 1)
                    {
                       // The cancelled account's session ends with the process.
                       SettingsManager settingsManager = SettingsManager.getInstance(activity);
                       settingsManager.removeDefaultDevice();
                       settingsManager.setToken("");
                       // The device and token are cleared before this call because nothing placed
                       // after System.exit(0) would run.
                       System.exit(0);
                    }
               }
            }
            @Override
            public void onFailure(Call<BaseBean> call, Throwable t)
            {

            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.cancelAccountButton)
        {
            // 创建对话框构建器
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // 设置标题和内容
            builder.setTitle(getString(R.string.warmReminder));
            builder.setMessage(getString(R.string.cancel_account_message));
            // 设置确认按钮
            builder.setPositiveButton(getString(R.string.confirm),(dialog, which) -> cancelAccount(this));

            // 设置取消按钮
            builder.setNegativeButton(getString(R.string.cancel), (dialog, which) ->
            {
            });
            // 显示对话框
            builder.show();
        }
    }
}
