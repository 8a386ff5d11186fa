package com.sz90.xl.ui.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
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

/** Job D2: the watch's phonebook: add a contact, open it, delete it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceContactsActivityTest {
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

    private Dialog addDialog(DeviceContactsActivity screen, String name, String phone) {
        screen.findViewById(R.id.addBtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name)).setText(name);
        ((EditText) dialog.findViewById(R.id.phone)).setText(phone);
        dialog.findViewById(R.id.saveBtn).performClick();
        AppHost.settle();
        return dialog;
    }

    @Test
    public void addOpenAndDelete() throws Exception {
        DeviceContactsActivity screen = AppHost.launch(DeviceContactsActivity.class, null);
        addDialog(screen, "Mum", "13900000001");
        assertEquals("[{\"name\":\"Mum\",\"phone\":\"13900000001\"}]", WatchHost.saved(server, deviceId).get("PHL").getAsString());
        assertTrue(AppHost.texts(screen).contains("Mum"));
        assertTrue(AppHost.texts(screen).contains("13900000001"));

        ((RecyclerView) screen.findViewById(R.id.recycler)).getChildAt(0).performClick();
        DeviceContactsDetailsActivity details = (DeviceContactsDetailsActivity) AppHost.follow();
        assertTrue(AppHost.texts(details).containsAll(java.util.List.of("Mum", "13900000001")));
        details.findViewById(R.id.delete).performClick();
        AppHost.settle();
        assertEquals(0, WatchHost.saved(server, deviceId).getAsJsonArray("PHL").size());
        assertTrue(details.isFinishing());
    }

    @Test
    public void emptyNameOrPhoneIsRefusedAndKeepsTheDialog() {
        DeviceContactsActivity screen = AppHost.launch(DeviceContactsActivity.class, null);
        Dialog dialog = addDialog(screen, "", "13900000001");
        assertEquals(screen.getString(R.string.editViewNameHint), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.name)).setText("Mum");
        ((EditText) dialog.findViewById(R.id.phone)).setText("");
        dialog.findViewById(R.id.saveBtn).performClick();
        AppHost.settle();
        assertEquals(screen.getString(R.string.login_phone_hint), ShadowToast.getTextOfLatestToast());
        assertNull(WatchHost.saved(server, deviceId));
    }
}
