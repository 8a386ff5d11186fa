package com.sz90.xl.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.sz90.xl.jpush.activity.CustomNotificationsActivity;

/**
 * Receives JPush callbacks. Custom messages are rebroadcast inside the app, and notification taps
 * open CustomNotificationsActivity.
 */
public class PushMessageService extends JPushMessageReceiver {

    private static final String TAG = "PushMessageService";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // Custom messages are not shown to the user. They are forwarded as a broadcast with action
        // "com.sz90.xl.message" to this app's receivers only, which read the payload from the "msg" extra.
        Intent intent = new Intent("com.sz90.xl.message");
        intent.setPackage(context.getPackageName());
        intent.putExtra("msg", customMessage.message);
        context.sendBroadcast(intent);
    }

    /**
     * 通知被点击打开，自定义打开逻辑
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        // Any failure while building or starting the activity is logged, so a notification tap
        // cannot throw out of the receiver.
        try {
            Intent intent = new Intent(context, CustomNotificationsActivity.class);
            Bundle bundle = new Bundle();
            // Title and content are stored under the JPush extra keys because
            // CustomNotificationsActivity reads them back with the same keys.
            bundle.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, message.notificationTitle);
            bundle.putString(JPushInterface.EXTRA_ALERT, message.notificationContent);

            String notificationExtras = message.notificationExtras;

            Log.e("接收服务器传过来的值：",notificationExtras);

            intent.putExtras(bundle);
            //打开自定义通知打开逻辑
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The flags include NEW_TASK, which startActivity needs when called from a
            // non-Activity context.
            context.startActivity(intent);

        } catch (Throwable throwable) {
            Log.e(TAG, "onNotifyMessageOpened", throwable);
        }

    }

    /**
     * 通知栏按钮点击回调
     */
    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked: ] 用户点击了通知栏按钮");
        // The extra attached to each notification button tells which button was pressed.
        String nActionExtra = intent.getExtras().getString(JPushInterface.EXTRA_NOTIFICATION_ACTION_EXTRA);
        //获取发送通知携带的参数，开发者可以按照自己的需求自行处理点击通知的逻辑
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }

    }


}
