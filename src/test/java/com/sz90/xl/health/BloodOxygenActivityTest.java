/*
 * Checks the blood oxygen screen with two of today's readings: it shows the latest one, a tap on
 * the chart selects the earlier one, and the measure button sends an instruction that the backend
 * store records.
 */
package com.sz90.xl.health;

import static com.sz90.xl.health.HealthHost.TODAY;
import static com.sz90.xl.health.HealthHost.text;
import static org.junit.Assert.assertEquals;

import com.sz90.xl.AppHost;
import com.sz90.xl.R;
import com.sz90.xl.ui.device.activity.BloodOxygenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Job E4: blood oxygen. */
@RunWith(RobolectricTestRunner.class)
public class BloodOxygenActivityTest {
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
        HealthHost.report(server, id, "{type:4, amount:96, add_time:'" + TODAY + " 07:10:00'}");
        HealthHost.report(server, id, "{type:4, amount:98.6, add_time:'" + TODAY + " 22:40:00'}");
        BloodOxygenActivity screen = AppHost.launch(BloodOxygenActivity.class, null);

        // The latest reading, 98.6 at 22:40, shows as "98": the fraction is dropped, not rounded
        // up to 99.
        assertEquals("98", text(screen, R.id.nowValue));
        assertEquals("22:40", text(screen, R.id.dateTime));

        // The tap given as 0.02 and 0.5 selects the first point, the 07:10 reading of 96.
        HealthHost.tap(screen.findViewById(R.id.chart), 0.02f, 0.5f);
        assertEquals("96", text(screen, R.id.nowValue));
        assertEquals("07:10", text(screen, R.id.dateTime));

        // settle lets the call go out and be answered before the store's instructions are read.
        screen.findViewById(R.id.commitBtn).performClick();
        AppHost.settle();
        assertEquals("119", server.store.instructions.get(0).get("command").getAsString());
    }
}
