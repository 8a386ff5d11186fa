/*
 * Checks how the health tab finds, links to and drops a Bluetooth meter. The server names the
 * meter's service, characteristic, command and name mark. The scan screen lists devices whose
 * names match; connecting turns notifications on, writes the command, saves the MAC under the
 * device id and uploads what the meter notifies. Further tests cover reconnecting to a saved MAC
 * at start and after the adapter turns on, and scanning when the server fails the lookup.
 * OneOperationAtATime makes GATT writes wait for each other, so the order in which the app issues
 * them is under test.
 */
package com.sz90.xl.health;

import static com.sz90.xl.health.HealthHost.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sz90.xl.AppHost;
import com.sz90.xl.MainActivity;
import com.sz90.xl.R;
import com.sz90.xl.ui.health.activity.BluetoothScanActivity;
import com.sz90.xl.util.SettingsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

import backend.BackendServer;

/** Job E11: the Bluetooth meter (Robolectric's Bluetooth shadows play the meter). */
@RunWith(RobolectricTestRunner.class)
public class BluetoothScanActivityTest {
    /**
     * The meter's MAC; SERVICE and CHARACTERISTIC are the UUIDs the server reports and the meter's
     * GATT server offers, so the app finds them only by using the reported values.
     */
    private static final String MAC = "00:11:22:AA:BB:CC";
    private static final String SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    private static final String CHARACTERISTIC = "0000fff1-0000-1000-8000-00805f9b34fb";
    private BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

    /** The meter's link as a real one works: one GATT operation at a time; a descriptor write waits for its answer. */
    @Implements(BluetoothGatt.class)
    public static class OneOperationAtATime extends ShadowBluetoothGatt {
        /**
         * The descriptor write that has been accepted but not yet answered; null while the link is
         * free.
         */
        private BluetoothGattDescriptor pending;

        /**
         * Refuses, by returning false, any descriptor write while another is pending, as a link
         * that takes one operation at a time would.
         */
        @Implementation(minSdk = 26)
        @Override
        protected boolean writeDescriptor(BluetoothGattDescriptor descriptor) {
            if (pending != null) {
                return false;
            }
            pending = descriptor;
            return true;
        }

        /**
         * Characteristic writes also fail while a descriptor write is pending, so the command is
         * recorded only if the app waits for onDescriptorWrite before writing it.
         */
        @Implementation(minSdk = 26)
        @Override
        protected boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
            return pending == null && super.writeCharacteristic(characteristic);
        }

        /**
         * Clears pending before calling onDescriptorWrite, so a write that the app issues from
         * inside that callback finds the link free and goes through.
         */
        void answerDescriptorWrite(BluetoothGatt gatt) {
            BluetoothGattDescriptor descriptor = pending;
            pending = null;
            getGattCallback().onDescriptorWrite(gatt, descriptor, BluetoothGatt.GATT_SUCCESS);
        }
    }

    @Before
    public void setUp() throws Exception {
        server = AppHost.backend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    @Config(shadows = OneOperationAtATime.class, qualifiers = "h800dp")
    public void findsTheMeterByNameConnectsWritesItsCommandUploadsWhatItSendsAndDisconnects() throws Exception {
        // The watch grants only the health tab, where the meter controls appear.
        String id = AppHost.signedInWithWatch(server, false, false, true);
        // The server reports the meter: the service and characteristic to use, the command as
        // hyphen-separated hex bytes, and blue_mark, the name the scan matches against.
        HealthHost.reportDevice(server, id, "{d_type:14, serviceId:'" + SERVICE + "', characteristicId:'"
                + CHARACTERISTIC + "', command:'AB-01-FF', blue_mark:'XL-BP'}");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        shadowOf(adapter).setEnabled(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.settle();
        MainActivity main = controller.get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_health);
        AppHost.settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.showOperateView).getVisibility());
        assertEquals("Device not connected", text(main, R.id.deviceId));

        // With no meter linked, the connect button opens the scan screen, which starts scanning at
        // once, so its button reads Stop scan.
        main.findViewById(R.id.connectButton).performClick();
        BluetoothScanActivity scan = (BluetoothScanActivity) AppHost.follow();
        assertEquals("Stop scan", text(scan, R.id.reconnect));

        // The meter, a second one and a device of another name advertise.
        BluetoothDevice meter = adapter.getRemoteDevice(MAC);
        // Both meter names contain the blue_mark XL-BP and the third name does not; the list keeps
        // only the two.
        shadowOf(meter).setName("XL-BP 0012");
        BluetoothDevice second = adapter.getRemoteDevice("00:11:22:AA:BB:EE");
        shadowOf(second).setName("XL-BP 0047");
        BluetoothDevice other = adapter.getRemoteDevice("00:11:22:AA:BB:DD");
        shadowOf(other).setName("Headphones");
        // Results go straight into every scan callback the app registered with the LE scanner, as
        // the scanner itself would deliver them.
        ShadowBluetoothLeScanner scanner = Shadow.extract(adapter.getBluetoothLeScanner());
        for (ScanCallback callback : scanner.getScanCallbacks()) {
            callback.onScanResult(1, new ScanResult(meter, null, -40, 0));
            callback.onScanResult(1, new ScanResult(second, null, -40, 0));
            callback.onScanResult(1, new ScanResult(other, null, -40, 0));
        }
        AppHost.settle();
        RecyclerView list = scan.findViewById(R.id.device_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // The meter's row shows its MAC.
        assertTrue(AppHost.texts(scan).contains(MAC));

        // The meter's GATT server: one service, one characteristic that notifies and takes writes.
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(SERVICE), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(UUID.fromString(CHARACTERISTIC),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        characteristic.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(characteristic);
        // The service and its notifying characteristic appear only once a GATT connection is made,
        // so discovery after connecting finds them.
        shadowOf(meter).setGattConnectionInterceptor(gatt -> {
            shadowOf(gatt).addDiscoverableService(service);
            shadowOf(gatt).allowCharacteristicNotification(characteristic);
        });
        // The user taps the second meter, then the first before the second answers: only the first shows it connects.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.connect_button).performClick();
        AppHost.settle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.connect_button).performClick();
        AppHost.settle();
        // The holder is looked up again after settling, since the list may have rebound its rows;
        // the second meter's button is back to Connect and enabled, so the later choice replaced
        // the earlier attempt.
        TextView secondButton = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.connect_button);
        assertEquals("Connect", secondButton.getText().toString());
        assertTrue(secondButton.isEnabled());
        // The first GATT opened for the meter's MAC is the one the app goes on to use;
        // notifyConnection reports it connected.
        BluetoothGatt gatt = shadowOf(meter).getBluetoothGatts().get(0);
        shadowOf(gatt).notifyConnection(MAC);
        AppHost.settle();
        // The command goes out once the meter has answered the write that turns its notifications on.
        ((OneOperationAtATime) Shadow.extract(gatt)).answerDescriptorWrite(gatt);
        // Until the descriptor write is answered the shadow refuses the command; once it is
        // answered, AB-01-FF goes out as the bytes AB 01 FF, the Connected toast shows, the scan
        // screen finishes and the MAC is saved under the device id.
        assertArrayEquals(new byte[]{(byte) 0xAB, 0x01, (byte) 0xFF}, shadowOf(gatt).getLatestWrittenBytes());
        assertEquals("Connected", ShadowToast.getTextOfLatestToast());
        assertTrue(scan.isFinishing());
        SettingsManager settings = SettingsManager.getInstance(app);
        assertEquals(MAC, settings.getDeviceMacAddress(id));

        // The meter notifies a reading; its bytes reach the server.
        characteristic.setValue(new byte[]{0x12, (byte) 0x80});
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic);
        AppHost.settle();
        assertEquals("[[\"12\",\"80\"]]", server.store.reports(id, "bluetooth").get(0).get("data").toString());

        // After a pause and resume the tab shows the link as connected; tapping the connect button
        // again disconnects, closing the GATT and removing the saved MAC.
        controller.pause().resume();
        assertEquals("Device connected", text(main, R.id.deviceId));
        main.findViewById(R.id.connectButton).performClick();
        assertEquals("Device not connected", text(main, R.id.deviceId));
        assertTrue(shadowOf(gatt).isClosed());
        assertNull(settings.getDeviceMacAddress(id));
    }

    @Test
    public void mainReconnectsToTheSavedMeterAtStart() {
        // A saved MAC and an enabled adapter are enough for MainActivity to open one GATT to the
        // meter at start, before any tab is chosen.
        String id = HealthHost.signedIn(server);
        SettingsManager.getInstance(app).saveDeviceMacAddress(id, MAC);
        shadowOf(adapter).setEnabled(true);
        MainActivity main = AppHost.launch(MainActivity.class, null);
        BluetoothDevice meter = adapter.getRemoteDevice(MAC);
        assertEquals(1, shadowOf(meter).getBluetoothGatts().size());

        // The meter answers after the user left the health tab; back on it, the tab shows the link.
        BottomNavigationView tabs = main.findViewById(R.id.nav_view);
        tabs.setSelectedItemId(R.id.navigation_health);
        AppHost.settle();
        tabs.setSelectedItemId(R.id.navigation_mine);
        AppHost.settle();
        // The connection is reported while the mine tab is showing, and the health tab still shows
        // it once selected again.
        shadowOf(shadowOf(meter).getBluetoothGatts().get(0)).notifyConnection(MAC);
        AppHost.settle();
        tabs.setSelectedItemId(R.id.navigation_health);
        AppHost.settle();
        assertEquals("Device connected", text(main, R.id.deviceId));
    }

    @Test
    public void scansWhenTheServerFailsTheMeterName() {
        HealthHost.signedIn(server);
        // The device lookup fails with code 0, so the app gets no blue_mark from the server; the
        // scan still starts.
        server.route("v1/getUserDevice", call -> {
            throw new BackendServer.Status(0, "Try again later");
        });
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        shadowOf(adapter).setEnabled(true);
        BluetoothScanActivity scan = AppHost.launch(BluetoothScanActivity.class, null);
        assertEquals("Stop scan", text(scan, R.id.reconnect));
    }

    @Test
    public void mainWaitsForBluetoothBeforeReconnecting() {
        String id = HealthHost.signedIn(server);
        SettingsManager.getInstance(app).saveDeviceMacAddress(id, MAC);
        // With the adapter left off, the start opens no GATT; the ACTION_STATE_CHANGED broadcast
        // with STATE_ON then makes the app connect to the saved MAC.
        BluetoothDevice meter = adapter.getRemoteDevice(MAC);
        AppHost.launch(MainActivity.class, null);
        assertEquals(0, shadowOf(meter).getBluetoothGatts().size());

        shadowOf(adapter).setEnabled(true);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        AppHost.settle();
        assertEquals(1, shadowOf(meter).getBluetoothGatts().size());
    }
}
