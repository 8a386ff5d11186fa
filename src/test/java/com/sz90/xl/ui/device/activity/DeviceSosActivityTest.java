/*
 * Tests adding and deleting SOS numbers on the watch, with each change saved to the backend as a
 * JSON array string under sosList. A helper drives the add dialog and waits for the save. One test
 * adds two numbers, deletes the first and checks both the stored list and the screen. The other
 * makes every save fail and expects the failure message as a toast, with the new number gone from
 * the screen.
 */
package com.sz90.xl.ui.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sz90.xl.AppHost;
import com.sz90.xl.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Job D3: the watch's SOS numbers: add, delete; a refused save takes the added number out again. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSosActivityTest {
    private BackendServer server;
    private String deviceId;

    @Before
    public void setUp() throws Exception {
        server = AppHost.backend();
        deviceId = WatchHost.signedIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens the add dialog, finds its text field by type, confirms, and settles so the save and
     * the list refresh finish before the caller asserts.
     */
    private void add(DeviceSosActivity screen, String number) {
        screen.findViewById(R.id.addSos).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        WatchHost.first(dialog.getWindow().getDecorView(), EditText.class).setText(number);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.settle();
    }

    @Test
    public void addThenDelete() {
        DeviceSosActivity screen = AppHost.launch(DeviceSosActivity.class, null);
        add(screen, "110");
        add(screen, "120");
        // The numbers are stored in the order they were added, as one string holding a JSON array.
        assertEquals("[\"110\",\"120\"]", WatchHost.saved(server, deviceId).get("sosList").getAsString());
        assertTrue(AppHost.texts(screen).containsAll(java.util.List.of("110", "120")));

        ((RecyclerView) screen.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Delete asks for confirmation first. The positive button confirms, and settling waits for
        // the save.
        AppHost.settle();
        // Deleting row 0 removed "110", so only the second number remains.
        assertEquals("[\"120\"]", WatchHost.saved(server, deviceId).get("sosList").getAsString());
        assertFalse(AppHost.texts(screen).contains("110"));
    }

    @Test
    public void refusedSaveTakesTheNumberOut() {
        // Every save fails with status 0. The message must reach a toast, and the number added on
        // screen must be taken out again.
        server.route("setDeviceConfigData", call -> {
            throw new BackendServer.Status(0, "The watch is offline");
        });
        DeviceSosActivity screen = AppHost.launch(DeviceSosActivity.class, null);
        add(screen, "110");
        assertEquals("The watch is offline", ShadowToast.getTextOfLatestToast());
        assertFalse(AppHost.texts(screen).contains("110"));
    }
}
