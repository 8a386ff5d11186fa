/*
 * Checks the seven-day steps chart. It must have exactly seven entries, oldest first, each holding
 * the sum of that day's type 9 readings, and 0 for a day without readings. A second test makes the
 * server refuse getHealthSeven and expects the chart to get no data at all.
 */
package com.sz90.xl.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.sz90.xl.AppHost;
import com.sz90.xl.R;
import com.sz90.xl.ui.device.activity.StepStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

import backend.BackendServer;

/** Job E9: the steps of the last seven days. */
@RunWith(RobolectricTestRunner.class)
public class StepStatisticsActivityTest {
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
    public void chartsOneDailyTotalADay() {
        String id = HealthHost.signedIn(server);
        LocalDate today = LocalDate.now();
        // Two readings on the same day add up: 3000 + 2000 = 5000, expected in the last entry,
        // index 6.
        HealthHost.report(server, id, "{type:9, amount:3000, add_time:'" + today + " 08:00:00'}");
        HealthHost.report(server, id, "{type:9, amount:2000, add_time:'" + today + " 19:00:00'}");
        // Two days ago maps to index 6 - 2 = 4.
        HealthHost.report(server, id, "{type:9, amount:4000, add_time:'" + today.minusDays(2) + " 19:00:00'}");
        // Seven days ago falls just outside the seven-entry window, so 9999 is in no entry. Index
        // 0, six days ago, has no readings and stays 0.
        HealthHost.report(server, id, "{type:9, amount:9999, add_time:'" + today.minusDays(7) + " 19:00:00'}");
        StepStatisticsActivity screen = AppHost.launch(StepStatisticsActivity.class, null);

        List<Entry> days = ((LineChart) screen.findViewById(R.id.chart)).getData().getDataSets().get(0).getEntries();
        assertEquals(7, days.size());
        assertEquals(5000f, days.get(6).getY(), 0f);
        assertEquals(4000f, days.get(4).getY(), 0f);
        assertEquals(0f, days.get(0).getY(), 0f);
    }

    @Test
    public void aRefusedAnswerLeavesTheChartEmpty() {
        HealthHost.signedIn(server);
        // Replaces the getHealthSeven handler so that every call answers with status 0 and the
        // message.
        server.route("getHealthSeven", call -> {
            throw new BackendServer.Status(0, "Try again later");
        });
        StepStatisticsActivity screen = AppHost.launch(StepStatisticsActivity.class, null);
        // After a refusal the chart is never given data, so getData() stays null rather than
        // holding an empty set.
        assertNull(((LineChart) screen.findViewById(R.id.chart)).getData());
    }
}
