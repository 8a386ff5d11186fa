/*
 * Checks the blood sugar screen on today's readings: the latest value, the counts of low, normal
 * and high readings, the normal share, the maximum and minimum, the pie, and a point picked by a
 * tap. Readings of 0 count as not measured and are left out of all of these.
 */
package com.sz90.xl.health;

import static com.sz90.xl.health.HealthHost.TODAY;
import static com.sz90.xl.health.HealthHost.text;
import static org.junit.Assert.assertEquals;

import com.github.mikephil.charting.charts.PieChart;
import com.sz90.xl.AppHost;
import com.sz90.xl.R;
import com.sz90.xl.ui.device.activity.BloodSugarActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Job E5: blood sugar, its pie and counts, and the limits 3.9 and 6.1. */
@RunWith(RobolectricTestRunner.class)
public class BloodSugarActivityTest {
    private BackendServer server;
    private String id;

    @Before
    public void setUp() throws Exception {
        server = AppHost.backend();
        id = HealthHost.signedIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void report(String time, double amount) {
        HealthHost.report(server, id, "{type:0, amount:" + amount + ", add_time:'" + TODAY + " " + time + "'}");
    }

    @Test
    public void countsLowNormalHighAndLeavesUnmeasuredOut() {
        report("07:00:00", 3.5);
        // The 0 at 08:00 is left out of every count, of the percentage and of the minimum, which
        // is 3.5, not 0.
        report("08:00:00", 0);
        report("12:00:00", 5.0);
        report("18:30:00", 7.2);
        BloodSugarActivity screen = AppHost.launch(BloodSugarActivity.class, null);

        // The latest reading, 7.2 at 18:30, is the one shown.
        assertEquals("7.2", text(screen, R.id.numberView));
        assertEquals("1次", text(screen, R.id.lowCount));
        assertEquals("1次", text(screen, R.id.normalCount));
        assertEquals("1次", text(screen, R.id.highCount));
        // One normal reading out of three counted ones: 1/3 shows as 33.3%, to one decimal place.
        assertEquals("33.3%", text(screen, R.id.normalPercent));
        assertEquals("7.2", text(screen, R.id.maxValue));
        assertEquals("3.5", text(screen, R.id.minValue));
        assertEquals(3, ((PieChart) screen.findViewById(R.id.pieChart)).getData().getDataSets().get(0).getEntryCount());

        // The tap selects the first point, 3.5 at 07:00.
        HealthHost.tap(screen.findViewById(R.id.chart), 0.02f, 0.5f);
        assertEquals("3.5", text(screen, R.id.numberView));
        assertEquals("07:00", text(screen, R.id.dateTimeView));
    }

    // 3.9 and 6.1 themselves are normal.
    @Test
    public void lowBelow3Point9HighAbove6Point1() {
        // With one reading on each side of each limit, the counts come out 1, 2 and 1, and the
        // normal share is 2 of 4, shown as 50.0%.
        report("07:00:00", 3.89);
        report("08:00:00", 3.9);
        report("09:00:00", 6.1);
        report("10:00:00", 6.11);
        BloodSugarActivity screen = AppHost.launch(BloodSugarActivity.class, null);

        assertEquals("1次", text(screen, R.id.lowCount));
        assertEquals("2次", text(screen, R.id.normalCount));
        assertEquals("1次", text(screen, R.id.highCount));
        assertEquals("50.0%", text(screen, R.id.normalPercent));
    }
}
