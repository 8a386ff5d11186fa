/*
 * Tests the unbinding path from the main screen. The QR screen must show the watch name, the
 * device number and a QR code that decodes to the device id. Continuing through the unbind screen
 * must delete the binding, clear the stored watch and return to the main screen. scan is shared
 * with DeviceInfoActivityTest.
 */
package com.sz90.xl.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sz90.xl.AppHost;
import com.sz90.xl.MainActivity;
import com.sz90.xl.R;
import com.sz90.xl.ui.device.activity.UnbindDeviceActivity;
import com.sz90.xl.ui.device.activity.UnbindWatchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Job C5: unbinding (UnbindWatchActivity with the QR code of the device id, then UnbindDeviceActivity). */
@RunWith(RobolectricTestRunner.class)
public class UnbindWatchActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.backend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** What a phone scanning the QR code reads. */
    static String scan(ImageView view) throws Exception {
        // The cast expects the view to hold a BitmapDrawable; any other drawable makes it throw.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // One int per pixel, stored row by row.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // The stride equals the width, so rows are packed with no gap between them.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // ZXing binarizes the pixel luminance and decodes it; decode throws if no readable QR code
        // is found, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void showsTheWatchQrCodeAndUnbindsIt() throws Exception {
        String deviceId = AppHost.signedInWithWatch(server, false, true, false);
        MainActivity main = AppHost.launch(MainActivity.class, null);
        main.findViewById(R.id.unbindWatch).performClick();
        Activity qr = AppHost.follow();
        assertEquals(UnbindWatchActivity.class, qr.getClass());
        assertTrue(AppHost.texts(qr).contains("Watch"));
        assertTrue(AppHost.texts(qr).contains("Device number: " + deviceId));
        assertEquals(deviceId, scan(qr.findViewById(R.id.qrCodeView)));

        qr.findViewById(R.id.unbind).performClick();
        Activity unbind = AppHost.follow();
        assertEquals(UnbindDeviceActivity.class, unbind.getClass());
        unbind.findViewById(R.id.continueUnbinding).performClick();
        Watches.confirm();
        // The store holds no binding at all afterwards, since the signed-in account's binding was
        // the only one.
        assertTrue(server.store.bindings.isEmpty());
        assertNull(Watches.settings().getDefaultDevice());
        assertEquals("MainActivity", Watches.nextScreen());
    }
}
