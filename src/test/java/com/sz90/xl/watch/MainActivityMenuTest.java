/*
 * Checks that each item of the main toolbar's "+" popup and the news button start the expected
 * screen, with the QR item passing type 2. It also checks that moving to the location tab hides
 * the "+". Before each test a BackendServer is started and an account with a watch is signed in.
 */
package com.sz90.xl.watch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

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

/** Job A2: the main toolbar's "+" menu (add_device_menu) and news button. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityMenuTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.backend();
        AppHost.signedInWithWatch(server, false, true, false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void plusMenuAndNewsOpenTheirScreens() {
        MainActivity main = AppHost.launch(MainActivity.class, null);
        // items and screens are parallel arrays: item i is expected to open screen i.
        int[] items = {R.id.switchWatch, R.id.addWatch, R.id.unbindWatch, R.id.watchQrCode};
        String[] screens = {"SwitchDeviceActivity", "AddDeviceActivity", "UnbindDeviceActivity", "UnbindWatchActivity"};
        for (int i = 0; i < items.length; i++) {
            // The popup is reopened on each pass, and the latest popup menu is taken each time.
            main.findViewById(R.id.add).performClick();
            PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            // Calls the item listener directly instead of clicking a rendered menu row.
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(items[i]));
            Intent next = Watches.next();
            // Compares only the simple class name; the regex drops everything up to the last dot.
            assertEquals(screens[i], next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            if (items[i] == R.id.watchQrCode) {
                // The default of 1 means a missing extra fails the check.
                assertEquals(2, next.getIntExtra("type", 1));
            }
        }
        main.findViewById(R.id.news).performClick();
        assertEquals("WatchNewsActivity", Watches.nextScreen());

        // The "+" belongs to the Mine tab only.
        main.findViewById(R.id.navigation_device).performClick();
        AppHost.settle();
        assertEquals(View.GONE, main.findViewById(R.id.add).getVisibility());
    }
}
