/*
 * Binds a watch in Robolectric, starting from the no-watch screen a user without a watch lands on
 * and going through AddDeviceActivity. It checks the binding the server stores and the home screen
 * afterwards. setUp reports one watch, 860000000001, to the server and signs in a user who has
 * none. The second test covers form errors, an unknown number, and a refused account cancellation
 * on the no-watch screen.
 */
package com.sz90.xl.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sz90.xl.AppHost;
import com.sz90.xl.MainActivity;
import com.sz90.xl.R;
import com.sz90.xl.ui.device.activity.AddDeviceActivity;
import com.sz90.xl.ui.device.activity.BingSuccessActivity;
import com.sz90.xl.ui.device.activity.BingWatchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Job C2: adding a watch from the 402 screen (BingWatchActivity) through AddDeviceActivity; its cancel account. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceActivityTest {
    private BackendServer server;
    /**
     * The signed-in user's id, used to look up the binding the form creates.
     */
    private int uId;

    @Before
    public void setUp() throws Exception {
        server = AppHost.backend();
        // Only this number is known to the server; 860000000999 in the second test is not.
        Watches.report(server, "860000000001", "device", "{d_name:'Kid watch'}");
        uId = Watches.signIn(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Fills all three fields and taps bind, so each call sets every field again, blanks included.
     */
    private static void type(Activity screen, String number, String name, String sim) {
        ((EditText) screen.findViewById(R.id.deviceNumber)).setText(number);
        ((EditText) screen.findViewById(R.id.deviceName)).setText(name);
        ((EditText) screen.findViewById(R.id.simNumber)).setText(sim);
        screen.findViewById(R.id.bingDevice).performClick();
    }

    @Test
    public void bindsTheTypedWatchAndGoesHome() throws Exception {
        AppHost.launch(MainActivity.class, null);
        // A user without a watch is sent from the main screen to BingWatchActivity.
        Activity noWatch = AppHost.follow();
        assertEquals(BingWatchActivity.class, noWatch.getClass());
        noWatch.findViewById(R.id.binWatchBtn).performClick();
        Activity add = AppHost.follow();
        assertEquals(AddDeviceActivity.class, add.getClass());

        type(add, "860000000001", "Grandpa", "13900000000");
        // Lets the bind reply arrive before the store is read.
        AppHost.settle();
        JsonObject binding = server.store.binding(uId, "860000000001");
        // The first user to bind is expected to become admin with status 1, with the typed name
        // and SIM number stored on the binding.
        assertTrue(binding.get("is_admin").getAsBoolean());
        assertEquals(1, binding.get("status").getAsInt());
        assertEquals("Grandpa", binding.get("d_name").getAsString());
        assertEquals("13900000000", binding.get("d_phone").getAsString());
        Activity success = AppHost.follow();
        assertEquals(BingSuccessActivity.class, success.getClass());

        success.findViewById(R.id.homeBtn).performClick();
        Activity home = AppHost.follow();
        assertEquals(MainActivity.class, home.getClass());
        // Home shows the watch under the name typed in the form.
        assertTrue(AppHost.texts(home).contains("Grandpa"));
    }

    @Test
    public void refusesAnEmptyFormAnUnknownNumberAndKeepsACancelledAccount() throws Exception {
        AddDeviceActivity add = AppHost.launch(AddDeviceActivity.class, null);
        // Taken off the queue so that the later null check only sees screens the form opened.
        Watches.next(); // the 402 screen the first request of a user without a watch opens
        type(add, "", "Grandpa", "");
        assertEquals("Enter the device number", Watches.toast());
        type(add, "860000000001", "", "");
        assertEquals("Enter a name", Watches.toast());
        type(add, "860000000999", "Grandpa", "");
        assertEquals("No watch has this number", Watches.toast());
        // None of the three refusals closes the form or opens another screen, and nothing gets
        // bound.
        assertFalse(add.isFinishing());
        assertNull(Watches.next());
        assertTrue(server.store.bindings.isEmpty());

        // Cancel account on the no-watch screen asks the server; a refusal shows its message.
        server.route("cancelAccount", call -> {
            throw new BackendServer.Status(0, "The account can't be cancelled now");
        });
        BingWatchActivity noWatch = AppHost.launch(BingWatchActivity.class, null);
        noWatch.findViewById(R.id.cancelAccount).performClick();
        // Cancelling asks for confirmation first; the server's refusal text then shows as a toast.
        Watches.confirm();
        assertEquals("The account can't be cancelled now", Watches.toast());
    }
}
