/*
 * Launches the time switch screen with no backend and checks that its bound form shows "00:00"
 * exactly twice.
 */
package com.sz90.xl.ui.device.activity;

import static org.junit.Assert.assertEquals;

import com.sz90.xl.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job D7: the time switch shows its data-bound form. */
@RunWith(RobolectricTestRunner.class)
public class TimeSwitchActivityTest {

    @Test
    public void formShowsTheBoundTimes() {
        TimeSwitchActivity screen = AppHost.launch(TimeSwitchActivity.class, null);
        // Exactly two texts equal "00:00", one for each bound time field.
        assertEquals(2, AppHost.texts(screen).stream().filter("00:00"::equals).count());
    }
}
