/*
 * Tests the sedentary reminder screen. The form is filled with an interval, the SOS switch and two
 * time periods (morning and afternoon, each with a start, an end and a switch), saved, and
 * relaunched. The test then checks both the stored settings and the reloaded form. A second test
 * removes the default watch and expects the device_empty toast on save. Time fields are set
 * through WatchHost.pickTime, which confirms the time picker dialog.
 */
package com.sz90.xl.ui.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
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
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Job D6: sedentary reminder: interval, two periods, SOS switch, save. */
@RunWith(RobolectricTestRunner.class)
public class SedentaryReminderActivityTest {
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
    public void setIntervalPeriodsAndSwitchThenSave() {
        SedentaryReminderActivity screen = AppHost.launch(SedentaryReminderActivity.class, null);
        ((Spinner) screen.findViewById(R.id.spinner)).setSelection(2);
        ((SwitchButton) screen.findViewById(R.id.frequency)).toggle();
        // Each pickTime taps the field and confirms a time picker set to the given hour and
        // minute.
        WatchHost.pickTime(screen.findViewById(R.id.morningStartTime), 9, 0);
        WatchHost.pickTime(screen.findViewById(R.id.morningEndTime), 11, 30);
        ((SwitchButton) screen.findViewById(R.id.morningStatus)).toggle();
        WatchHost.pickTime(screen.findViewById(R.id.afternoonStartTime), 14, 0);
        WatchHost.pickTime(screen.findViewById(R.id.afternoonEndTime), 17, 0);
        // Settling lets the time and switch changes finish before save is tapped.
        AppHost.settle();
        screen.findViewById(R.id.tvSave).performClick();
        AppHost.settle();

        JsonObject saved = WatchHost.saved(server, deviceId);
        // Spinner position 2 is saved as sedentaryFrequency 2. The switch with id frequency is
        // saved as sedentarySosSwitch 1.
        assertEquals(2, saved.get("sedentaryFrequency").getAsInt());
        assertEquals(1, saved.get("sedentarySosSwitch").getAsInt());
        // Periods are stored as a two-element array, morning then afternoon. Only morningStatus
        // was toggled, so switch is 1 for morning and 0 for afternoon.
        assertEquals("[{\"startTime\":\"09:00\",\"endTime\":\"11:30\",\"switch\":1},"
                + "{\"startTime\":\"14:00\",\"endTime\":\"17:00\",\"switch\":0}]", saved.get("sedentary_alarm").toString());

        // A fresh launch must load the saved values back into every field checked below.
        screen = AppHost.launch(SedentaryReminderActivity.class, null);
        assertEquals(2, ((Spinner) screen.findViewById(R.id.spinner)).getSelectedItemPosition());
        assertTrue(((SwitchButton) screen.findViewById(R.id.frequency)).isChecked());
        assertEquals("11:30", ((TextView) screen.findViewById(R.id.morningEndTime)).getText().toString());
        assertTrue(((SwitchButton) screen.findViewById(R.id.morningStatus)).isChecked());
        assertEquals("14:00", ((TextView) screen.findViewById(R.id.afternoonStartTime)).getText().toString());
        assertFalse(((SwitchButton) screen.findViewById(R.id.afternoonStatus)).isChecked());
    }

    @Test
    public void savingWithoutAWatchSaysSo() {
        // With no default watch stored, saving stops at the device_empty toast.
        SettingsManager.getInstance(RuntimeEnvironment.getApplication()).removeDefaultDevice();
        SedentaryReminderActivity screen = AppHost.launch(SedentaryReminderActivity.class, null);
        screen.findViewById(R.id.tvSave).performClick();
        AppHost.settle();
        assertEquals(screen.getString(R.string.device_empty), ShadowToast.getTextOfLatestToast());
    }
}
