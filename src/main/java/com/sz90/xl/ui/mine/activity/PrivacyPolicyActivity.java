/*
 * Loads store-specific HTML text from the API and shows it in a WebView. The static helpers
 * storeParams and showText are shared with UserAgreementActivity, so both pages build the same
 * request parameters and use the same display and error handling. showText needs the activity's
 * layout to be set first, because it looks up the WebView at the moment it is called.
 */
package com.sz90.xl.ui.mine.activity;

import android.app.Activity;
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
 * Shows the HTML text that getPolicy returns for the store.
 */
public class PrivacyPolicyActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        setActionBarTitle(getString(R.string.privacy_policy));
        // setContentView has to come first: showText looks up R.id.webView right away, and before
        // the layout is set that lookup finds nothing.
        showText(this, RetrofitClient.getApiService().getPolicy(storeParams()));
    }

    /**
     * Package-private so UserAgreementActivity can send the same store parameter.
     */
    static Map<String, Object> storeParams()
    {
        Map<String, Object> map = new HashMap<>();
        map.put("store_id", "13");
        return map;
    }

    /**
     * Loads the HTML text the call returns into the activity's webView, or shows the server's message.
     */
    static void showText(Activity activity, Call<BaseBean<String>> text)
    {
        // The view is fetched once, before the request goes out, and the callback captures it.
        WebView webView = activity.findViewById(R.id.webView);
        text.enqueue(new Callback<BaseBean<String>>()
        {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response)
            {
                // A closed page, a non-2xx reply or an empty body ends the call silently, with no
                // toast.
                if (activity.isFinishing() || !response.isSuccessful() || response.body() == null)
                {
                    return;
                }
                BaseBean<String> body = response.body();
                // Status 1 with data counts as success; any other reply shows the server's msg
                // instead.
                if (body.getStatus() == 1 && body.getData() != null)
                {
                    webView.loadDataWithBaseURL(null, body.getData(), "text/html", "utf-8", null);
                }
                else
                {
                    ToastUtil.show(activity, body.getMsg());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t)
            {
                // The log tag is the simple name of the calling activity, so failures on the
                // agreement page are logged under UserAgreementActivity.
                Log.e(activity.getClass().getSimpleName(), "text request failed: " + t.getMessage());
                ToastUtil.show(activity, activity.getString(R.string.network_request_timeout));
            }
        });
    }
}
