/*
 * Tests the location tab of the main screen against a BackendServer started for each test, with
 * both location permissions granted in setUp. position reports a watch position five minutes old
 * through the server, locationTab opens the tab, and drawn reads the markers and circles recorded
 * on the map object by reflection. The first test checks the shown status, battery, address and
 * age, the single marker and its circle, then a locate command, and a switch to the other map
 * provider and back. The second starts on the other provider with no position reported.
 */
package com.sz90.xl.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonObject;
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

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import backend.BackendServer;

/** Job C1: the location tab (DeviceFragment) on the AMap stand-in, locate now, switching the map provider. */
@RunWith(RobolectricTestRunner.class)
public class DeviceFragmentTest {
    private BackendServer server;
    private String deviceId;

    @Before
    public void setUp() throws Exception {
        server = AppHost.backend();
        deviceId = AppHost.signedInWithWatch(server, false, true, false);
        // Granted before any tab opens, so no permission request stands between the clicks and the
        // results being checked.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void position(double lat, String addr) {
        // Formatted to the minute in the default locale, so the tab's age text can read 5 or 6
        // minutes depending on when the minute rolls over; the first test accepts either.
        String fiveMinutesAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                .format(System.currentTimeMillis() - 5 * 60000);
        // Only latitude and address vary; longitude stays at 114.05, battery at 80 and
        // location_type at 1, and the first test expects these as "Electricity：80%" and WIFI among
        // the texts.
        Watches.report(server, deviceId, "position", "{latitude:" + lat + ",longitude:114.05,addr:'" + addr
                + "',status:1,electric_amount:80,location_type:1,create_date:'" + fiveMinutesAgo + "'}");
    }

    private MainActivity locationTab() {
        MainActivity main = AppHost.launch(MainActivity.class, null);
        main.findViewById(R.id.navigation_device).performClick();
        AppHost.settle();
        return main;
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> drawn(MainActivity main, String what) throws Exception {
        // Reads a private field of AMap by name; getDeclaredField throws NoSuchFieldException if
        // "markers" or "circles" is not declared on the AMap class on the classpath.
        Field field = AMap.class.getDeclaredField(what);
        field.setAccessible(true);
        // Returns the map's own list object; the first test keeps this reference and re-reads it
        // after locating, so it expects that same list to be updated.
        return (List<T>) field.get(((MapView) main.findViewById(R.id.map)).getMap());
    }

    @Test
    public void showsTheLastPositionLocatesAndSwitchesMaps() throws Exception {
        position(22.54, "1 Shennan Road");
        MainActivity main = locationTab();
        List<String> texts = AppHost.texts(main);
        for (String shown : new String[]{"Watch", "Online", "Electricity：80%", "1 Shennan Road", "WIFI"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        assertTrue(texts.toString(), texts.contains("5 minutes ago") || texts.contains("6 minutes ago"));
        List<Marker> markers = drawn(main, "markers");
        List<CircleOptions> circles = drawn(main, "circles");
        assertEquals(1, markers.size());
        assertEquals(22.54, markers.get(0).getPosition().latitude, 1e-9);
        // Only the first circle's radius is checked.
        assertEquals(300, circles.get(0).getRadius(), 1e-9);

        // Locate now: the stand-in keeps command 128 for the watch, and the newer position is shown.
        position(22.60, "2 Binhe Road");
        main.findViewById(R.id.locate).performClick();
        AppHost.settle();
        // Takes the newest entry of the instructions list, so earlier instructions do not affect
        // the check.
        JsonObject sent = server.store.instructions.get(server.store.instructions.size() - 1);
        assertEquals("128", sent.get("command").getAsString());
        assertEquals(deviceId, sent.get("device_id").getAsString());
        assertTrue(AppHost.texts(main).contains("2 Binhe Road"));
        // Still one marker: the new position must replace the old marker rather than add a second.
        assertEquals(1, markers.size());
        assertEquals(22.60, markers.get(0).getPosition().latitude, 1e-9);

        // Google Maps hides the AMap view; AMap again shows it with the marker.
        main.findViewById(R.id.tv_map).performClick();
        // In the map dialog, item 1 selects Google Maps (stored as map type 1) and item 0 selects
        // AMap (type 0).
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        AppHost.settle();
        assertEquals(1, Watches.settings().getMapType());
        assertEquals(View.GONE, main.findViewById(R.id.map).getVisibility());
        main.findViewById(R.id.tv_map).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        AppHost.settle();
        assertEquals(0, Watches.settings().getMapType());
        assertEquals(View.VISIBLE, main.findViewById(R.id.map).getVisibility());
        // Read afresh through drawn rather than through the earlier markers reference.
        assertEquals(1, drawn(main, "markers").size());
    }

    @Test
    public void startsOnGoogleMapsAndShowsOfflineWithoutAPosition() {
        // The map type is set before launch, so the tab must apply it from its first layout.
        Watches.settings().setMapType(1);
        MainActivity main = locationTab();
        assertEquals(View.GONE, main.findViewById(R.id.map).getVisibility());
        List<String> texts = AppHost.texts(main);
        // With no reported position the tab shows Offline and No data.
        assertTrue(texts.toString(), texts.contains("Offline") && texts.contains("No data"));
    }
}
