/*
 * Tests the watch's phonebook: adding a contact through a dialog saves the whole list as PHL, a
 * row opens the details screen, and delete removes the entry and closes it. Empty fields are
 * refused with the dialog kept open, adding fails when the stored phonebook could not be loaded or
 * no watch is set, and a refused delete sends the same list when tried again. Saved data is read
 * from the server through WatchHost.saved.
 */
package com.sz90.xl.ui.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sz90.xl.AppHost;
import com.sz90.xl.R;
import com.sz90.xl.util.SettingsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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

    /**
     * Fills both fields, presses save and settles; the dialog is returned so callers can check it
     * is still showing.
     */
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
        // After an add, PHL holds the whole list as a JSON string.
        assertEquals("[{\"name\":\"Mum\",\"phone\":\"13900000001\"}]", WatchHost.saved(server, deviceId).get("PHL").getAsString());
        assertTrue(AppHost.texts(screen).contains("Mum"));
        assertTrue(AppHost.texts(screen).contains("13900000001"));

        ((RecyclerView) screen.findViewById(R.id.recycler)).getChildAt(0).performClick();
        DeviceContactsDetailsActivity details = (DeviceContactsDetailsActivity) AppHost.follow();
        assertTrue(AppHost.texts(details).containsAll(java.util.List.of("Mum", "13900000001")));
        details.findViewById(R.id.delete).performClick();
        AppHost.settle();
        // After the delete, PHL is read as a JSON array and must be empty, and the details screen
        // closes.
        assertEquals(0, WatchHost.saved(server, deviceId).getAsJsonArray("PHL").size());
        assertTrue(details.isFinishing());
    }

    @Test
    public void emptyNameOrPhoneIsRefusedAndKeepsTheDialog() {
        DeviceContactsActivity screen = AppHost.launch(DeviceContactsActivity.class, null);
        Dialog dialog = addDialog(screen, "", "13900000001");
        // An empty name gives the editViewNameHint toast; an empty phone gives login_phone_hint.
        assertEquals(screen.getString(R.string.editViewNameHint), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.name)).setText("Mum");
        ((EditText) dialog.findViewById(R.id.phone)).setText("");
        dialog.findViewById(R.id.saveBtn).performClick();
        AppHost.settle();
        assertEquals(screen.getString(R.string.login_phone_hint), ShadowToast.getTextOfLatestToast());
        // Both saves were refused, so nothing was stored for the watch.
        assertNull(WatchHost.saved(server, deviceId));
    }

    // A save sends the whole phonebook, so it waits for the stored one; and it needs the watch.
    @Test
    public void addingNeedsTheStoredPhonebookAndTheWatch() {
        // The phonebook is placed in the store directly while the settings request fails, so an
        // add cannot build the full list: the network_request_timeout toast shows and the stored
        // PHL is unchanged.
        JsonObject stored = new JsonObject();
        stored.addProperty("PHL", "[{\"name\":\"Mum\",\"phone\":\"13900000001\"}]");
        server.store.settings.put(deviceId, stored);
        server.route("getDeviceConfigFind", call -> {
            throw new BackendServer.Status(0, "Try again later");
        });
        DeviceContactsActivity screen = AppHost.launch(DeviceContactsActivity.class, null);
        addDialog(screen, "Dad", "13900000002");
        assertEquals(screen.getString(R.string.network_request_timeout), ShadowToast.getTextOfLatestToast());
        assertEquals("[{\"name\":\"Mum\",\"phone\":\"13900000001\"}]", WatchHost.saved(server, deviceId).get("PHL").getAsString());

        // With no default watch, an add gives the device_empty toast.
        SettingsManager.getInstance(RuntimeEnvironment.getApplication()).removeDefaultDevice();
        DeviceContactsActivity noWatch = AppHost.launch(DeviceContactsActivity.class, null);
        addDialog(noWatch, "Dad", "13900000002");
        assertEquals(noWatch.getString(R.string.device_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedDeleteCanBeTriedAgain() {
        // A concurrent list, as the handler may run on a backend thread while the test reads the
        // list afterwards.
        List<String> sent = new CopyOnWriteArrayList<>();
        server.route("setDeviceConfigData", call -> {
            // Records the PHL sent in formData, then refuses the save with status 0.
            sent.add(call.body.getAsJsonObject("formData").get("PHL").toString());
            throw new BackendServer.Status(0, "Try again later");
        });
        // Opens the details screen directly on a two-contact list at position 1, the second
        // contact.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceContactsDetailsActivity.class)
                .putExtra("data", "[{\"name\":\"Mum\",\"phone\":\"13900000001\"},{\"name\":\"Dad\",\"phone\":\"13900000002\"}]")
                .putExtra("position", 1);
        DeviceContactsDetailsActivity details = AppHost.launch(DeviceContactsDetailsActivity.class, intent);
        details.findViewById(R.id.delete).performClick();
        AppHost.settle();
        details.findViewById(R.id.delete).performClick();
        AppHost.settle();
        // Two attempts send identical lists without the second contact, so the refused first
        // delete did not remove a further entry before the retry.
        assertEquals(2, sent.size());
        assertEquals(sent.get(0), sent.get(1));
        assertFalse(sent.get(0).contains("Dad"));
    }
}
