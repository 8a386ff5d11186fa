/*
 * Checks how the app answers server statuses at start-up. setUp signs in a user with a watch and
 * looks up that user's u_id. Each test then changes one thing in the settings or the server store,
 * starts MainActivity, and checks which activity the app started last. Some tests also check what
 * the settings hold afterwards. Only the last started activity counts, so screens started earlier
 * on the way do not matter.
 */
package com.sz90.xl.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.sz90.xl.AppHost;
import com.sz90.xl.MainActivity;
import com.sz90.xl.ui.device.activity.BingWatchActivity;
import com.sz90.xl.ui.device.activity.StayBindingActivity;
import com.sz90.xl.ui.login.LoginActivity;
import com.sz90.xl.util.SettingsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** Job A3: the server statuses 401 to 404 lead the app to the screen each one needs. */
@RunWith(RobolectricTestRunner.class)
public class TokenInterceptorTest {
    private BackendServer server;
    private SettingsManager settings;
    private String deviceId;
    private int uId;

    @Before
    public void setUp() throws Exception {
        server = AppHost.backend();
        settings = SettingsManager.getInstance(RuntimeEnvironment.getApplication());
        // The language is pinned to English for every test.
        settings.setLanguage("en");
        deviceId = AppHost.signedInWithWatch(server, false, true, true);
        // The user's numeric id is needed to look up or add bindings in the store.
        uId = server.store.userByAccount("13800000000").get("u_id").getAsInt();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the home screen; returns the screen the app asked for last. */
    private static String screenAfterStart() {
        AppHost.launch(MainActivity.class, null);
        Intent next = null;
        // Drains every activity start Robolectric recorded and keeps the last one.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            next = i;
        }
        // Null when the app started no activity after MainActivity.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void badTokenSignsOut() {
        // A token the server rejects must send the user to LoginActivity and leave the saved token
        // empty.
        settings.setToken("expired");
        assertEquals(LoginActivity.class.getName(), screenAfterStart());
        assertEquals("", settings.getToken());
    }

    @Test
    public void userWithoutWatchIsAskedToBindOne() {
        // With every binding removed, the user has no watch, and no default device is saved.
        server.store.bindings.clear();
        assertEquals(BingWatchActivity.class.getName(), screenAfterStart());
        assertNull(settings.getDefaultDevice());
    }

    @Test
    public void bindingAwaitingApprovalWaits() {
        // A binding whose status is 0 counts as awaiting approval and leads to
        // StayBindingActivity.
        server.store.binding(uId, deviceId).addProperty("status", 0);
        assertEquals(StayBindingActivity.class.getName(), screenAfterStart());
    }

    // The saved default watch was unbound elsewhere: it is forgotten and the home screen starts again.
    @Test
    public void goneDefaultWatchIsForgotten() {
        // The saved default holds only the device_id of the watch that is about to be unbound.
        JsonObject gone = new JsonObject();
        gone.addProperty("device_id", deviceId);
        settings.setDefaultDevice(gone.toString());
        server.store.bindings.clear();
        // A second watch is added and bound, so the user still has a watch while the saved default
        // has none. The home screen is expected to start again with the default cleared.
        server.store.addDevice("860000002", "Second watch");
        server.store.bind(uId, "860000002", true, 1);
        assertEquals(MainActivity.class.getName(), screenAfterStart());
        assertNull(settings.getDefaultDevice());
    }
}
