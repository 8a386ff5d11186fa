/*
 * Checks today's steps screen. The total is the sum of today's type 9 readings, shown against a
 * 10000 target with a progress bar. There is one bar per reading, and a tap shows a single reading
 * and its time. A second test covers a server answer that has the day's total but no chart data.
 */
package com.sz90.xl.health;

import static com.sz90.xl.health.HealthHost.TODAY;
import static com.sz90.xl.health.HealthHost.text;
import static org.junit.Assert.assertEquals;

import android.widget.ProgressBar;

import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.JsonObject;
import com.sz90.xl.AppHost;
import com.sz90.xl.R;
import com.sz90.xl.ui.device.activity.StepsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import backend.BackendServer;

/** Job E8: today's steps (opened from the mine tab's steps). */
@RunWith(RobolectricTestRunner.class)
public class StepsActivityTest {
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
    public void showsTodaysTotalProgressAndEachReadingOnTap() {
        String id = HealthHost.signedIn(server);
        HealthHost.report(server, id, "{type:9, amount:1200, add_time:'" + TODAY + " 08:00:00'}");
        HealthHost.report(server, id, "{type:9, amount:2300, add_time:'" + TODAY + " 12:00:00'}");
        HealthHost.report(server, id, "{type:9, amount:1500, add_time:'" + TODAY + " 18:00:00'}");
        // Yesterday's 8000 must count neither toward the total nor as a bar, leaving three bars.
        HealthHost.report(server, id, "{type:9, amount:8000, add_time:'" + LocalDate.now().minusDays(1) + " 18:00:00'}");
        StepsActivity screen = AppHost.launch(StepsActivity.class, null);

        // 1200 + 2300 + 1500 = 5000 steps. Against the 10000 target that is 5000 / 10000 = 50 on
        // the progress bar.
        assertEquals("5000", text(screen, R.id.tvDayStep));
        assertEquals("/10000", text(screen, R.id.targetValue));
        assertEquals(50, ((ProgressBar) screen.findViewById(R.id.progressBar)).getProgress());
        BarChart chart = screen.findViewById(R.id.chart);
        assertEquals(3, chart.getData().getDataSets().get(0).getEntryCount());

        // A tap near the left edge selects the first bar, the 08:00 reading of 1200.
        HealthHost.tap(chart, 0.02f, 0.5f);
        assertEquals("1200", text(screen, R.id.nowValue));
        // The tapped reading's time is today's date with slashes, then hours and minutes.
        assertEquals(TODAY.replace('-', '/') + " 08:00", text(screen, R.id.dateTime));
    }

    // Before the watch reports a reading, the server may send the day's total without chart data.
    @Test
    public void aDayWithoutChartDataShowsNoBars() {
        HealthHost.signedIn(server);
        // The handler answers with only toDayData: value as the string "0" and today's date. No
        // list of readings is sent.
        server.route("getTodayHealthyData", call -> {
            JsonObject toDayData = new JsonObject();
            toDayData.addProperty("value", "0");
            toDayData.addProperty("date", TODAY);
            JsonObject data = new JsonObject();
            data.add("toDayData", toDayData);
            return data;
        });
        StepsActivity screen = AppHost.launch(StepsActivity.class, null);
        assertEquals("0", text(screen, R.id.tvDayStep));
        // Unlike a refused answer, the chart here does get a data set; it just has zero entries.
        assertEquals(0, ((BarChart) screen.findViewById(R.id.chart)).getData().getDataSets().get(0).getEntryCount());
    }
}
