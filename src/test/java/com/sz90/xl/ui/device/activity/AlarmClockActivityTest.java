/*
 * Tests the alarm clock screens against the fake backend: the empty list, adding a clock through
 * ClockEditActivity's time picker, frequency dialog and weekday dialog, switching one off and
 * setting it to once, deleting another, and closing when no default watch is set. Each save lands
 * in the settings WatchHost.saved returns, where clockList is a JSON string holding the clock
 * array. Every check that something was saved reads it back from the server rather than from the
 * screen.
 */
package com.sz90.xl.ui.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.suke.widget.SwitchButton;
import com.sz90.xl.AppHost;
import com.sz90.xl.R;
import com.sz90.xl.util.SettingsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

/** Job D4: alarm clocks: the list with each clock's state, add (time, custom days), edit (off, once), delete. */
@RunWith(RobolectricTestRunner.class)
public class AlarmClockActivityTest {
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

    /**
     * clockList is stored as a string, so it is parsed again to get the array.
     */
    private JsonArray savedClocks() {
        return JsonParser.parseString(WatchHost.saved(server, deviceId).get("clockList").getAsString()).getAsJsonArray();
    }

    /**
     * Opens the frequency chooser and clicks an item by index; in both tests the stored frequency
     * is the index plus one (2 gives 3, 0 gives 1).
     */
    private static void chooseFrequency(ClockEditActivity edit, int option) {
        edit.findViewById(R.id.frequencyView).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(option);
    }

    @Test
    public void addAClockOnCustomDays() throws Exception {
        AlarmClockActivity list = AppHost.launch(AlarmClockActivity.class, null);
        assertEquals(View.VISIBLE, list.findViewById(R.id.emptyData).getVisibility());
        list.findViewById(R.id.addClock).performClick();
        ClockEditActivity edit = (ClockEditActivity) AppHost.follow();

        edit.findViewById(R.id.timeView).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime only sets the picker; the positive button delivers 7:30 to the screen, which
        // saves it as "07:30".
        picker.updateTime(7, 30);
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        chooseFrequency(edit, 2);
        edit.findViewById(R.id.repeatView).performClick();
        // The weekday chooser is the newest dialog, opened by the repeat click.
        Dialog week = ShadowDialog.getLatestDialog();
        ((CheckBox) week.findViewById(R.id.monCheckBox)).setChecked(true);
        ((CheckBox) week.findViewById(R.id.friCheckBox)).setChecked(true);
        week.findViewById(R.id.confirm).performClick();
        edit.findViewById(R.id.save).performClick();
        AppHost.settle();

        JsonObject clock = savedClocks().get(0).getAsJsonObject();
        assertEquals("07:30", clock.get("time").getAsString());
        assertEquals(3, clock.get("frequency").getAsInt());
        // Monday and Friday set characters 1 and 5 of the seven-character week string; a new clock
        // is saved switched on (status 1).
        assertEquals("0100010", clock.get("week").getAsString());
        assertEquals(1, clock.get("status").getAsInt());
        assertTrue(edit.isFinishing());
        // A fresh list screen must show the saved time and the days joined with a space.
        List<String> texts = AppHost.texts(AppHost.launch(AlarmClockActivity.class, null));
        assertTrue(texts.toString(), texts.containsAll(List.of("07:30", "Monday Friday")));
    }

    @Test
    public void turnAClockOffAsOnceThenDeleteAnother() throws Exception {
        // Two stored clocks; the first has frequency 2, which the list shows as "Every day".
        WatchHost.report(server, deviceId, "config", "{data:{clockList:["
                + "{time:'06:00',status:1,frequency:2,week:'0000000',weekText:''},"
                + "{time:'21:00',status:1,frequency:1,week:'0000000',weekText:''}]}}");
        AlarmClockActivity list = AppHost.launch(AlarmClockActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertTrue(AppHost.texts(list).containsAll(List.of("06:00", "Every day", "21:00")));
        assertTrue(((SwitchButton) rows.getChildAt(0).findViewById(R.id.clockStatus)).isChecked());

        rows.getChildAt(0).performClick();
        ClockEditActivity edit = (ClockEditActivity) AppHost.follow();
        assertTrue(AppHost.texts(edit).containsAll(List.of("06:00", "Every day")));
        ((SwitchButton) edit.findViewById(R.id.status)).toggle();
        AppHost.settle();
        chooseFrequency(edit, 0);
        edit.findViewById(R.id.save).performClick();
        AppHost.settle();
        JsonObject first = savedClocks().get(0).getAsJsonObject();
        assertEquals(0, first.get("status").getAsInt());
        assertEquals(1, first.get("frequency").getAsInt());
        // Editing replaces the first clock in place; the list still holds two.
        assertEquals(2, savedClocks().size());

        // A fresh screen reads the stored state, so the first row's switch must now be off.
        list = AppHost.launch(AlarmClockActivity.class, null);
        rows = list.findViewById(R.id.recyclerView);
        assertFalse(((SwitchButton) rows.getChildAt(0).findViewById(R.id.clockStatus)).isChecked());
        rows.getChildAt(1).performClick();
        edit = (ClockEditActivity) AppHost.follow();
        // Row 1 is the 21:00 clock; deleting it leaves only the 06:00 one.
        edit.findViewById(R.id.delete).performClick();
        AppHost.settle();
        assertEquals(1, savedClocks().size());
        assertEquals("06:00", savedClocks().get(0).getAsJsonObject().get("time").getAsString());
    }

    @Test
    public void withoutAWatchTheScreenCloses() {
        // With no default watch the screen finishes at once and shows the device_empty toast.
        SettingsManager.getInstance(RuntimeEnvironment.getApplication()).removeDefaultDevice();
        AlarmClockActivity list = AppHost.launch(AlarmClockActivity.class, null);
        assertTrue(list.isFinishing());
        assertEquals(list.getString(R.string.device_empty), ShadowToast.getTextOfLatestToast());
    }
}
