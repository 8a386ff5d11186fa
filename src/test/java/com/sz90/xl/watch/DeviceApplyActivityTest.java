/*
 * Tests the binding-application screen against a BackendServer started fresh for each test. setUp
 * signs in an account that holds a watch and keeps the watch's device id, and tearDown stops the
 * server so no test sees another's store. The first test has two other accounts apply through the
 * add-watch form, then opens the applications list as the watch's account. It checks that
 * accepting and refusing change both the stored binding status and the row labels. The second test
 * seeds twelve bindings straight into the store and scrolls the list to check each row's colour.
 */
package com.sz90.xl.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sz90.xl.AppHost;
import com.sz90.xl.MainActivity;
import com.sz90.xl.R;
import com.sz90.xl.ui.device.activity.AddDeviceActivity;
import com.sz90.xl.ui.device.activity.DeviceApplyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;

/** Job C7: binding applications (DeviceApplyActivity): other accounts apply, the admin accepts and refuses. */
@RunWith(RobolectricTestRunner.class)
public class DeviceApplyActivityTest {
    /**
     * Created anew in setUp; tests seed and read its store directly to check what the screens
     * sent.
     */
    private BackendServer server;
    private String deviceId;

    @Before
    public void setUp() throws Exception {
        server = AppHost.backend();
        // deviceId keys every store lookup below and is the number the applicants type into the
        // add-watch form.
        deviceId = AppHost.signedInWithWatch(server, false, true, false);
    }

    @After
    public void tearDown() {
        // JUnit runs @After after failing tests too, so the server is stopped even when an
        // assertion fails.
        server.stop();
    }

    /** Another account applies for the admin's watch on the add-watch screen; returns its u_id. */
    private int apply(String account, String name) {
        // Signing in before launching makes the add-watch form submit as this applicant; the
        // returned u_id is later used to find the applicant's binding row.
        int uId = Watches.signIn(server, account);
        Activity add = AppHost.launch(AddDeviceActivity.class, null);
        ((EditText) add.findViewById(R.id.deviceNumber)).setText(deviceId);
        ((EditText) add.findViewById(R.id.deviceName)).setText(name);
        add.findViewById(R.id.bingDevice).performClick();
        // The toast is the only check made here; the caller checks the stored status of the new
        // binding.
        assertEquals("The application was sent to the watch's admin", Watches.toast());
        return uId;
    }

    @Test
    public void adminAcceptsOneApplicationAndRefusesAnother() throws Exception {
        // The later assertions expect the Accept tap to land on Dad's binding and the Refuse tap
        // on Mum's.
        int dad = apply("13800000004", "Dad");
        int mum = apply("13800000005", "Mum");
        // Status 0 is pending, which the list shows as "Pending" until the admin acts.
        assertEquals(0, server.store.binding(dad, deviceId).get("status").getAsInt());

        // Switching back to the account that holds the watch; the check at the end shows that the
        // list is filled only for that account.
        Watches.signIn(server, "13800000000");
        MainActivity main = AppHost.launch(MainActivity.class, null);
        main.findViewById(R.id.watchTitle).performClick();
        Activity applications = AppHost.follow();
        assertEquals(DeviceApplyActivity.class, applications.getClass());
        List<String> texts = AppHost.texts(applications);
        // Both applicants' phone numbers and names must appear, with the request text naming the
        // device id.
        for (String shown : new String[]{"13800000004", "Dad", "13800000005", "Mum", "Pending", "Request to bind watch " + deviceId}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }

        View list = applications.findViewById(R.id.recyclerView);
        Watches.tapText(list, "Accept");
        // Each tap opens a confirmation that must be accepted before the stored status becomes 1
        // (passed) or 2 (refused).
        Watches.confirm();
        assertEquals(1, server.store.binding(dad, deviceId).get("status").getAsInt());
        Watches.tapText(list, "Refuse");
        Watches.confirm();
        assertEquals(2, server.store.binding(mum, deviceId).get("status").getAsInt());
        texts = AppHost.texts(applications);
        // The labels are re-read from the same activity, so the list must refresh in place, and no
        // row may still read Pending.
        assertTrue(texts.toString(), texts.contains("Passed") && texts.contains("Refused") && !texts.contains("Pending"));

        // Only the admin sees applications.
        Watches.signIn(server, "13800000004");
        Activity member = AppHost.launch(DeviceApplyActivity.class, null);
        // For a member who is not the admin, the list shows its empty view instead.
        assertEquals(View.VISIBLE, member.findViewById(R.id.emptyData).getVisibility());
    }

    // Rows reused while scrolling show the status colour of their own application.
    @Test
    public void eachRowShowsItsOwnStatusColour() {
        // Status i % 2 alternates 0 and 1, so half of the twelve rows read Passed and scrolling
        // brings reused rows into view.
        for (int i = 0; i < 12; i++) {
            // Phone numbers run from 13900001010 to 13900001021: "139000010" + (10 + i) for i from
            // 0 to 11.
            JsonObject user = server.store.addUser("139000010" + (10 + i), "secret");
            server.store.bind(user.get("u_id").getAsInt(), deviceId, false, i % 2);
        }
        Activity applications = AppHost.launch(DeviceApplyActivity.class, null);
        RecyclerView list = applications.findViewById(R.id.recyclerView);
        int checked = 0;
        // Twelve steps of 200 pixels; after each step only the rows currently attached to the list
        // are checked.
        for (int step = 0; step < 12; step++) {
            list.scrollBy(0, 200);
            AppHost.settle();
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView type = list.getChildAt(i).findViewById(R.id.type);
                if ("Passed".equals(type.getText().toString())) {
                    // A Passed row must carry the primary colour, so a row reused from a Pending
                    // one fails here if it keeps the old colour.
                    assertEquals(applications.getColor(R.color.primary), ((ColorDrawable) type.getBackground()).getColor());
                    checked++;
                }
            }
        }
        // Prevents an empty pass: at least one Passed row must have been seen.
        assertTrue(checked > 0);
    }
}
