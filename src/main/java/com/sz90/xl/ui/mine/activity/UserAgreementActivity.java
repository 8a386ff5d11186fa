/*
 * Shows the user agreement in the same way as the privacy policy page. It reuses that activity's
 * storeParams and showText, changing only the API call and the title.
 */
package com.sz90.xl.ui.mine.activity;

import android.os.Bundle;

import com.sz90.xl.R;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.base.BaseActivity;

/**
 * Shows the HTML text that getUserAgreement returns for the store.
 */
public class UserAgreementActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        setActionBarTitle(getString(R.string.user_agreement));
        // Runs after setContentView because showText needs this layout to contain an R.id.webView.
        PrivacyPolicyActivity.showText(this, RetrofitClient.getApiService().getUserAgreement(PrivacyPolicyActivity.storeParams()));
    }
}
