/*
 * Checks the heart rate screen for today's readings. Only today's type 2 readings count: the
 * newest is shown by default, and the chart gets one point per reading. A tap near the chart's
 * left edge selects the earliest point. The measure button sends a command for the watch to the
 * server and toasts "success".
 */
package com.sz90.xl.health;

import static com.sz90.xl.health.HealthHost.TODAY;
import static com.sz90.xl.health.HealthHost.text;
import static org.junit.Assert.assertEquals;

import com.github.mikephil.charting.charts.LineChart;
import com.sz90.xl.AppHost;
import com.sz90.xl.R;
import com.sz90.xl.ui.device.activity.HeartRateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import backend.BackendServer;

/** Job E2: heart rate. */
@RunWith(RobolectricTestRunner.class)
public class HeartRateActivityTest {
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
    public void showsTodaysReadingsAPointOnTapAndMeasures() {
        String id = HealthHost.signedIn(server);
        HealthHost.report(server, id, "{type:2, amount:68, add_time:'" + TODAY + " 08:05:00'}");
        HealthHost.report(server, id, "{type:2, amount:75, add_time:'" + TODAY + " 12:30:00'}");
        // Yesterday's 99 must be left out, which is why the chart expects two entries, not three.
        HealthHost.report(server, id, "{type:2, amount:99, add_time:'" + LocalDate.now().minusDays(1) + " 12:30:00'}");
        // Same day but type 4, another kind, so it must not reach this screen or the chart.
        HealthHost.report(server, id, "{type:4, amount:97, add_time:'" + TODAY + " 13:00:00'}");
        HeartRateActivity screen = AppHost.launch(HeartRateActivity.class, null);

        assertEquals(TODAY, text(screen, R.id.currentDateView));
        // The default reading is the latest by time: 75 at 12:30, not the first reported.
        assertEquals("75", text(screen, R.id.heartRateValue));
        assertEquals("12:30", text(screen, R.id.dateView));
        LineChart chart = screen.findViewById(R.id.chart);
        assertEquals(2, chart.getData().getDataSets().get(0).getEntryCount());

        // A tap at 2% of the width and half the height lands on the leftmost point, the 08:05
        // reading of 68.
        HealthHost.tap(chart, 0.02f, 0.5f);
        assertEquals("68", text(screen, R.id.heartRateValue));
        assertEquals("08:05", text(screen, R.id.dateView));

        screen.findViewById(R.id.commitBtn).performClick();
        AppHost.settle();
        // The server records each instruction in order, so index 0 is the one the measure button
        // sent, with command "127" for this device.
        assertEquals("127", server.store.instructions.get(0).get("command").getAsString());
        assertEquals(id, server.store.instructions.get(0).get("device_id").getAsString());
        assertEquals("success", ShadowToast.getTextOfLatestToast());
    }
}
