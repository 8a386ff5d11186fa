/*
 * Tests switching the default watch. An account with twelve watches opens the switch screen from
 * the "+" menu, and the list pages in as it scrolls. Picking Watch 2 makes it the default both in
 * local settings and on the server, closes the screen, and rebuilds the main tabs from that
 * watch's features.
 */
package com.sz90.xl.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sz90.xl.AppHost;
import com.sz90.xl.MainActivity;
import com.sz90.xl.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import backend.BackendServer;

/** Job C4: switching the watch (SwitchDeviceActivity): paged list, confirm, switchDevice, tabs rebuilt. */
@RunWith(RobolectricTestRunner.class)
public class SwitchDeviceActivityTest {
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
    public void switchesToAnotherWatchAndRebuildsTheTabs() throws Exception {
        String first = AppHost.signedInWithWatch(server, false, true, false);
        int uId = server.store.bindings.get(0).get("u_id").getAsInt();
        // "87000000000" + i gives twelve-digit ids for i below 10 and thirteen-digit ids for 10 to
        // 12; with setUp's watch the account then has twelve.
        for (int i = 2; i <= 12; i++) {
            Watches.report(server, "87000000000" + i, "device", "{d_name:'Watch " + i + "',isChat:true,isHealth:true}");
            server.store.bind(uId, "87000000000" + i, true, 1);
        }
        MainActivity main = AppHost.launch(MainActivity.class, null);
        main.findViewById(R.id.add).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.switchWatch));
        Activity switching = AppHost.follow();
        RecyclerView list = switching.findViewById(R.id.deviceListView);
        // Only the first page of ten is loaded at first.
        assertEquals(10, list.getAdapter().getItemCount());
        // Scrolling far past the end loads the next page, bringing the count to all twelve.
        list.scrollBy(0, 10000);
        AppHost.settle();
        assertEquals(12, list.getAdapter().getItemCount());
        // Back to the top so the Watch 2 row is attached and can be tapped.
        list.scrollToPosition(0);
        AppHost.settle();

        Watches.tapText(list, "Watch 2");
        Watches.confirm();
        // 870000000002 is the id built for i = 2.
        assertEquals("870000000002", Watches.settings().getDefaultDevice().getDevice_id());
        assertEquals(1, server.store.binding(uId, "870000000002").get("is_default").getAsInt());
        // The first watch loses its default flag.
        assertEquals(0, server.store.binding(uId, first).get("is_default").getAsInt());
        assertTrue(switching.isFinishing());
        Menu tabs = ((BottomNavigationView) main.findViewById(R.id.nav_view)).getMenu();
        // The location tab is hidden while the chat and health tabs show, matching the flags
        // reported for Watch 2.
        assertFalse(tabs.findItem(R.id.navigation_device).isVisible());
        assertTrue(tabs.findItem(R.id.navigation_chat).isVisible());
        assertTrue(tabs.findItem(R.id.navigation_health).isVisible());
    }
}
