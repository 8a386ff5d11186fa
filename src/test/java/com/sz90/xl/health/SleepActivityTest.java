/*
 * Checks the sleep screen for this week. Four nights are reported, starting on this week's Monday,
 * each with light (sleeplow) and deep (sleepdeep) hours. The screen opens on the last night's
 * total and parts. Taps near the chart's left and right edges select the first and last night.
 */
package com.sz90.xl.health;

import static com.sz90.xl.health.HealthHost.text;
import static org.junit.Assert.assertEquals;

import com.sz90.xl.AppHost;
import com.sz90.xl.R;
import com.sz90.xl.ui.device.activity.SleepActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;

import backend.BackendServer;

/** Job E7: sleep as grouped bars, one group a night (the chart spans every group, not two). */
@RunWith(RobolectricTestRunner.class)
public class SleepActivityTest {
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
    public void showsTheWeeksNightsAndEachNightOnTap() {
        String id = HealthHost.signedIn(server);
        // with(DayOfWeek.MONDAY) gives the Monday of the current Monday-to-Sunday week, so
        // monday.plusDays(3) can lie after today.
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        // Each row is {light hours, deep hours} for one night, reported at 07:00 on consecutive
        // days.
        double[][] nights = {{5, 2}, {4.5, 1.5}, {6, 1}, {5.5, 2.25}};
        for (int i = 0; i < nights.length; i++) {
            HealthHost.report(server, id, "{type:3, sleeplow:" + nights[i][0] + ", sleepdeep:" + nights[i][1]
                    + ", add_time:'" + monday.plusDays(i) + " 07:00:00'}");
        }
        SleepActivity screen = AppHost.launch(SleepActivity.class, null);

        // The opening values are the last night's: 5.5 + 2.25 = 7.75 h shows as 7h 45min, 5.5 as
        // 5h 30min and 2.25 as 2h 15min.
        assertEquals("7h 45min", text(screen, R.id.numberView));
        assertEquals("5h 30min", text(screen, R.id.sleeplowTime));
        assertEquals("2h 15min", text(screen, R.id.sleepdeepTime));

        HealthHost.tap(screen.findViewById(R.id.chart), 0.02f, 0.5f);
        assertEquals(monday.toString(), text(screen, R.id.dateTimeView));
        // Monday's 5 + 2 = 7 h has no minutes, and the zero minutes are expected to show as "--".
        assertEquals("7h --min", text(screen, R.id.numberView));

        // A tap at 97% of the width lands on the last group, the fourth night (plusDays(3)), whose
        // deep sleep is 2.25 h.
        HealthHost.tap(screen.findViewById(R.id.chart), 0.97f, 0.5f);
        assertEquals(monday.plusDays(3).toString(), text(screen, R.id.dateTimeView));
        assertEquals("2h 15min", text(screen, R.id.sleepdeepTime));
    }
}
