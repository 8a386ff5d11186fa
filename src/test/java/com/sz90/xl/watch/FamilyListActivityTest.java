/*
 * Tests the family screens against a BackendServer for each test. setUp seeds the store with a
 * second member, Dad, bound with status 1 to the signed-in account's watch and given a name and
 * phone. The first test goes from the main screen to the family list and Dad's details, edits his
 * name and phone through edit, uploads a gallery picture as the watch thumbnail, and unbinds Dad.
 * The second test signs in as Dad and opens the details of the first stored binding's user
 * directly, to check that a member can neither unbind nor rename that user.
 */
package com.sz90.xl.watch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sz90.xl.AppHost;
import com.sz90.xl.MainActivity;
import com.sz90.xl.R;
import com.sz90.xl.ui.device.activity.FamilyDetailsActivity;
import com.sz90.xl.ui.device.activity.FamilyListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.util.List;

import backend.BackendServer;

/** Job C8: family (FamilyListActivity, FamilyDetailsActivity): edit name and phone, new thumbnail, unbind a member. */
@RunWith(RobolectricTestRunner.class)
public class FamilyListActivityTest {
    private BackendServer server;
    private String deviceId;
    /**
     * u_id of the seeded member; used to look up his binding again after the edits and after
     * unbinding.
     */
    private int dad;

    @Before
    public void setUp() throws Exception {
        server = AppHost.backend();
        deviceId = AppHost.signedInWithWatch(server, false, true, false);
        dad = server.store.addUser("13800000006", "secret").get("u_id").getAsInt();
        // Status 1 makes Dad an accepted member; the name and phone are added to the returned
        // object, and the list later showing Dad relies on it being the stored binding.
        JsonObject binding = server.store.bind(dad, deviceId, false, 1);
        binding.addProperty("d_name", "Dad");
        binding.addProperty("d_phone", "13911111111");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Clicking the label opens its editor, and a click on the main view ends editing; the store is
     * checked only after that click and settle.
     */
    private static void edit(Activity details, int label, int editor, String text) {
        details.findViewById(label).performClick();
        ((EditText) details.findViewById(editor)).setText(text);
        details.findViewById(R.id.mainView).performClick();
        AppHost.settle();
    }

    @Test
    public void adminEditsAMemberGivesTheWatchAPictureAndUnbindsTheMember() throws Exception {
        MainActivity main = AppHost.launch(MainActivity.class, null);
        main.findViewById(R.id.bindMembersTitle).performClick();
        Activity family = AppHost.follow();
        assertEquals(FamilyListActivity.class, family.getClass());
        List<String> texts = AppHost.texts(family);
        for (String shown : new String[]{"Watch", "Me", "Admin", "Dad"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        // Opens Dad's details by tapping his row in the family list.
        Watches.tapText(family.findViewById(R.id.familyListView), "Dad");
        Activity details = AppHost.follow();
        assertEquals(FamilyDetailsActivity.class, details.getClass());
        texts = AppHost.texts(details);
        // Both Dad's account phone and his watch-contact phone appear.
        assertTrue(texts.toString(), texts.contains("13800000006") && texts.contains("13911111111"));

        edit(details, R.id.deviceName, R.id.editName, "Father");
        edit(details, R.id.devicePhone, R.id.editPhone, "13922222222");
        // Re-read from the store after both edits, so each edit must have reached the server
        // separately.
        JsonObject binding = server.store.binding(dad, deviceId);
        assertEquals("Father", binding.get("d_name").getAsString());
        assertEquals("13922222222", binding.get("d_phone").getAsString());
        assertTrue(AppHost.texts(details).contains("Father"));

        // A picture from the gallery: the picker answers a content URI whose bytes only its resolver gives.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Short made-up content; only byte-for-byte equality with the stored upload is checked.
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Uri picked = Uri.parse("content://media/external/images/media/42");
        shadowOf(details.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(picture));
        details.findViewById(R.id.thumb).performClick();
        // Item 0 of the thumbnail dialog is the gallery choice, which must start an ACTION_PICK
        // request.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        AppHost.settle();
        Intent pick = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivering RESULT_OK with the URI as data completes the pick as if the user had chosen
        // the image.
        shadowOf(details).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        AppHost.settle();
        // Exactly one file reached the server.
        assertEquals(1, server.store.files.size());
        assertArrayEquals(picture, server.store.files.values().iterator().next());
        String thumb = server.store.devices.get(deviceId).get("thumb").getAsString();
        // The thumbnail URL must point under the server's files/ path.
        assertTrue(thumb, thumb.startsWith(server.url() + "files/"));

        details.findViewById(R.id.unbind).performClick();
        Watches.confirm();
        // After the confirmed unbind the binding is gone, and the details screen finishes.
        assertNull(server.store.binding(dad, deviceId));
        assertTrue(details.isFinishing());
    }

    @Test
    public void memberCannotUnbindOrRenameTheAdmin() {
        // Index 0 is the binding made by setUp's sign-in, before Dad's was added.
        int admin = server.store.bindings.get(0).get("u_id").getAsInt();
        Watches.signIn(server, "13800000006");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyDetailsActivity.class)
                .putExtra("device_id", deviceId).putExtra("u_id", admin).putExtra("is_me", false);
        Activity details = AppHost.launch(FamilyDetailsActivity.class, intent);
        assertEquals(View.GONE, details.findViewById(R.id.unbind).getVisibility());
        // The rename attempt ends in a toast, and the shown name stays Watch.
        edit(details, R.id.deviceName, R.id.editName, "Grandma");
        assertEquals("Only the admin can edit other members", Watches.toast());
        assertTrue(AppHost.texts(details).contains("Watch"));
    }
}
