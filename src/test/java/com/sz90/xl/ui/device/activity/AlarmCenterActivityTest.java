/*
 * Checks the alarm center against alarms the watch reported: rows show type name, text and time,
 * pages hold 10 alarms, scrolling to the bottom loads the next page once, an empty result shows
 * the empty view, and a refused request leaves the list empty. Alarms are stored through
 * WatchHost.report before the screen launches, so its first load sees them.
 */
package com.sz90.xl.ui.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sz90.xl.AppHost;
import com.sz90.xl.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;

/** Job D10: the alarm center pages through the SOS and fall alarms the watch reported. */
@RunWith(RobolectricTestRunner.class)
public class AlarmCenterActivityTest {
    private BackendServer server;
    private String deviceId;

    @Before
    public void setUp() throws Exception {
        server = AppHost.backend();
        deviceId = WatchHost.signedIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pagesThroughTheReportedAlarms() {
        // Even i gives an SOS alarm (type 2), odd i a Fall alarm (type 4), and the minute is 10+i,
        // so each row differs; 12 alarms span two pages of 10.
        for (int i = 0; i < 12; i++) {
            WatchHost.report(server, deviceId, "alarm", i % 2 == 0
                    ? "{type:2,type_name:'SOS',content_text:'SOS pressed " + i + "',create_date:'2024-05-01 08:" + (10 + i) + "'}"
                    : "{type:4,type_name:'Fall',content_text:'Fall detected " + i + "',create_date:'2024-05-01 08:" + (10 + i) + "'}");
        }
        AlarmCenterActivity screen = AppHost.launch(AlarmCenterActivity.class, null);
        List<String> texts = AppHost.texts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("SOS", "Fall", "SOS pressed 0", "Fall detected 1", "Watch", "2024-05-01 08:10")));
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        // The first scroll to the end loads the second page; the second scroll reaches the new
        // last row, "Fall detected 11" (i = 11 is odd, so Fall).
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        AppHost.settle();
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        AppHost.settle();
        assertEquals(12, rows.getAdapter().getItemCount());
        assertTrue(AppHost.texts(screen).contains("Fall detected 11"));
    }

    @Test
    public void noAlarmsShowsTheEmptyView() {
        AlarmCenterActivity screen = AppHost.launch(AlarmCenterActivity.class, null);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty).getVisibility());
    }

    // Scroll events at the bottom before the next page arrives ask for it once.
    @Test
    public void theNextPageIsAskedForOnce() {
        for (int i = 0; i < 12; i++) {
            WatchHost.report(server, deviceId, "alarm", "{type:2,type_name:'SOS',content_text:'SOS pressed " + i
                    + "',create_date:'2024-05-01 08:" + (10 + i) + "'}");
        }
        AlarmCenterActivity screen = AppHost.launch(AlarmCenterActivity.class, null);
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        // The first page holds 10 of the 12 alarms.
        assertEquals(10, rows.getAdapter().getItemCount());
        // Two scroll events arrive at the bottom before the next page is back; a total of exactly
        // 12 shows that page was added once.
        rows.scrollBy(0, 100000);
        rows.scrollBy(0, -5);
        AppHost.settle();
        assertEquals(12, rows.getAdapter().getItemCount());
    }

    @Test
    public void aRefusedPageLeavesTheListEmpty() {
        // The alarm record request answers with status 0, so the first page never arrives.
        server.route("getDeviceAlarmRecord", call -> {
            throw new BackendServer.Status(0, "Try again later");
        });
        AlarmCenterActivity screen = AppHost.launch(AlarmCenterActivity.class, null);
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
