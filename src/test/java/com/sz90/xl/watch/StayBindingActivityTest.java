/*
 * Tests the screen shown to an account whose binding is still pending. Opening the main screen as
 * that account leads to it, a failed cancel shows the server's message, and switching account
 * clears the stored token, the stored watch and the server-side token before login opens.
 */
package com.sz90.xl.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.sz90.xl.AppHost;
import com.sz90.xl.MainActivity;
import com.sz90.xl.R;
import com.sz90.xl.ui.device.activity.StayBindingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Job C3: a binding awaiting approval (403, StayBindingActivity): cancel account, switch account. */
@RunWith(RobolectricTestRunner.class)
public class StayBindingActivityTest {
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
    public void waitingUserCancelsOrSwitchesAccount() throws Exception {
        String deviceId = AppHost.signedInWithWatch(server, false, true, false);
        int uId = Watches.signIn(server, "13800000002");
        // Status 0 leaves this account's binding pending, which the test expects to route the main
        // screen to the waiting screen.
        server.store.bind(uId, deviceId, false, 0);
        AppHost.launch(MainActivity.class, null);
        Activity waiting = AppHost.follow();
        assertEquals(StayBindingActivity.class, waiting.getClass());

        // Replaces the cancelAccount route so it fails with status 0 and a message, which the
        // screen must show as a toast.
        server.route("cancelAccount", call -> {
            throw new BackendServer.Status(0, "The account can't be cancelled now");
        });
        waiting.findViewById(R.id.cancelAccount).performClick();
        Watches.confirm();
        assertEquals("The account can't be cancelled now", Watches.toast());

        // A watch stored by an earlier session goes with the token.
        Watches.settings().setDefaultDevice("{\"device_id\":\"" + deviceId + "\"}");
        waiting.findViewById(R.id.switchAccount).performClick();
        AppHost.settle();
        // The token is cleared to an empty string, while the default device is cleared to null.
        assertEquals("", Watches.settings().getToken());
        assertNull(Watches.settings().getDefaultDevice());
        // No server token maps to this u_id any more, so the session also ends on the server.
        assertFalse(server.store.tokens.containsValue(uId));
        assertEquals("LoginActivity", Watches.nextScreen());
    }
}
