/*
 * Lists the user's devices page by page and lets the user make one the default. onCreate requests
 * a default device through getUserDevice when none is saved, then loads page 1. A scroll listener
 * requests further pages as the end nears. page, isLoading and hasMoreData are shared by the
 * scroll listener and getUserDeviceList, so only one page request is in flight and paging stops
 * once the server reports next_page 0. Choosing a different device goes through switchDevice,
 * which disconnects Bluetooth and calls the switch API. On success it saves the device, broadcasts
 * ACTION_DEVICE_SWITCHED and closes the screen.
 */
package com.sz90.xl.ui.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.sz90.xl.R;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.DeviceInfoBean;
import com.sz90.xl.bean.DeviceListBean;
import com.sz90.xl.databinding.ActivitySwitchDeviceBinding;
import com.sz90.xl.network.ApplicationClass;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.ui.device.adapter.DeviceListAdapter;
import com.sz90.xl.ui.health.model.BluetoothConnectionManager;
import com.sz90.xl.util.LoadingManager;
import com.sz90.xl.util.SettingsManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SwitchDeviceActivity extends BaseActivity implements DeviceListAdapter.OnItemClickListener {
    // View binding for accessing UI components
    private ActivitySwitchDeviceBinding binding;
    // Adapter for device list display
    private DeviceListAdapter adapter;
    // List of user devices
    private List<DeviceInfoBean> list;
    // 设置管理器
    private SettingsManager settingsManager;
    // 加载管理器
    private LoadingManager loadingManager;

    /**
     * The next page to request. It starts at 1 and is then replaced by the server's next_page
     * value.
     */
    private int page = 1;

    /**
     * Set while a page request is in flight, so scroll events cannot start a second one.
     */
    private boolean isLoading = false;

    /**
     * Becomes false once the server reports next_page 0, after which no further pages are
     * requested.
     */
    private boolean hasMoreData = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Initialize the activity
        super.onCreate(savedInstanceState);

        binding = ActivitySwitchDeviceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 设置ActionBar标题
        setActionBarTitle(getString(R.string.switch_watches_title));

        // 初始化设备详细信息
        settingsManager = SettingsManager.getInstance(this);
        // This request runs alongside the list request. The list callback reads the default device
        // when it arrives, so whether a device is marked as default depends on which response
        // lands first.
        if(settingsManager.getDefaultDevice() == null){
            getUserDevice();
        }

        loadingManager = new LoadingManager(this);

        // 初始化显示用户设备列表
        getUserDeviceList();

        // 给RecyclerView添加滚动监听器实现触底加载
        binding.deviceListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // This assumes a LinearLayoutManager, which is the type set when the adapter is
                // first attached.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                if (!isLoading && hasMoreData) {
                    // 如果已经滚到底部，则加载下一页
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount - 5
                            && firstVisibleItemPosition >= 0) {
                        getUserDeviceList();
                    }
                }
            }
        });
    }

    private void getUserDevice(){
        Map<String, String> params = new HashMap<>();
        params.put("store_id", "13");

        RetrofitClient.getApiService().getUserDevice(params).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean> call, @NonNull Response<BaseBean> response) {
                // 调用接口成功则保存为默认设备
                if(response.isSuccessful() && response.body() != null && response.body().getStatus() == 1){
                    BaseBean bean = response.body();
                    String jsonString = new Gson().toJson(bean.getData());
                    settingsManager.setDefaultDevice(jsonString);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean> call, @NonNull Throwable t) {
                // Log exception in case of failure
                Log.e("onFailure: ", "Network request timeout");
            }
        });
    }

    // 获取用户设备列表
    public void getUserDeviceList() {
        // The same guard as in the scroll listener. It also covers the call from onCreate and
        // stops duplicate or past-the-end requests.
        if (isLoading || !hasMoreData) {
            return;
        }

        isLoading = true;

        Map<String, Object> params = new HashMap<>();
        params.put("page", page);

        // 调用获取用户设备列表接口
        RetrofitClient.getApiService().getUserDeviceList(params).enqueue(new Callback<BaseBean<DeviceListBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<DeviceListBean>> call, @NonNull Response<BaseBean<DeviceListBean>> response) {
                // Cleared on every response, successful or not, so a later scroll can retry. page
                // is unchanged on failure, so a retry asks for the same page.
                isLoading = false;
                // 调用接口是否成功 成功则展示设备列表
                if (response.isSuccessful() && response.body() != null) {
                    BaseBean<DeviceListBean> bean = response.body();
                    if (bean.getStatus() == 1) {
                        // 处理返回的设备数据
                        List<DeviceInfoBean> devices = bean.getData().getData();
                        // Page 1 replaces list with the server's list. Later pages append to that
                        // same list object, which is the one handed to the adapter.
                        if (page == 1) {
                            list = devices;
                        } else {
                            list.addAll(devices);
                        }

                        // 更新页码 如果是0则为最后一页
                        page = bean.getData().getNext_page();
                        // Example: next_page 3 sets page to 3 and keeps hasMoreData true.
                        // next_page 0 stops paging.
                        hasMoreData = page == 0 ? false : true;

                        // 获取默认设备
                        DeviceInfoBean defaultDevice = settingsManager.getDefaultDevice();
                        String defaultDeviceId = defaultDevice == null ? "" : defaultDevice.getDevice_id();

                        // 如果适配器为空则初始化
                        if(adapter == null) {
                            adapter = new DeviceListAdapter(SwitchDeviceActivity.this, list, defaultDeviceId);
                            adapter.setOnItemClickListener(SwitchDeviceActivity.this);
                            binding.deviceListView.setLayoutManager(new LinearLayoutManager(SwitchDeviceActivity.this));
                            binding.deviceListView.setAdapter(adapter);
                        } else {
                            // 否则刷新列表
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<DeviceListBean>> call, @NonNull Throwable t) {
                isLoading = false;
            }
        });
    }

    // 切换设备API
    private void switchDevice(DeviceInfoBean deviceInfoBean) {
        // A null device is ignored: no disconnect, no loading indicator, no request.
        if(deviceInfoBean != null) {
            // 切换设备时 断开蓝牙连接
            disconnectBluetoothConnection();
            loadingManager.show();

            Map<String, Object> params = new HashMap<>();
            params.put("device_id", deviceInfoBean.getDevice_id());

            // 调用切换设备接口
            RetrofitClient.getApiService().switchDevice(params).enqueue(new Callback<BaseBean>() {
                @Override
                public void onResponse(@NonNull Call<BaseBean> call, @NonNull Response<BaseBean> response) {
                    // The loading indicator is closed on both the response and failure paths, so
                    // it is never left showing.
                    loadingManager.close();
                    // 调用接口是否成功 成功则保存设备并返回
                    if (response.isSuccessful() && response.body() != null) {
                        BaseBean bean = response.body();
                        if (bean.getStatus() == 1) {
                            // 保存选择的设备为默认设备
                            String jsonString = new Gson().toJson(deviceInfoBean);
                            // The chosen device is saved as JSON before the broadcast goes out.
                            // The activity then finishes and returns to the previous screen.
                            settingsManager.setDefaultDevice(jsonString);
                            sendBroadcast(new Intent("ACTION_DEVICE_SWITCHED"));
                            finish(); // 返回上一页
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseBean> call, @NonNull Throwable t) {
                    loadingManager.close();
                }
            });
        }
    }

    // 断开蓝牙连接
    private void disconnectBluetoothConnection() {
        BluetoothConnectionManager bluetoothConnectionManager = ApplicationClass.getInstance().getBluetoothConnectionManager();
        // disconnect is only called when a connection is active.
        if (bluetoothConnectionManager.isConnected()) {
            bluetoothConnectionManager.disconnect();
        }
    }

    @Override
    public void OnItemClick(int position, DeviceInfoBean deviceInfoBean) {
        // Handle device selection
        try {
            DeviceInfoBean defaultDevice = settingsManager.getDefaultDevice();
            // 如果当前为空则切换设备为该设备
            if(defaultDevice == null){
                switchDevice(deviceInfoBean);
                return;
            }
            // Tapping the current default does nothing. Any other device opens a confirmation
            // dialog: confirm runs switchDevice, and cancel has no action.
            if(!deviceInfoBean.getDevice_id().equals(defaultDevice.getDevice_id())){
                new XPopup.Builder(this)
                    .asConfirm(
                        getString(R.string.switch_watches_title),
                        getString(R.string.switchWatchesTips),
                        getString(R.string.cancel),
                        getString(R.string.confirm),
                    () -> switchDevice(deviceInfoBean),
                    null,
                    false
                ).show();
            }
        }catch (Exception e){
            // Any exception is logged and then rethrown wrapped in a RuntimeException, so it still
            // propagates out of the click handler.
            Log.e("切换设备失败: ", e.getMessage());
            throw new RuntimeException(e);
        }
    }
}
