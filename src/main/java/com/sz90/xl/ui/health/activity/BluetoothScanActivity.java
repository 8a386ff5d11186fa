/*
 * Shows a Bluetooth scan screen: it checks runtime permissions and whether the adapter is on,
 * starts a scan through the app-wide BluetoothConnectionManager, and lists each newly found
 * address in a RecyclerView. Manager callbacks drive the UI: scan results append rows, scan end
 * resets the radar and button, and a successful connection closes the screen. In parallel, two
 * Retrofit requests fetch the service and characteristic ids, the command, and the device name,
 * and pass them into the manager before any connection. One button toggles between start and stop
 * by swapping its click listener, text and colour on every state change.
 */
package com.sz90.xl.ui.health.activity;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sz90.xl.R;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.BluetoothBean;
import com.sz90.xl.bean.BluetoothItem;
import com.sz90.xl.bean.DeviceInfoBean;
import com.sz90.xl.databinding.ActivityBluetoothScanBinding;
import com.sz90.xl.network.ApplicationClass;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.ui.health.adapter.BluetoothDeviceAdapter;
import com.sz90.xl.ui.health.model.BluetoothConnectionManager;
import com.sz90.xl.ui.health.model.BluetoothDeviceModel;
import com.sz90.xl.util.SettingsManager;
import com.sz90.xl.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adapter calls back into onDeviceConnect when a listed device is tapped, so this activity
 * both scans and starts connections.
 */
public class BluetoothScanActivity extends BaseActivity implements BluetoothDeviceAdapter.OnDeviceClickListener {
    private static final String TAG = "BluetoothScanActivity";
    private static final long SCAN_DURATION = 10000; // 10秒扫描时长
    /**
     * Matched in onRequestPermissionsResult so that only this screen's own request can start a
     * scan.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Backing list shared by reference with deviceAdapter; rows are only appended, and
     * addDeviceToList keeps at most one entry per MAC address.
     */
    private final List<BluetoothDeviceModel> deviceList = new ArrayList<>();

    private ActivityBluetoothScanBinding binding;
    private Animation radarAnimation;
    private BluetoothConnectionManager bluetoothConnectionManager;
    private BluetoothDeviceAdapter deviceAdapter;
    private SettingsManager settingsManager;
    private ActivityResultLauncher<Intent> enableBluetoothLauncher;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBluetoothScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The manager must exist before the receiver and button can call startBluetoothScan, which
        // returns early on a null manager.
        initBluetoothConnectionManager();
        registerBluetoothStateReceiver();
        // registerForActivityResult has to run during creation, before the activity is started, so
        // the launcher is ready when requestEnableBluetooth launches it.
        initActivityResultLaunchers();
        initUI();
        // Both network calls run asynchronously while permissions are checked, so a scan may begin
        // before the manager has its ids, command or device name.
        getBluetoothDeviceData();
        getBluetoothDevice();
        // 先检查权限，权限就绪后再启动扫描
        checkAndRequestPermissions();
    }

    private void initBluetoothConnectionManager(){
        bluetoothConnectionManager = ApplicationClass.getInstance().getBluetoothConnectionManager();

        // Invoked once per scan result; addDeviceToList filters repeats and posts the list refresh
        // to the UI thread.
        bluetoothConnectionManager.setScanCallback((deviceName,macAddress) -> addDeviceToList(deviceName,macAddress));
        bluetoothConnectionManager.setScanEndCallback(new BluetoothConnectionManager.BluetoothScanEndCallback() {
            @Override
            public void onScanEnd() {
                // Scan end can come from the manager off the main thread, so view changes are
                // posted; the button goes back to its start state.
                runOnUiThread(() -> {
                    binding.radarImage.clearAnimation();
                    binding.reconnect.setText(getString(R.string.start_scan));
                    binding.reconnect.setBackgroundColor(getResources().getColor(R.color.primaryColor));
                    binding.reconnect.setOnClickListener(v -> startBluetoothScan());
                });
            }
        });
        bluetoothConnectionManager.setConnectionCallback(new BluetoothConnectionManager.BluetoothConnectionCallback() {
            @Override
            public void onConnected(String macAddress) {
                runOnUiThread(() -> {
                    updateConnectStatus(macAddress, true);
                    // A successful connection ends the screen right after the status toast and row
                    // update are posted.
                    finish();
                });
            }

            @Override
            public void onDisconnected(String macAddress) {
                runOnUiThread(() -> {
                    updateConnectStatus(macAddress, false);
                });
            }

            @Override
            public void onConnectionFailed(String macAddress) {
                runOnUiThread(() -> {
                    // A failed connection is only logged; the list and button keep their current
                    // state.
                    Log.e(TAG, "onConnectionFailed");
                });
            }
        });
    }


    private void initActivityResultLaunchers() {
        enableBluetoothLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // RESULT_OK means the user turned Bluetooth on from the system prompt, so
                    // scanning is retried; a refusal only logs.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Log.i(TAG, "onReceive: 蓝牙启动！");
                        runOnUiThread(this::startBluetoothScan);
                    }else {
                        Log.i(TAG, "onReceive: 蓝牙关闭！");
                    }
                }
        );
    }

    /**
     * 蓝牙状态监听
     */
    private final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                // A missing extra defaults to ERROR, which matches no case and is ignored.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_ON:
                        Log.i(TAG, "onReceive: 蓝牙已开启，准备开始扫描");
                        // 在收到蓝牙开启广播后再次尝试扫描
                        runOnUiThread(BluetoothScanActivity.this::startBluetoothScan);
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        // Bluetooth turned off while this screen is alive immediately prompts the
                        // user to turn it back on.
                        requestEnableBluetooth();
                        Log.i(TAG, "onReceive: 蓝牙已关闭");
                        break;
                }
            }
        }
    };

    private void registerBluetoothStateReceiver() {
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registered in onCreate and unregistered in onDestroy, so state changes are tracked for
        // the whole activity lifetime.
        registerReceiver(bluetoothStateReceiver, filter);
    }
    private void requestEnableBluetooth() {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        enableBluetoothLauncher.launch(enableBtIntent);
    }


    private void initUI() {
        settingsManager = SettingsManager.getInstance(this);

        deviceAdapter = new BluetoothDeviceAdapter(deviceList, this);
        radarAnimation = AnimationUtils.loadAnimation(BluetoothScanActivity.this, R.anim.radar_scan);

        binding.deviceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.deviceRecyclerView.setAdapter(deviceAdapter);

        binding.reconnect.setOnClickListener(v -> startBluetoothScan());
    }

    private void addDeviceToList(String deviceName, String macAddress) {
        // Linear search by address: if the same MAC is reported twice, the second report is
        // dropped. A null name falls back to the scan title string.
        if (deviceList.stream().noneMatch(d -> d.getAddress().equals(macAddress))) {
            deviceList.add(new BluetoothDeviceModel(
                    deviceName != null ? deviceName : getString(R.string.bluetooth_scan_title),
                    macAddress
            ));
            // 使用 runOnUiThread 刷新列表
            runOnUiThread(() -> {
                // The new row is always the last element, so after three devices the insert
                // position is 2.
                deviceAdapter.notifyItemInserted(deviceList.size() - 1);
                checkEmptyState();
            });
        }
    }

    private void checkEmptyState() {
        runOnUiThread(() -> {
            boolean isEmpty = deviceList.isEmpty();
            // The list and the empty-state view are kept mutually exclusive: exactly one is
            // visible.
            binding.deviceRecyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            binding.emptyStateView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        });
    }

    private void checkAndRequestPermissions() {
        // Collects only permissions not yet granted; below API 31 this can be fine location alone,
        // on API 31 and above it may also include the three Bluetooth permissions.
        List<String> permissionsToRequest = new ArrayList<>();
        
        // 基础定位权限检查
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) 
                != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        
        // API 31+ 蓝牙权限检查
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            addBluetoothPermissions(permissionsToRequest);
        }
        
        // 执行权限请求
        if (!permissionsToRequest.isEmpty()) {
            ActivityCompat.requestPermissions(
                this,
                permissionsToRequest.toArray(new String[0]),
                PERMISSION_REQUEST_CODE
            );
        } else {
            // 已授予所有必要权限
            startBluetoothScan();
        }
    }

    /**
     * 添加蓝牙相关权限请求
     */
    private void addBluetoothPermissions(List<String> permissions) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_ADVERTISE) 
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.BLUETOOTH_ADVERTISE);
        }
        
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) 
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT);
        }
        
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) 
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.BLUETOOTH_SCAN);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 权限全部授予后开始扫描
        if (requestCode == PERMISSION_REQUEST_CODE && Arrays.stream(grantResults).allMatch(r -> r == PackageManager.PERMISSION_GRANTED)) {
            startBluetoothScan();
        }
    }

    @Override
    public void onDeviceConnect(String macAddress) {
        // Scanning is stopped before connecting, which also resets the radar and button to the
        // start state.
        stopBluetoothScan();
        connectToDevice(macAddress);
    }

    /**
     * 获取蓝牙设备指令
     */
    private void getBluetoothDeviceData() {
        // Without a default device the command request is skipped and a toast is shown, so the
        // manager keeps whatever ids and command it already holds.
        DeviceInfoBean defaultDevice = SettingsManager.getInstance(this).getDefaultDevice();
        if (defaultDevice == null) {
            ToastUtil.show(this, getString(R.string.device_empty));
            return;
        }
        Map<String, Object> requestBodyMap = new HashMap<>();
        Map<String, Object> deviceInfoMap = new HashMap<>();
        requestBodyMap.put("type", 0);
        deviceInfoMap.put("device_id", defaultDevice.getDevice_id());
        // Fixed values sent with the device id in the nested device object.
        deviceInfoMap.put("m_id", 10);
        requestBodyMap.put("device", deviceInfoMap);
        Call<BaseBean<BluetoothBean>> call = RetrofitClient.getApiService().getBluetoothDeviceData(requestBodyMap);
        call.enqueue(new Callback<BaseBean<BluetoothBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<BluetoothBean>> call, @NonNull Response<BaseBean<BluetoothBean>> response) {
                // Requires both an HTTP success and a body status of 1 before the manager's
                // service, characteristic and command are replaced.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 1) {
                    BluetoothBean bluetoothBean = response.body().getData();
                    bluetoothConnectionManager.setServiceAndCharacteristicId(bluetoothBean.getServiceId(), bluetoothBean.getCharacteristicId());
                    bluetoothConnectionManager.setCommand(bluetoothBean.getCommand());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<BluetoothBean>> call, @NonNull Throwable t) {
                Log.e(TAG, "获取蓝牙数据失败", t);
            }
        });
    }
    private void getBluetoothDevice() {
        Map<String, Object> requestBodyMap = new HashMap<>();
        // The store id is sent as a string, not a number.
        requestBodyMap.put("store_id", "13");
        Call<BaseBean<BluetoothItem>> call = RetrofitClient.getApiService().getBluetoothDeviceInfo(requestBodyMap);

        call.enqueue(new Callback<BaseBean<BluetoothItem>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<BluetoothItem>> call, @NonNull Response<BaseBean<BluetoothItem>> response) {
                // Unlike the command request, the body's status is not checked here; any
                // successful response with data sets the device name from blue_mark.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    BluetoothItem bluetoothItem = response.body().getData();
                    bluetoothConnectionManager.setDeviceName(bluetoothItem.getBlue_mark());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<BluetoothItem>> call, @NonNull Throwable t) {

            }
        });
    }

    private void connectToDevice(String macAddress) {
        bluetoothConnectionManager.connectToDevice(macAddress);
    }

    private void startBluetoothScan() {
        // 确保蓝牙已开启
        if (bluetoothConnectionManager == null) {
            Log.e(TAG, "蓝牙连接管理器未初始化");
            return;
        }
        // Null when the device has no Bluetooth hardware; scanning then gives up after logging.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            Log.e(TAG, "蓝牙不可用");
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            Log.e(TAG, "蓝牙未开启，请求开启蓝牙");
            // Starting is deferred to the enable prompt result or the STATE_ON broadcast, both of
            // which call back into this method.
            requestEnableBluetooth();
            return;
        }
        // 启动扫描动画及开始扫描
        binding.radarImage.startAnimation(radarAnimation);
        // The animation starts before the scan, and the end callback clears it again when the
        // manager reports scan end.
        bluetoothConnectionManager.startScan();

        binding.reconnect.setText(R.string.stop_scan);
        binding.reconnect.setBackgroundColor(getResources().getColor(R.color.red));

        // From now on the same button stops the scan, until stop or scan end restores the start
        // listener.
        binding.reconnect.setOnClickListener(v -> stopBluetoothScan());
    }

    private void updateConnectStatus(String macAddress, boolean  connectStatus) {
        // Connection callbacks are already posted to the UI thread; this second post also lets
        // callers on other threads use it.
        runOnUiThread(() -> {
            ToastUtil.show(this, getString(connectStatus ? R.string.connection_success : R.string.connection_error));
            deviceAdapter.updateConnectStatus(macAddress, connectStatus);
        });
    }

    private void stopBluetoothScan() {
        // A null animation means initUI has not run yet, so there are no views to reset.
        if (bluetoothConnectionManager == null || radarAnimation == null) {
            return;
        }
        binding.radarImage.clearAnimation();
        bluetoothConnectionManager.stopScan();

        binding.reconnect.setText(getString(R.string.start_scan));
        binding.reconnect.setBackgroundColor(getResources().getColor(R.color.primaryColor));
        binding.reconnect.setOnClickListener(v -> startBluetoothScan());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running scan first so the shared manager does not keep scanning after the
        // screen is gone. The receiver field is final and initialised, so the null check always
        // passes.
        stopBluetoothScan();
        if (bluetoothStateReceiver != null) {
            unregisterReceiver(bluetoothStateReceiver);
        }
    }
}
