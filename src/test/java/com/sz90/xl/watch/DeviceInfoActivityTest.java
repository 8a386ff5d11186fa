/*
 * Tests the device-info screen opened from the main screen: its texts, the QR screen it opens, and
 * the device-user screen it passes the device id to. It also covers an account with no stored
 * watch. Each test gets its own BackendServer; only the first signs in with a watch.
 */
package com.sz90.xl.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.sz90.xl.AppHost;
import com.sz90.xl.MainActivity;
import com.sz90.xl.R;
import com.sz90.xl.ui.device.activity.DeviceInfoActivity;
import com.sz90.xl.ui.device.activity.DeviceUserActivity;
import com.sz90.xl.ui.device.activity.UnbindWatchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;

/** Job C6: device info (DeviceInfoActivity) with its QR code and device-user links. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.backend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheWatchUserAndLinks() throws Exception {
        // Signing in is done per test rather than in setUp, because the second test needs an
        // account without a watch.
        String deviceId = AppHost.signedInWithWatch(server, false, true, false);
        MainActivity main = AppHost.launch(MainActivity.class, null);
        main.findViewById(R.id.toDeviceInfo).performClick();
        Activity info = AppHost.follow();
        assertEquals(DeviceInfoActivity.class, info.getClass());
        List<String> texts = AppHost.texts(info);
        // The account's phone and the labelled device number must both be shown.
        for (String shown : new String[]{"13800000000", "Device number: " + deviceId, "Uncompleted"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }

        info.findViewById(R.id.toQrCode).performClick();
        Activity qr = AppHost.follow();
        assertEquals(UnbindWatchActivity.class, qr.getClass());
        // Opened from here, the QR screen hides its unbind button; opened from the main screen it
        // keeps it, as UnbindWatchActivityTest clicks it.
        assertEquals(View.GONE, qr.findViewById(R.id.unbind).getVisibility());
        // Decodes the drawn bitmap with the shared scan helper, so the check covers the real QR
        // pixels and not a text field.
        assertEquals(deviceId, UnbindWatchActivityTest.scan((ImageView) qr.findViewById(R.id.qrCodeView)));

        info.findViewById(R.id.toUserInfo).performClick();
        Activity user = AppHost.follow();
        assertEquals(DeviceUserActivity.class, user.getClass());
        // The device id is passed on as the device_id extra.
        assertEquals(deviceId, user.getIntent().getStringExtra("device_id"));
    }

    @Test
    public void closesWithoutAStoredWatch() {
        Watches.signIn(server, "13800000003");
        DeviceInfoActivity info = AppHost.launch(DeviceInfoActivity.class, null);
        // The screen announces the missing watch with a toast and finishes itself at once.
        assertEquals("No watch is bound", Watches.toast());
        assertTrue(info.isFinishing());
    }
}
