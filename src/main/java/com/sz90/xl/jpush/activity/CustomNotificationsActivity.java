/*
 * Shows the title and content of an opened push notification in a full-screen text view. Both
 * values are read from the launching intent's extras under the push library's title and alert
 * keys.
 */
package com.sz90.xl.jpush.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

public class CustomNotificationsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView tvView = new TextView(this);
        tvView.setText("用户打开自定义的Activity");

        //打印收到的通知信息
        if (getIntent() != null) {
            String title = null;
            String content = null;
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
                content = bundle.getString(JPushInterface.EXTRA_ALERT);
            }
            // With no extras, title and content stay null and the text reads "Title : null Content
            // : null"; without an intent the placeholder text remains.
            tvView.setText("Title : " + title + " Content : " + content);
        }

        addContentView(tvView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
