/*
 * Checks push handling by calling PushMessageService's callbacks directly, with no push SDK
 * running. A custom message must be rebroadcast as "com.sz90.xl.message", with the payload in the
 * "msg" extra and the intent limited to the app's own package. Opening a notification must start
 * CustomNotificationsActivity, which shows the title and content as one line of text.
 */
package com.sz90.xl.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.sz90.xl.AppHost;
import com.sz90.xl.jpush.activity.CustomNotificationsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

/** Job F4: push. The test plays the push service by calling the receiver's callbacks. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageServiceTest {

    @Test
    public void customMessageIsBroadcastAndANotificationTapShowsIt() throws Exception {
        // The receiver is registered on the application context, and the service callbacks get
        // that same context.
        Context app = RuntimeEnvironment.getApplication();
        List<String> received = new ArrayList<>();
        // A non-exported receiver on the action that collects every "msg" extra it is given.
        ContextCompat.registerReceiver(app, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getStringExtra("msg"));
            }
        }, new IntentFilter("com.sz90.xl.message"), ContextCompat.RECEIVER_NOT_EXPORTED);
        CustomMessage custom = new CustomMessage();
        custom.message = "{\"type\":\"sos\"}";
        new PushMessageService().onMessage(app, custom);
        // Broadcast delivery is queued on the main looper, so it is drained before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one broadcast must arrive, carrying the raw message string unchanged.
        assertEquals(Collections.singletonList(custom.message), received);
        // Only this app's receivers get the payload.
        assertEquals(app.getPackageName(), shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getPackage());

        NotificationMessage notification = new NotificationMessage();
        notification.notificationTitle = "Low battery";
        notification.notificationContent = "The watch has 10% left";
        notification.notificationExtras = "{}";
        // Each callback uses a new service instance, so no state carries over between the two.
        new PushMessageService().onNotifyMessageOpened(app, notification);
        Activity shown = AppHost.follow();
        assertEquals(CustomNotificationsActivity.class, shown.getClass());
        // Title and content are expected together in one text view.
        assertTrue(AppHost.texts(shown).contains("Title : Low battery Content : The watch has 10% left"));
    }
}
