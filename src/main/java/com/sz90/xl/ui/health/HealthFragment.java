/*
 * Shows the default device's health readings in a two-column staggered grid and opens a detail
 * activity for the tapped reading type. onViewCreated runs initViews, which reads the stored
 * default device and hooks the shared Bluetooth manager's callbacks, then initViewModel, then
 * loadHealthData, which observes the view model's list and installs a fresh adapter on each
 * emission. onResume redraws the connection status and asks the view model to reload for the
 * device id, and every Bluetooth data event triggers the same reload. isInitialLoad keeps the
 * loading dialog to the first load: refreshes show it until the first emission closes it.
 */
package com.sz90.xl.ui.health;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sz90.xl.R;
import com.sz90.xl.bean.DeviceInfoBean;
import com.sz90.xl.bean.HealthBean;
import com.sz90.xl.databinding.FragmentHealthBinding;
import com.sz90.xl.network.ApplicationClass;
import com.sz90.xl.ui.device.activity.BloodOxygenActivity;
import com.sz90.xl.ui.device.activity.BloodPressureActivity;
import com.sz90.xl.ui.device.activity.BloodSugarActivity;
import com.sz90.xl.ui.device.activity.HeartRateActivity;
import com.sz90.xl.ui.device.activity.SleepActivity;
import com.sz90.xl.ui.device.activity.StepStatisticsActivity;
import com.sz90.xl.ui.device.activity.TemperatureActivity;
import com.sz90.xl.ui.health.activity.BluetoothScanActivity;
import com.sz90.xl.ui.health.adapter.HealthAdapter;
import com.sz90.xl.ui.health.model.BluetoothConnectionManager;
import com.sz90.xl.ui.health.viewmodel.HealthViewModel;
import com.sz90.xl.util.LoadingManager;
import com.sz90.xl.util.SettingsManager;

import java.util.HashMap;
import java.util.Map;

public class HealthFragment extends Fragment implements HealthAdapter.OnItemClickListener {

    private FragmentHealthBinding binding;
    private BluetoothConnectionManager bluetoothConnectionManager;

    /**
     * Filled by the initializer block of an anonymous HashMap subclass; it covers all seven
     * HealthType codes, and any other code falls to the warning in OnItemClick.
     */
    private static final Map<Integer, Class<? extends Activity>> ACTIVITY_MAP =
            new HashMap<Integer, Class<? extends Activity>>() {{
                put(HealthType.HEART_RATE, HeartRateActivity.class);
                put(HealthType.BLOOD_PRESSURE, BloodPressureActivity.class);
                put(HealthType.BLOOD_SUGAR, BloodSugarActivity.class);
                put(HealthType.BLOOD_OXYGEN, BloodOxygenActivity.class);
                put(HealthType.TEMPERATURE, TemperatureActivity.class);
                put(HealthType.STEPS, StepStatisticsActivity.class);
                put(HealthType.SLEEP, SleepActivity.class);
            }};


    private HealthViewModel viewModel;
    private SettingsManager settingsManager;
    private DeviceInfoBean device;
    private RecyclerView recyclerView;
    private LoadingManager loadingManager;
    /**
     * Stays true until the first observed emission; it gates both showing and closing the loading
     * dialog.
     */
    private boolean isInitialLoad = true;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHealthBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initViewModel();
        loadHealthData();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateConnectionStatusUI();
        refreshHealthData();
    }

    @Override
    public void OnItemClick(HealthBean bean) {
        // Example: a bean of type 9 resolves to StepStatisticsActivity; a type with no entry
        // yields null and only logs.
        Class<? extends Activity> activityClass = ACTIVITY_MAP.get(bean.getType());
        if (activityClass != null) {
            startActivity(new Intent(requireContext(), activityClass));
        } else {
            Log.w("HealthItemClick", "不支持的健康类型: " + bean.getType());
        }
    }

    private void initViews() {
        recyclerView =  binding.healthRecyclerView;
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        settingsManager = SettingsManager.getInstance(requireContext());
        // May be null, in which case refreshHealthData loads nothing and the disconnect path skips
        // clearing a stored address.
        device = settingsManager.getDefaultDevice();
        // Runs before bluetoothConnectionManager is assigned below, so the null check shows the
        // not-connected state until onResume redraws.
        updateConnectionStatusUI();

        // 初始化蓝牙连接
        bluetoothConnectionManager = ApplicationClass.getInstance().getBluetoothConnectionManager();


        // Each connection event posts a full redraw to the UI thread with runOnUiThread, so views
        // are touched only there, whichever thread the manager calls from.
        bluetoothConnectionManager.setConnectionCallback(new BluetoothConnectionManager.BluetoothConnectionCallback() {
            @Override
            public void onConnected(String deviceAddress) {
                requireActivity().runOnUiThread(() -> updateConnectionStatusUI());
            }

            @Override
            public void onDisconnected(String deviceAddress) {
                requireActivity().runOnUiThread(() -> updateConnectionStatusUI());
            }

            @Override
            public void onConnectionFailed(String deviceAddress) {
                requireActivity().runOnUiThread(() -> updateConnectionStatusUI());
            }
        });
        bluetoothConnectionManager.setDataCallback(new BluetoothConnectionManager.BluetoothDataCallback() {
            @Override
            public void onDataReceived(String[] data) {

                // The received values are not read; any data event reloads the whole list through
                // the view model by device id.
                requireActivity().runOnUiThread(() -> refreshHealthData());
            }
        });

        if(device != null){
            // Type 14 shows the operate view and other types hide it; with no default device the
            // layout's own visibility stays.
            if (device.getD_type() == 14){
                binding.showOperateView.setVisibility(View.VISIBLE);
            }else {
                binding.showOperateView.setVisibility(View.GONE);
            }
        }

    }




    private void updateConnectionStatusUI() {
        boolean connected = bluetoothConnectionManager != null
                && bluetoothConnectionManager.isConnected();
        String connectStatus = getString(connected ? R.string.device_connected : R.string.device_notConnected);
        String buttonText = getString(connected ? R.string.disconnect : R.string.connect);

        binding.deviceId.setText(connectStatus);
        binding.connectButton.setText(buttonText);

        if (connected) {
            binding.connectButton.setBackgroundColor(getResources().getColor(R.color.red));
        }else {
            binding.connectButton.setBackgroundColor(getResources().getColor(R.color.primaryColor));
        }

        // The listener is replaced on every redraw and captures connected from this call, so a tap
        // acts on the state shown at the last redraw.
        binding.connectButton.setOnClickListener(v -> {
            if (connected) {
                if (device != null) {
                    // The saved address for this device is cleared before disconnecting, and the
                    // UI is redrawn right away instead of waiting for onDisconnected.
                    settingsManager.clearDeviceMacAddress(device.getDevice_id());
                }
                bluetoothConnectionManager.disconnect();
                updateConnectionStatusUI();

            }else {
                startActivity(new Intent(getContext(), BluetoothScanActivity.class));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The manager outlives this view: its callbacks set in initViews are released with it.
        bluetoothConnectionManager.setConnectionCallback(null);
        bluetoothConnectionManager.setDataCallback(null);
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(HealthViewModel.class);
        loadingManager = new LoadingManager(requireContext());
    }

    private void loadHealthData() {
        // Tied to the view lifecycle owner so the observer stops with the view and is not doubled
        // when the view is recreated.
        viewModel.getData().observe(getViewLifecycleOwner(), healthData -> {
            // 关闭加载对话框（仅首次加载时关闭）
            if (isInitialLoad) {
                loadingManager.close();
                isInitialLoad = false;
            }

            // A null list keeps the current adapter; a non-null one replaces it with a fresh
            // adapter whose click listener is reset to this fragment.
            if (healthData != null) {
                HealthAdapter adapter = new HealthAdapter(requireContext(), healthData);
                adapter.setOnItemClickListener(this);
                recyclerView.setAdapter(adapter);
            }
        });
    }

    private void refreshHealthData() {
        // With no default device or no id, nothing loads and the dialog is never shown.
        if (device != null && device.getDevice_id() != null) {
            // 显示加载对话框（仅首次加载时显示）
            if (isInitialLoad) {
                // Shown on each refresh until the first emission arrives, because the flag is
                // cleared only in the observer.
                loadingManager.show();
            }

            viewModel.loadData(device.getDevice_id());
        }
    }


}
