/*
 * Tests the class-time quiet periods: the screen shows three period rows; a row opens a sheet with
 * start and end time pickers, weekday boxes and a switch. saveClock copies the sheet into its row,
 * and saveData sends every period to the server, where disabled_time is a JSON string holding the
 * array. A sheet closed without saving must leave its period as it was, and a saved period's days
 * must not spread to the other rows.
 */
package com.sz90.xl.ui.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.suke.widget.SwitchButton;
import com.sz90.xl.AppHost;
import com.sz90.xl.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import backend.BackendServer;

/** Job D5: class-time quiet periods: a period's times, days and switch, then save. */
@RunWith(RobolectricTestRunner.class)
public class AlarmClockDisabledActivityTest {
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
    public void editAPeriodAndSave() {
        AlarmClockDisabledActivity screen = AppHost.launch(AlarmClockDisabledActivity.class, null);
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        // Three rows show even though nothing has been saved for this watch.
        assertEquals(3, rows.getChildCount());
        rows.getChildAt(0).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // WatchHost.pickTime sets the time shown by the given picker view.
        WatchHost.pickTime(sheet.findViewById(R.id.openDateView), 8, 0);
        WatchHost.pickTime(sheet.findViewById(R.id.openDateView2), 11, 30);
        ((CheckBox) sheet.findViewById(R.id.Monday)).setChecked(true);
        ((CheckBox) sheet.findViewById(R.id.Tuesday)).setChecked(true);
        ((SwitchButton) sheet.findViewById(R.id.switchStatus)).toggle();
        AppHost.settle();
        sheet.findViewById(R.id.saveClock).performClick();
        // A row joins start and end with "-" and the day names with ",".
        assertTrue(AppHost.texts(screen).containsAll(List.of("08:00-11:30", "Monday,Tuesday")));
        screen.findViewById(R.id.saveData).performClick();
        AppHost.settle();

        JsonArray periods = JsonParser.parseString(WatchHost.saved(server, deviceId).get("disabled_time").getAsString())
                .getAsJsonArray();
        JsonObject period = periods.get(0).getAsJsonObject();
        assertEquals("08:00", period.get("origin_time").getAsString());
        assertEquals("11:30", period.get("finish_time").getAsString());
        assertEquals(1, period.get("switch").getAsInt());
        // custom_day holds seven flags; Monday and Tuesday set positions 1 and 2, and a period
        // with custom days is saved with frequency 2.
        assertEquals("[0,1,1,0,0,0,0]", period.get("custom_day").toString());
        assertEquals(2, period.get("frequency").getAsInt());
        // The other two periods keep their own days: none.
        assertEquals("[0,0,0,0,0,0,0]", periods.get(1).getAsJsonObject().get("custom_day").toString());
        assertEquals("[0,0,0,0,0,0,0]", periods.get(2).getAsJsonObject().get("custom_day").toString());

        screen = AppHost.launch(AlarmClockDisabledActivity.class, null);
        assertTrue(AppHost.texts(screen).contains("08:00-11:30"));
        // After reloading, exactly one row shows the days, so the first period's days were not
        // copied to the other rows.
        assertEquals(1, Collections.frequency(AppHost.texts(screen), "Monday,Tuesday"));
        rows = screen.findViewById(R.id.recyclerView);
        assertTrue(((SwitchButton) rows.getChildAt(0).findViewById(R.id.statusView)).isChecked());
    }

    @Test
    public void aPeriodNeedsADay() {
        AlarmClockDisabledActivity screen = AppHost.launch(AlarmClockDisabledActivity.class, null);
        ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Saving with no day ticked shows the please_select_a_time_period toast and leaves the
        // sheet open.
        sheet.findViewById(R.id.saveClock).performClick();
        AppHost.settle();
        assertEquals(screen.getString(R.string.please_select_a_time_period), ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());

        // A day ticked, then the sheet closed: the period keeps no day.
        ((CheckBox) sheet.findViewById(R.id.Monday)).setChecked(true);
        // Closing the sheet drops the tick, so all seven flags stay 0 in what saveData sends.
        sheet.findViewById(R.id.closePopup).performClick();
        screen.findViewById(R.id.saveData).performClick();
        AppHost.settle();
        JsonArray periods = JsonParser.parseString(WatchHost.saved(server, deviceId).get("disabled_time").getAsString())
                .getAsJsonArray();
        assertEquals("[0,0,0,0,0,0,0]", periods.get(0).getAsJsonObject().get("custom_day").toString());
    }
}
