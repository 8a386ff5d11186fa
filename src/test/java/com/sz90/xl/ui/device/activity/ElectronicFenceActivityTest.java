/*
 * Tests the electronic fence screens against the backend's fence store. One test creates a fence
 * in the editor: it feeds a location fix, taps the AMap view right of centre, sets a 500 m radius
 * and names the fence, then checks the stored fence and the list. Other tests check that a blank
 * name is refused, and that a seeded fence can be switched off and swiped away. The last test
 * fills the list with 24 fences and scrolls, recording every edit call to prove that rebinding
 * rows switches nothing. Helpers open the editor from the list and drive the name dialog.
 */
package com.sz90.xl.ui.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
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

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.BackendServer;

/** Job D8: electronic fences: add one on the AMap map (fix, tap, radius, name), turn it off, swipe it away. */
@RunWith(RobolectricTestRunner.class)
public class ElectronicFenceActivityTest {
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
     * Launches the fence list, taps its add button and returns the editor that the tap started.
     */
    private FenceEditingActivity openEditor() throws Exception {
        AppHost.launch(ElectronicFenceActivity.class, null).findViewById(R.id.fenceBtn).performClick();
        return (FenceEditingActivity) AppHost.follow();
    }

    /**
     * Taps confirm in the editor to open the name dialog, types the name and confirms inside the
     * dialog. The dialog is returned so a caller can check whether it stayed open.
     */
    private static Dialog name(FenceEditingActivity edit, String name) {
        edit.findViewById(R.id.confirm).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.fenceName)).setText(name);
        dialog.findViewById(R.id.confirm).performClick();
        AppHost.settle();
        return dialog;
    }

    @Test
    public void addAFenceWhereTheMapIsTapped() throws Exception {
        FenceEditingActivity edit = openEditor();
        // With the default map type the googleMap fragment is hidden, so the AMap view is the one
        // in use.
        assertTrue(edit.getSupportFragmentManager().findFragmentById(R.id.googleMap).isHidden());
        AMapLocation fix = new AMapLocation("");
        fix.setLatitude(22.54);
        fix.setLongitude(114.05);
        // Calling the listener directly centres the map on 22.54, 114.05 without any location
        // service.
        edit.mapLocationListener.onLocationChanged(fix);
        View map = edit.findViewById(R.id.mapView);
        // A tap three quarters across and halfway down lands right of the centre. It keeps the
        // latitude and gives a larger longitude, which matches the later checks (latitude within
        // 0.0001 of 22.54, longitude above 114.05).
        float x = map.getWidth() * 0.75f, y = map.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // DOWN and then UP 50 ms later at the same point make a single tap.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppHost.settle();
        ((SeekBar) edit.findViewById(R.id.seekBar)).setProgress(500);
        // The radius label shows the progress value followed by the metre string, so 500 gives
        // "500" plus that string.
        assertTrue(AppHost.texts(edit).contains("500" + edit.getString(R.string.metre)));
        name(edit, "School");

        // The new fence is the only entry in the backend's fence store.
        JsonObject fence = server.store.fences.get(0);
        assertEquals(deviceId, fence.get("device_id").getAsString());
        assertEquals("School", fence.get("name").getAsString());
        assertEquals(22.54, fence.get("latitude").getAsDouble(), 0.0001);
        assertTrue(fence.get("longitude").getAsDouble() > 114.05);
        assertEquals(500, fence.get("radius").getAsDouble(), 0);
        // A successful save finishes the editor.
        assertTrue(edit.isFinishing());
        ElectronicFenceActivity list = AppHost.launch(ElectronicFenceActivity.class, null);
        assertTrue(AppHost.texts(list).contains("School"));
        RecyclerView rows = list.findViewById(R.id.fenceRecycler);
        // A newly added fence is listed with its switch on.
        assertTrue(((SwitchButton) rows.getChildAt(0).findViewById(R.id.status)).isChecked());
    }

    @Test
    public void aFenceNeedsAName() throws Exception {
        FenceEditingActivity edit = openEditor();
        // A name of only spaces counts as empty. The hint toast shows, the dialog stays open and
        // nothing is stored.
        Dialog dialog = name(edit, "  ");
        assertEquals(edit.getString(R.string.fenceNameHint), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(server.store.fences.isEmpty());
    }

    @Test
    public void turnAFenceOffThenSwipeItAway() {
        // Seeds one enabled fence (status 1) straight into the store before the list loads.
        server.store.fences.add(JsonParser.parseString("{id:1,device_id:'" + deviceId
                + "',name:'Home',latitude:'22.5',longitude:'114.0',radius:200,status:1}").getAsJsonObject());
        ElectronicFenceActivity list = AppHost.launch(ElectronicFenceActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.fenceRecycler);
        ((SwitchButton) rows.getChildAt(0).findViewById(R.id.status)).toggle();
        AppHost.settle();
        // Switching the fence off is stored as the string "false", not as 0.
        assertEquals("false", server.store.fences.get(0).get("status").getAsString());
        rows = list.findViewById(R.id.fenceRecycler);
        assertFalse(((SwitchButton) rows.getChildAt(0).findViewById(R.id.status)).isChecked());

        // Calls the swipe callback directly instead of dragging. A right swipe on row 0 deletes
        // the fence from the store and from the list.
        list.simpleCallback.onSwiped(rows.findViewHolderForAdapterPosition(0), ItemTouchHelper.RIGHT);
        AppHost.settle();
        assertTrue(server.store.fences.isEmpty());
        assertFalse(AppHost.texts(list).contains("Home"));
    }

    // Rows reused while scrolling take the next fence's status: no fence is switched by that.
    @Test
    public void scrollingSwitchesNoFence() {
        // Creates 24 fences with every third one on (status 1), so recycled rows get rebound
        // between both states while scrolling.
        for (int i = 1; i <= 24; i++) {
            server.store.fences.add(JsonParser.parseString("{id:" + i + ",device_id:'" + deviceId + "',name:'Fence " + i
                    + "',latitude:'22.5',longitude:'114.0',radius:200,status:" + (i % 3 == 0 ? 1 : 0) + "}").getAsJsonObject());
        }
        List<String> switched = new CopyOnWriteArrayList<>();
        // Records the id of each edit call. Rebinding a row must not fire its switch into this
        // route.
        server.route("editDeviceEnclosure", call -> {
            switched.add(call.str("id"));
            return null;
        });
        ElectronicFenceActivity list = AppHost.launch(ElectronicFenceActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.fenceRecycler);
        // Six 150 px scrolls, settling after each, so rows are recycled and rebound.
        for (int i = 0; i < 6; i++) {
            rows.scrollBy(0, 150);
            AppHost.settle();
        }
        // The failure message lists any fence ids that were switched.
        assertTrue(switched.toString(), switched.isEmpty());
    }
}
