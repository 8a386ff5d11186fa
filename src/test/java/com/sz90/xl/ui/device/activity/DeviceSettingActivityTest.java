/*
 * Checks the watch-parameter screen against a backend seeded with one reported config: a single
 * "Alarms" group whose three children have default_type 2, 1 and 0, with their values held under
 * "data" by value_name. The first test reads the rendered texts, toggles the switch row, edits the
 * text row and saves. It then checks what the backend stored and that the phonebook row's "more"
 * button opens the contacts screen. The second test makes the config request fail and expects no
 * groups. Each test gets a fresh server in setUp, which tearDown stops.
 */
package com.sz90.xl.ui.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;
import com.sz90.xl.AppHost;
import com.sz90.xl.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;

/** Job D1: the watch's parameters, grouped as the watch reports them; switch, edit, "more" rows; save. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingActivityTest {
    private BackendServer server;
    private String deviceId;

    @Before
    public void setUp() throws Exception {
        server = AppHost.backend();
        deviceId = WatchHost.signedIn(server);
        // Each child's value_name is a key in data. falldown 0 is why the switch row starts
        // unchecked, and PHL holds a list rather than a single value.
        WatchHost.report(server, deviceId, "config", "{data_p:[{title:'Alarms',children:["
                + "{name:'Fall alarm',default_type:2,value_name:'falldown'},"
                + "{name:'Max heart rate',default_type:1,value_name:'maxheartrate'},"
                + "{name:'Phonebook',default_type:0,value_name:'PHL'}]}],"
                + "data:{falldown:0,maxheartrate:'120',PHL:[{name:'Mum',phone:'139'}]}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void switchAndEditThenSave() throws Exception {
        DeviceSettingActivity screen = AppHost.launch(DeviceSettingActivity.class, null);
        List<String> texts = AppHost.texts(screen);
        // Passing texts.toString() as the message prints every rendered string when one is
        // missing.
        assertTrue(texts.toString(), texts.containsAll(List.of("Alarms", "Fall alarm", "Max heart rate", "120", "Phonebook")));

        // Outer row 0 is the only group. Its nested itemRecycler holds the children in config
        // order, so child 0 is the switch, child 1 the edit field and child 2 the phonebook row.
        RecyclerView items = ((RecyclerView) screen.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.itemRecycler);
        SwitchButton fall = items.getChildAt(0).findViewById(R.id.type);
        assertFalse(fall.isChecked());
        fall.toggle();
        // Settling runs the toggle's follow-up work before the edit field changes.
        AppHost.settle();
        ((EditText) items.getChildAt(1).findViewById(R.id.value)).setText("130");
        screen.findViewById(R.id.saveSettings).performClick();
        AppHost.settle();

        JsonObject saved = WatchHost.saved(server, deviceId);
        // The toggle turned falldown 0 into 1, and the edited field is saved as the string "130".
        // PHL must not be part of the save.
        assertEquals(1, saved.get("falldown").getAsInt());
        assertEquals("130", saved.get("maxheartrate").getAsString());
        assertFalse(saved.has("PHL"));
        assertTrue(AppHost.texts(screen).contains("130"));

        // The nested list is looked up again because the save may have rebound the rows.
        items = ((RecyclerView) screen.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.itemRecycler);
        View more = items.getChildAt(2).findViewById(R.id.more);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        // follow returns the activity that the click started.
        assertEquals(DeviceContactsActivity.class, AppHost.follow().getClass());
    }

    @Test
    public void aRefusedParameterSetShowsNoGroups() {
        // Every getDeviceConfigData call now fails with status 0, so the screen gets no groups to
        // bind.
        server.route("getDeviceConfigData", call -> {
            throw new BackendServer.Status(0, "Try again later");
        });
        DeviceSettingActivity screen = AppHost.launch(DeviceSettingActivity.class, null);
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recycler)).getChildCount());
    }
}
