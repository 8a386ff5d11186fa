/*
 * Checks the blood pressure screen's day, week and month views, which the chart screens share:
 * which readings each range takes in, the latest reading and its status, the average, a point
 * picked by a tap, and the measure command. setUp signs in a fresh user and keeps the device id
 * that report files readings under.
 */
package com.sz90.xl.health;

import static com.sz90.xl.health.HealthHost.TODAY;
import static com.sz90.xl.health.HealthHost.text;
import static org.junit.Assert.assertEquals;

import com.github.mikephil.charting.charts.LineChart;
import com.sz90.xl.AppHost;
import com.sz90.xl.R;
import com.sz90.xl.ui.device.activity.BloodPressureActivity;
import com.sz90.xl.util.DateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Date;

import backend.BackendServer;

/** Job E3: blood pressure; the day, week and month ranges the chart screens share. */
@RunWith(RobolectricTestRunner.class)
public class BloodPressureActivityTest {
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

    /**
     * Builds a type 1 reading; day may be a LocalDate or a String, since only its toString goes
     * into add_time.
     */
    private void report(Object day, String time, int shrink, int diastole) {
        HealthHost.report(server, id, "{type:1, shrink:" + shrink + ", diastole:" + diastole
                + ", add_time:'" + day + " " + time + "'}");
    }

    @Test
    public void showsLatestStatusAverageAPointOnTapAndMeasures() {
        report(TODAY, "08:00:00", 118, 76);
        report(TODAY, "20:00:00", 150, 95);
        // Yesterday's 90/50 lies outside the day view, so it counts neither as the latest reading
        // nor in the average.
        report(LocalDate.now().minusDays(1), "09:00:00", 90, 50);
        BloodPressureActivity screen = AppHost.launch(BloodPressureActivity.class, null);

        assertEquals("150/95", text(screen, R.id.numberView));
        assertEquals("20:00", text(screen, R.id.dateTimeView));
        // 150/95 is above the 140/90 limits, so the status shows the high text; after the tap,
        // 118/76 shows the normal one.
        assertEquals("偏高", text(screen, R.id.status));
        // The average of today's two readings: (118+150)/2 = 134 and (76+95)/2 = 85.5, shown as
        // 86.
        assertEquals("134/86", text(screen, R.id.averageBloodPressure));
        LineChart chart = screen.findViewById(R.id.chart);
        assertEquals(2, chart.getData().getDataSetCount());

        HealthHost.tap(chart, 0.02f, 0.5f);
        assertEquals("118/76", text(screen, R.id.numberView));
        assertEquals("正常", text(screen, R.id.status));

        screen.findViewById(R.id.commitBtn).performClick();
        AppHost.settle();
        assertEquals("120", server.store.instructions.get(0).get("command").getAsString());
    }

    @Test
    public void weekRunsMondayToSundayAndMonthAndDayComeFromThePicker() {
        // The week runs Monday to Sunday: the Monday and Sunday readings average to 125/85, while
        // the Sunday before, 200/120, is left out.
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        report(monday, "08:00:00", 120, 80);
        report(monday.plusDays(6), "08:00:00", 130, 90);
        report(monday.minusDays(1), "08:00:00", 200, 120);
        // The readings on 2024-01-31 and 2024-03-01 border February; only 02-01 and the leap day
        // 02-29 fall in it, averaging (110+130)/2 = 120 and (70+80)/2 = 75.
        report("2024-01-31", "08:00:00", 200, 120);
        report("2024-02-01", "08:00:00", 110, 70);
        report("2024-02-29", "21:15:00", 130, 80);
        report("2024-03-01", "08:00:00", 200, 120);
        BloodPressureActivity screen = AppHost.launch(BloodPressureActivity.class, null);

        HealthHost.segment(screen, 1);
        String[] week = DateUtils.getWeekRange(new Date());
        assertEquals(week[0] + " - " + week[1], text(screen, R.id.currentDateView));
        assertEquals(monday.toString(), week[0]);
        assertEquals(screen.getString(R.string.average_blood_pressure), text(screen, R.id.title));
        assertEquals("125/85", text(screen, R.id.averageBloodPressure));

        HealthHost.segment(screen, 2);
        HealthHost.pickDate(screen, 2024, 2, 10);
        assertEquals("2024-02", text(screen, R.id.currentDateView));
        assertEquals("120/75", text(screen, R.id.averageBloodPressure));
        // In the month view the date field shows the latest reading's date instead of its time.
        assertEquals("2024-02-29", text(screen, R.id.dateTimeView));

        // Back in the day view, picking 2024-02-29 shows that day alone: its one reading, 130/80
        // at 21:15.
        HealthHost.segment(screen, 0);
        HealthHost.pickDate(screen, 2024, 2, 29);
        assertEquals("02-29", text(screen, R.id.currentDateView));
        assertEquals("130/80", text(screen, R.id.averageBloodPressure));
        assertEquals("21:15", text(screen, R.id.dateTimeView));
    }
}
