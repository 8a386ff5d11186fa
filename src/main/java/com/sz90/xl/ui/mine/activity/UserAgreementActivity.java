package com.sz90.xl.ui.mine.activity;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.sz90.xl.R;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the HTML text that getUserAgreement returns for the store.
 */
public class UserAgreementActivity extends BaseActivity
{
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        setActionBarTitle(getString(R.string.user_agreement));
        webView = findViewById(R.id.webView);
        loadContent();
    }

    private void loadContent()
    {
        Map<String, Object> map = new HashMap<>();
        map.put("store_id", "13");
        RetrofitClient.getApiService().getUserAgreement(map).enqueue(new Callback<BaseBean<String>>()
        {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response)
            {
                if (isFinishing() || !response.isSuccessful() || response.body() == null)
                {
                    return;
                }
                BaseBean<String> body = response.body();
                if (body.getStatus() == 1 && body.getData() != null)
                {
                    webView.loadDataWithBaseURL(null, body.getData(), "text/html", "utf-8", null);
                }
                else
                {
                    ToastUtil.show(UserAgreementActivity.this, body.getMsg());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t)
            {
                Log.e("UserAgreementActivity", "getUserAgreement failed: " + t.getMessage());
                ToastUtil.show(UserAgreementActivity.this, getString(R.string.network_request_timeout));
            }
        });
    }
}
