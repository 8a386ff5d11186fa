/*
 * Runs a Bluetooth LE session with one measuring device. It does a timed scan filtered by a name
 * fragment, then a GATT connection with up to five automatic reconnects. On that connection it
 * enables notifications on one configured characteristic, writes a hex command to it and uploads
 * each notified value to the server. Control runs from startScan through the scan callback to the
 * caller, who calls connectToDevice; from there gattCallback drives service discovery,
 * notification setup, the command write and the uploads. The GATT client, the connected address
 * and the retry count are shared by the public methods and the callbacks. One main-looper handler
 * carries both the scan timeout and the delayed reconnects.
 */
package com.sz90.xl.ui.health.model;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.sz90.xl.R;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.BluetoothBean;
import com.sz90.xl.bean.DeviceInfoBean;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.util.MD5Example;
import com.sz90.xl.util.SettingsManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bluetooth连接管理类
 * 封装蓝牙相关操作和网络数据上传
 */
public class BluetoothConnectionManager {
    private static final String TAG = "BluetoothConnectionManager";

    /**
     * Milliseconds a scan runs before stopScan is posted to run.
     */
    private static final long SCAN_DURATION = 10000; // 扫描持续时间
    /**
     * Reconnects tried after drops in a row before onConnectionFailed is reported.
     */
    private static final int MAX_RETRY_COUNT = 5; // 最大重连次数
    /**
     * Descriptor that receives ENABLE_NOTIFICATION_VALUE to turn notifications on at the
     * peripheral.
     */
    private static final String DESCRIPTOR_UUID = "00002902-0000-1000-8000-00805f9b34fb";

    // 成员变量
    private final Context context;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothLeScanner bluetoothLeScanner;
    private BluetoothGatt bluetoothGatt;

    /**
     * Set as soon as connecting starts, not once the link is up, and cleared on a disconnect, a
     * drop or adapter shutdown. isConnected reads it together with bluetoothGatt, so it reports
     * true while a connection is still pending.
     */
    private String connectedDeviceAddress;
    private int retryCount = 0;

    /**
     * Both ids are parsed with UUID.fromString only after services are found, so a malformed value
     * throws at that point, not when it is set.
     */
    private String serviceId = "0000AD00-0000-1000-8000-00805F9B34FB";
    private String characteristicId = "0000AD01-0000-1000-8000-00805F9B34FB";

    /**
     * Hex text written to the characteristic after setup; hyphens are removed before conversion.
     */
    private String command = "4259010001000109202502141008203a";

    private BluetoothScanCallback scanCallback;
    private BluetoothScanEndCallback scanEndCallback;
    private BluetoothDataCallback dataCallback;
    private BluetoothConnectionCallback connectionCallback;

    /**
     * Posts to the main looper. stopScan clears every message on it, so it also drops any
     * reconnect still waiting to run.
     */
    private Handler scanHandler;

    /**
     * Name fragment that scan results must contain; while it is null, no device is reported.
     */
    private String deviceName;

    /**
     * bluetoothAdapter is null on hardware without Bluetooth. The scan, connect and state-change
     * paths check it before use.
     */
    public BluetoothConnectionManager(Context context) {
        this.context = context;
        this.scanHandler = new Handler(Looper.getMainLooper());
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            this.bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
        }
    }

    public void setServiceAndCharacteristicId(String serviceId, String characteristicId) {
        this.serviceId = serviceId;
        this.characteristicId = characteristicId;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setDeviceName(String name) {
        this.deviceName = name;
    }

    public void setScanCallback(BluetoothScanCallback callback) {
        this.scanCallback = callback;
    }

    public void setScanEndCallback(BluetoothScanEndCallback callback) {
        this.scanEndCallback = callback;
    }

    public void setDataCallback(BluetoothDataCallback callback) {
        this.dataCallback = callback;
    }

    public void setConnectionCallback(BluetoothConnectionCallback callback) {
        this.connectionCallback = callback;
    }

    // 扫描回调
    private final ScanCallback leScanCallback = new ScanCallback() {
        // Reports a device only when a filter name is set and the advertised name contains it. The
        // caller gets the filter text, not the full advertised name. A device with no name is
        // compared using a placeholder string resource instead. The same device may be reported
        // many times during one scan.
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            BluetoothDevice device = result.getDevice();
            String deviceAddress = device.getAddress();
            String deviceName =
                    device.getName() != null ? device.getName() : context.getString(R.string.bluetooth_scan_title);
            if (scanCallback != null) {
                if (BluetoothConnectionManager.this.deviceName != null) {
                    if (deviceName.contains(BluetoothConnectionManager.this.deviceName)) {
                        scanCallback.onDeviceFound(BluetoothConnectionManager.this.deviceName, deviceAddress);
                    }
                }
            }
        }
    };

    // 连接状态回调
    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        // Adapter shutdown is checked first: it closes the client, reports onDisconnected with an
        // empty address and starts no reconnect. Otherwise a connect resets the retry count,
        // starts service discovery and stores the address under the default device's id. A drop
        // notifies the caller and passes the address to handleAutoReconnect.
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // 检查蓝牙适配器状态
            if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
                Log.d(TAG, "蓝牙适配器已关闭");
                if (bluetoothGatt != null) {
                    bluetoothGatt.close();
                    bluetoothGatt = null;
                }
                connectedDeviceAddress = null;
                if (connectionCallback != null) {
                    connectionCallback.onDisconnected("");
                }
                return;
            }
            // 连接状态变化
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                Log.d(TAG, "设备连接成功: " + gatt.getDevice().getAddress());
                retryCount = 0;
                // 开始发现服务
                gatt.discoverServices();
                connectedDeviceAddress = gatt.getDevice().getAddress();

                // 获取设备并保存 MAC 地址
                SettingsManager settingsManager = SettingsManager.getInstance(context);
                DeviceInfoBean defaultDevice = settingsManager.getDefaultDevice();
                if (defaultDevice != null && defaultDevice.getDevice_id() != null) {
                    settingsManager.saveDeviceMacAddress(
                            defaultDevice.getDevice_id(),
                            connectedDeviceAddress
                    );
                }

                if (connectionCallback != null) {
                    connectionCallback.onConnected(gatt.getDevice().getAddress());
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                Log.d(TAG, "设备连接断开: " + gatt.getDevice().getAddress());
                connectedDeviceAddress = null;

                if (connectionCallback != null) {
                    connectionCallback.onDisconnected(gatt.getDevice().getAddress());
                }

                // 尝试重连
                handleAutoReconnect(gatt.getDevice().getAddress());
            }
        }

        // Setup continues only on success. A failed discovery is only logged, leaving the link up
        // with no notifications and no command sent.
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                setupBluetoothServices(gatt);
                Log.d(TAG, "onServicesDiscovered: 发现服务成功");
            } else {
                Log.e(TAG, "onServicesDiscovered: 发现服务失败");
            }
        }

        // Each notification becomes one upload: its bytes are turned into hex strings and passed
        // to saveBluetoothDeviceData.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            byte[] characteristicValue = characteristic.getValue();
            String[] dataArray = bytesToHexArray(characteristicValue);
            Log.i(TAG, "上传数据: " + Arrays.toString(dataArray));
            saveBluetoothDeviceData(dataArray);
        }

        // Follows the descriptor write started in setupCharacteristicNotifications. The command
        // goes to the characteristic that owns the descriptor whatever the status is.
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Only one GATT operation may be pending: the command goes out once notifications are set.
            writeCharacteristicData(gatt, descriptor.getCharacteristic());
        }
    };

    /**
     * 开始扫描蓝牙设备
     */
    public void startScan() {
        // 每次扫描前重新获取 bluetoothLeScanner
        if (bluetoothAdapter != null) {
            // getBluetoothLeScanner returns null while Bluetooth is off, so the scanner is taken
            // from the adapter's current state on each call.
            bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
        }

        if (bluetoothLeScanner == null) {
            Log.e(TAG, "蓝牙扫描器不可用");
            return;
        }

        // Each call posts another timeout. stopScan removes them all, so the first one to run ends
        // the scan.
        bluetoothLeScanner.startScan(leScanCallback);
        // 设置扫描超时
        scanHandler.postDelayed(this::stopScan, SCAN_DURATION);
    }

    /**
     * 停止扫描蓝牙设备
     */
    public void stopScan() {
        // The timeout and connectToDevice also call this, so onScanEnd fires in every case, even
        // when no scan was running.
        if (bluetoothLeScanner != null) {
            bluetoothLeScanner.stopScan(leScanCallback);
        }
        scanHandler.removeCallbacksAndMessages(null);
        if (scanEndCallback != null) {
            scanEndCallback.onScanEnd();
        }
    }

    /**
     * 连接指定设备
     */
    public void connectToDevice(String deviceAddress) {
        // Stopping the scan here also clears any reconnect pending on scanHandler, so a direct
        // connect replaces a scheduled retry.
        stopScan();
        if (bluetoothAdapter == null) {
            Log.e(TAG, "蓝牙适配器不可用");
            return;
        }

        // getRemoteDevice throws IllegalArgumentException for a malformed address instead of
        // returning null.
        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(deviceAddress);
        if (device == null) {
            Log.e(TAG, "未找到设备: " + deviceAddress);
            if (connectionCallback != null) {
                connectionCallback.onConnectionFailed(deviceAddress);
            }
            return;
        }

        // 清理现有连接
        if (bluetoothGatt != null) {
            // Any earlier client is closed first, so bluetoothGatt only ever holds the client for
            // the latest attempt.
            bluetoothGatt.close();
            bluetoothGatt = null;
        }

        // With autoConnect false, this attempt connects directly; reconnects after a drop come
        // from handleAutoReconnect instead. The address is stored before the link is up.
        bluetoothGatt = device.connectGatt(context, false, gattCallback);
        connectedDeviceAddress = deviceAddress;
    }

    /**
     * 断开设备连接
     */
    public void disconnect() {
        // The link is dropped before the client is released. retryCount is left as it is.
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
        connectedDeviceAddress = null;
    }

    /**
     * 获取当前连接的设备地址
     */
    public String getConnectedDeviceAddress() {
        return connectedDeviceAddress;
    }

    /**
     * 检查设备是否已连接
     */
    public boolean isConnected() {
        // 检查是否有活动的蓝牙连接
        return bluetoothGatt != null && connectedDeviceAddress != null;
    }

    /**
     * Sends one notification as a one-row table: "data" holds a single-element array of the hex
     * strings, and "device" holds the default device id with user_type 0. With no default device
     * nothing is sent and dataCallback is not called. dataCallback fires only after a successful
     * HTTP status, with the same array; failures are only logged.
     */
    private void saveBluetoothDeviceData(String[] data) {
        SettingsManager settingsManager = SettingsManager.getInstance(context);
        DeviceInfoBean device = settingsManager.getDefaultDevice();
        if (device == null) {
            return;
        }
        Map<String, Object> deviceInfoMap = new HashMap<>();
        deviceInfoMap.put("device_id", device.getDevice_id());
        deviceInfoMap.put("user_type", 0);
        Map<String, Object> healthMap = new HashMap<>();
        healthMap.put("data", new String[][]{data});
        healthMap.put("device", deviceInfoMap);

        RetrofitClient.getApiService().
                saveBluetoothDeviceData(healthMap).enqueue(
                        new Callback<BaseBean<BluetoothBean>>() {
                            @Override
                            public void onResponse(Call<BaseBean<BluetoothBean>> call,
                                    Response<BaseBean<BluetoothBean>> response) {
                                if (response.isSuccessful()) {
                                    // 通知数据回调
                                    if (dataCallback != null) {
                                        dataCallback.onDataReceived(data);
                                    }
                                    Log.i(TAG, "蓝牙设备测量数据上传成功: " + Arrays.toString(data));
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseBean<BluetoothBean>> call, Throwable t) {
                                Log.e("SaveBluetooth", "保存数据失败", t);
                            }
                        });
    }

    /**
     * 处理自动重连逻辑
     */
    private void handleAutoReconnect(String deviceAddress) {
        // Example: five drops in a row schedule reconnects one second apart, with retryCount going
        // from 1 to 5. The sixth drop resets it to 0 and reports onConnectionFailed. A successful
        // connect resets the count earlier.
        if (retryCount < MAX_RETRY_COUNT) {
            retryCount++;
            Log.d(TAG, "设备重连次数: " + retryCount);
            // Runs on the main looper after 1000 ms, unless stopScan or a direct connectToDevice
            // removes it first.
            scanHandler.postDelayed(() -> connectToDevice(deviceAddress), 1000);
        } else {
            Log.e(TAG, "达到最大重连次数，连接失败");
            retryCount = 0;
            if (connectionCallback != null) {
                connectionCallback.onConnectionFailed(deviceAddress);
            }
        }
    }

    /**
     * A missing service or characteristic ends setup with a log entry and no command written. When
     * notifications are unsupported, the descriptor is absent or its write fails to start, the
     * command is written here right away.
     */
    private void setupBluetoothServices(BluetoothGatt gatt) {
        // 请求高优先级连接
        gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);

        // 获取服务
        BluetoothGattService service = gatt.getService(UUID.fromString(serviceId));
        if (service == null) {
            Log.e(TAG, "未找到指定服务");
            return;
        }

        // 获取特征
        BluetoothGattCharacteristic characteristic =
                service.getCharacteristic(UUID.fromString(characteristicId));
        if (characteristic == null) {
            Log.e(TAG, "未找到指定特征");
            return;
        }

        // 设置并启用通知; while the descriptor write is pending, onDescriptorWrite writes the command
        if (!setupCharacteristicNotifications(gatt, characteristic)) {
            // 写入初始数据
            writeCharacteristicData(gatt, characteristic);
        }
    }

    private boolean setupCharacteristicNotifications(BluetoothGatt gatt,
                                                     BluetoothGattCharacteristic characteristic) {
        // Notifications are enabled only if the characteristic supports them.
        // setCharacteristicNotification acts on this side only; the descriptor write enables them
        // on the peripheral. Returns whether that descriptor write was started.
        if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
            gatt.setCharacteristicNotification(characteristic, true);
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(
                    UUID.fromString(DESCRIPTOR_UUID));
            if (descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                return gatt.writeDescriptor(descriptor);
            }
        }
        return false;
    }

    private void writeCharacteristicData(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic) {
        // For example, a command of AB-CD becomes ABCD before it is turned into bytes by the
        // helper.
        String hexValue = command.replace("-", "");
        characteristic.setValue(MD5Example.hexStringToByteArray(hexValue));
        gatt.writeCharacteristic(characteristic);
    }

    /**
     * Masking with 0xFF keeps negative bytes in range: byte -1 gives 255 and prints as FF, and 10
     * prints as 0A. An empty array gives an empty result.
     */
    private String[] bytesToHexArray(byte[] bytes) {
        String[] hexStrings = new String[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            hexStrings[i] = String.format("%02X", bytes[i] & 0xFF);
        }
        return hexStrings;
    }

    // 回调接口定义
    public interface BluetoothScanCallback {
        void onDeviceFound(String name, String address);
    }

    public interface BluetoothScanEndCallback {
        void onScanEnd();
    }

    public interface BluetoothDataCallback {
        void onDataReceived(String[] data);
    }

    /**
     * onDisconnected gets an empty address when the adapter is off. onConnectionFailed covers both
     * a device not found and retries running out.
     */
    public interface BluetoothConnectionCallback {
        void onConnected(String deviceAddress);

        void onDisconnected(String deviceAddress);

        void onConnectionFailed(String deviceAddress);
    }
}
