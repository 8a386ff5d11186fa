/*
 * Checks the body temperature screen for today's type 7 readings. The newest reading and its time
 * show by default, next to the day's highest and lowest. A tap near the chart's left edge selects
 * the earliest point. The measure button sends the command "117" for the watch.
 */
package com.sz90.xl.health;

import static com.sz90.xl.health.HealthHost.TODAY;
import static com.sz90.xl.health.HealthHost.text;
import static org.junit.Assert.assertEquals;

import com.sz90.xl.AppHost;
import com.sz90.xl.R;
import com.sz90.xl.ui.device.activity.TemperatureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Job E6: body temperature. */
@RunWith(RobolectricTestRunner.class)
public class TemperatureActivityTest {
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
    public void showsLatestMaxMinAPointOnTapAndMeasures() {
        String id = HealthHost.signedIn(server);
        HealthHost.report(server, id, "{type:7, amount:36.5, add_time:'" + TODAY + " 06:00:00'}");
        // A reading of 0 sits between the others, yet the expected minimum is 36.5, so the 0 must
        // not count as the lowest.
        HealthHost.report(server, id, "{type:7, amount:0, add_time:'" + TODAY + " 09:00:00'}");
        HealthHost.report(server, id, "{type:7, amount:37.8, add_time:'" + TODAY + " 15:20:00'}");
        TemperatureActivity screen = AppHost.launch(TemperatureActivity.class, null);

        // 15:20 is the latest, so 37.8 shows as the current value and is also the maximum.
        assertEquals("37.8", text(screen, R.id.numberView));
        assertEquals("15:20", text(screen, R.id.dateTimeView));
        assertEquals("37.8", text(screen, R.id.maxValue));
        assertEquals("36.5", text(screen, R.id.minValue));

        // A tap at 2% of the width selects the 06:00 point, 36.5.
        HealthHost.tap(screen.findViewById(R.id.chart), 0.02f, 0.5f);
        assertEquals("36.5", text(screen, R.id.numberView));
        assertEquals("06:00", text(screen, R.id.dateTimeView));

        screen.findViewById(R.id.commitBtn).performClick();
        AppHost.settle();
        // The first recorded instruction carries "117", the temperature measurement's command,
        // where heart rate sent "127".
        assertEquals("117", server.store.instructions.get(0).get("command").getAsString());
    }
}
