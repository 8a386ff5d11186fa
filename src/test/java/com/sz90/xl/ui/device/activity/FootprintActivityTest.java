/*
 * Tests the footprint screen for one day of watch positions: a paged list, one map marker per
 * point, and track playback drawn as a polyline. setUp reports twelve positions today (Road 0 to
 * Road 11, a few minutes apart) and one position, "Park", on an earlier day. The map's marker and
 * polyline lists are read by reflection from the AMap object, and pickDay drives the date picker
 * to switch days. Other tests check that scrolling at the bottom loads the next page only once,
 * and that playback with the other map type keeps the list shown.
 */
package com.sz90.xl.ui.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.PolylineOptions;
import com.sz90.xl.AppHost;
import com.sz90.xl.R;
import com.sz90.xl.util.SettingsManager;
import com.sz90.xl.util.TimeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** Job D9: a day's footprint: paged list, markers, track playback, another day, an empty day. */
@RunWith(RobolectricTestRunner.class)
public class FootprintActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.backend();
        String deviceId = WatchHost.signedIn(server);
        for (int i = 0; i < 12; i++) {
            // Coordinates are built by appending i as text. i=0 gives "22.50"/"114.00" and i=11
            // gives "22.511"/"114.011", which is why the marker checks expect 22.5,114.0 and
            // 22.511,114.011.
            WatchHost.report(server, deviceId, "position", "{latitude:'22.5" + i + "',longitude:'114.0" + i
                    + "',addr:'Road " + i + "',create_date:'" + TimeUtil.getCurrentDate() + " 08:" + (10 + i) + ":00'}");
        }
        WatchHost.report(server, deviceId, "position", "{latitude:'23.1',longitude:'113.3',addr:'Park',create_date:'2024-05-01 09:00:00'}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> onMap(FootprintActivity screen, String what) throws Exception {
        AMap map = ((MapView) screen.findViewById(R.id.map)).getMap();
        Field field = AMap.class.getDeclaredField(what);
        field.setAccessible(true);
        return (List<T>) field.get(map);
    }

    /**
     * Opens the picker from the date field, sets the day and confirms. The month is zero-based as
     * in DatePickerDialog, so 4 selects the fifth month.
     */
    private static void pickDay(FootprintActivity screen, int year, int month, int day) {
        screen.findViewById(R.id.createDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppHost.settle();
    }

    @Test
    public void aDayPagedOnTheMapThenPlayedBack() throws Exception {
        FootprintActivity screen = AppHost.launch(FootprintActivity.class, null);
        RecyclerView rows = screen.findViewById(R.id.footprint_relative_view);
        // The first scroll to the end triggers the second page, and the second scroll reaches the
        // new end. Afterwards all 12 rows are present.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        AppHost.settle();
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        AppHost.settle();
        assertEquals(12, rows.getAdapter().getItemCount());
        List<String> texts = AppHost.texts(screen);
        // "Road 11" appears exactly once, so the later page was appended without duplicating rows.
        assertEquals(1, texts.stream().filter("Road 11"::equals).count());

        List<String> markers = new ArrayList<>();
        for (Marker marker : FootprintActivityTest.<Marker>onMap(screen, "markers")) {
            markers.add(marker.getPosition().latitude + "," + marker.getPosition().longitude);
        }
        assertTrue(markers.contains("22.5,114.0") && markers.contains("22.511,114.011"));
        // Every one of the 12 points gets its own marker.
        assertEquals(12, markers.size());

        screen.findViewById(R.id.startTrajectory).performClick();
        AppHost.settle();
        List<PolylineOptions> lines = onMap(screen, "polylines");
        // The last polyline drawn by playback holds all 12 points of the day.
        assertEquals(12, lines.get(lines.size() - 1).getPoints().size());

        // Another day replaces the list and the map; a day with nothing shows "No data" on an empty map.
        pickDay(screen, 2024, 4, 1);
        // A day with one point replaces both list and map: one row, one marker and no track.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(AppHost.texts(screen).contains("Park"));
        assertEquals(1, onMap(screen, "markers").size());
        assertTrue(onMap(screen, "polylines").isEmpty());

        // A day with no points shows the emptyData text. Playback on it draws no line.
        pickDay(screen, 2024, 4, 2);
        assertTrue(AppHost.texts(screen).contains(screen.getString(R.string.emptyData)));
        assertTrue(onMap(screen, "markers").isEmpty());
        screen.findViewById(R.id.startTrajectory).performClick();
        AppHost.settle();
        assertTrue(onMap(screen, "polylines").isEmpty());
    }

    // Scroll events at the bottom before the next page arrives ask for it once.
    @Test
    public void theNextPageIsAskedForOnce() {
        FootprintActivity screen = AppHost.launch(FootprintActivity.class, null);
        RecyclerView rows = screen.findViewById(R.id.footprint_relative_view);
        // The first page holds 10 of the 12 points.
        assertEquals(10, rows.getAdapter().getItemCount());
        // Two scrolls to the bottom, with a small step back between them, arrive before the next
        // page loads. A total of 12 means the remaining 2 were added only once.
        rows.scrollBy(0, 100000);
        rows.scrollBy(0, -50);
        rows.scrollBy(0, 100000);
        AppHost.settle();
        assertEquals(12, rows.getAdapter().getItemCount());
    }

    @Test
    public void playbackWaitsForTheGoogleMap() {
        // Map type 1 selects the other map fragment. Playback before that map is ready must still
        // leave the list showing Road 0.
        SettingsManager.getInstance(RuntimeEnvironment.getApplication()).setMapType(1);
        FootprintActivity screen = AppHost.launch(FootprintActivity.class, null);
        screen.findViewById(R.id.startTrajectory).performClick();
        AppHost.settle();
        assertTrue(AppHost.texts(screen).contains("Road 0"));
    }
}
