/*
 * Tests the Mine tab shown when the main screen opens: the watch header, the action grid built
 * from the reported device features, the commands some actions send, and the screens other buttons
 * open. A position and the feature lists are reported to a per-test BackendServer before launch,
 * and lastCommand reads the newest stored instruction. A second test checks that the loading
 * dialog is closed when a request fails after the server stops.
 */
package com.sz90.xl.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.sz90.xl.AppHost;
import com.sz90.xl.MainActivity;
import com.sz90.xl.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendServer;

/** Job C9: the Mine tab (MineFragment): header, action grid from the watch's features, commands and links. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private BackendServer server;
    private String deviceId;

    @Before
    public void setUp() throws Exception {
        server = AppHost.backend();
        deviceId = AppHost.signedInWithWatch(server, false, true, false);
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String lastCommand() {
        // Throws if no instruction has been stored yet, since the index is then -1.
        return server.store.instructions.get(server.store.instructions.size() - 1).get("command").getAsString();
    }

    @Test
    public void showsTheWatchAndRunsItsActions() {
        Watches.report(server, deviceId, "position", "{electric_amount:80}");
        // Five control entries and three protection entries; the test expects ids 12 and 23 to be
        // left out of the grid, and id 99 to be shown but answered with an alert toast.
        Watches.report(server, deviceId, "device", "{equipment_control:["
                + "{id:9,name:'Watch settings',image:'',bg_color:['255,8,0','0,0,255']},{id:22,name:'Shut down',image:'',bg_color:[]},"
                + "{id:31,name:'Find the watch',image:'',bg_color:[]},{id:14,name:'Locate',image:'',bg_color:[]},"
                + "{id:99,name:'Something new',image:'',bg_color:[]}],"
                + "security_protection:[{id:15,name:'Fences',image:'',bg_color:['0,128,0']},{id:12,name:'Twelve',image:'',bg_color:[]},"
                + "{id:23,name:'Twenty-three',image:'',bg_color:[]}]}");
        MainActivity main = AppHost.launch(MainActivity.class, null);
        View mine = main.findViewById(R.id.nav_host_fragment_activity_main);
        List<String> texts = AppHost.texts(main);
        // The header shows the watch name, its device id and the 80% battery from the position
        // report.
        for (String shown : new String[]{"Watch", deviceId, "80%", "Watch settings", "Fences"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        assertFalse(texts.contains("Twelve") || texts.contains("Twenty-three"));

        Watches.tapText(mine, "Watch settings");
        assertEquals("DeviceSettingActivity", Watches.nextScreen());
        Watches.tapText(mine, "Fences");
        assertEquals("ElectronicFenceActivity", Watches.nextScreen());
        Watches.tapText(mine, "Shut down");
        // Each command action asks for confirmation first; the expected codes are 121 for shut
        // down, 132 for find and 128 for locate.
        Watches.confirm();
        assertEquals("121", lastCommand());
        Watches.tapText(mine, "Find the watch");
        Watches.confirm();
        assertEquals("132", lastCommand());
        Watches.tapText(mine, "Locate");
        Watches.confirm();
        assertEquals("128", lastCommand());
        // Index 2 is the third instruction, the locate one, since shut down and find were sent
        // first.
        assertEquals(deviceId, server.store.instructions.get(2).get("device_id").getAsString());
        Watches.tapText(mine, "Something new");
        // An unknown id opens nothing and shows the alert message instead.
        assertEquals(main.getString(R.string.device_alert_message), Watches.toast());

        // Parallel arrays: buttons[i] must open screens[i].
        int[] buttons = {R.id.stepView, R.id.appSetting, R.id.watchTitle, R.id.bindMembersTitle, R.id.toDeviceInfo, R.id.unbindWatch};
        String[] screens = {"StepsActivity", "AppSettingsActivity", "DeviceApplyActivity", "FamilyListActivity",
                "DeviceInfoActivity", "UnbindWatchActivity"};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i], Watches.nextScreen());
        }
    }

    // The tab shows a loading indicator until the watch's user answers; a failed request ends it too.
    @Test
    public void aFailedRequestClosesTheLoadingIndicator() {
        AppHost.launch(MainActivity.class, null);
        // The first launch succeeds; stopping the server makes the second launch's request fail.
        server.stop();
        AppHost.launch(MainActivity.class, null);
        // The latest dialog is expected to be the loading indicator, and it must already be
        // dismissed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
