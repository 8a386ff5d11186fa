/*
 * Lists the binding requests for the default device and lets the user accept or refuse each one.
 * Each onResume calls getDeviceBindingList, which either installs a new adapter or shows the empty
 * placeholder. Tapping an item calls back into OnItemClick, which asks for confirmation before
 * operationDeviceBinding posts the decision. When the server answers with status 1, the list is
 * fetched again so the screen reflects the server's new state. settingsManager and loadingManager
 * are set in onCreate, which runs before the first onResume, so they exist before any request is
 * made.
 */
package com.sz90.xl.ui.device.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sz90.xl.R;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.DeviceApplyBean;
import com.sz90.xl.bean.DeviceInfoBean;
import com.sz90.xl.databinding.ActivityDeviceApplyBinding;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.ui.device.adapter.DeviceApplyAdapter;
import com.sz90.xl.util.LoadingManager;
import com.sz90.xl.util.SettingsManager;
import com.sz90.xl.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 设备申请页面
 * 显示设备绑定申请列表，可以同意或拒绝申请
 */
public class DeviceApplyActivity extends BaseActivity implements DeviceApplyAdapter.OnItemClickListener {
    
    /** 视图绑定对象 */
    private ActivityDeviceApplyBinding binding;
    
    /** 加载管理器 */
    private LoadingManager loadingManager;
    
    /** 设置管理器，用于获取默认设备信息 */
    private SettingsManager settingsManager;

    /**
     * 获取设备绑定申请列表
     * 从服务器获取当前设备的所有绑定申请，并显示在列表中
     */
    private void getDeviceBindingList() {
        // With no default device the request is still sent, carrying an empty device_id rather
        // than being skipped.
        DeviceInfoBean deviceInfoBean = settingsManager.getDefaultDevice();
        Map<String, String> map = new HashMap<>();
        map.put("device_id", deviceInfoBean == null ? "" : deviceInfoBean.getDevice_id());
        // The call is asynchronous, and Retrofit on Android delivers the callback on the main
        // thread, so the views below can be changed directly.
        RetrofitClient.getApiService().getDeviceBindingList(map).enqueue(new Callback<BaseBean<List<DeviceApplyBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<DeviceApplyBean>>> call, Response<BaseBean<List<DeviceApplyBean>>> response) {
                // A non-2xx response changes nothing on screen, so whatever list or placeholder
                // was shown before stays visible.
                if (response.isSuccessful()) {
                    BaseBean<List<DeviceApplyBean>> body = response.body();
                    List<DeviceApplyBean> data = body.getData();
                    if (data != null && !data.isEmpty()) {
                        // A new adapter is built on every successful fetch instead of updating the
                        // old one, so the list is replaced as a whole and this activity is
                        // registered again as its click listener.
                        DeviceApplyAdapter adapter = new DeviceApplyAdapter(data);
                        adapter.setOnItemClickListener(DeviceApplyActivity.this);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        binding.recyclerView.setAdapter(adapter);
                        binding.recyclerView.setLayoutManager(new LinearLayoutManager(DeviceApplyActivity.this));
                        binding.emptyData.setVisibility(View.GONE);
                    } else {
                        // Null data and an empty list are handled the same way: the list is hidden
                        // and the empty placeholder is shown.
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.emptyData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<DeviceApplyBean>>> call, Throwable t) {
                // A transport failure only shows a toast and leaves the current list or
                // placeholder as it was.
                ToastUtil.show(DeviceApplyActivity.this, getString(R.string.network_request_timeout));
            }
        });
    }

    /**
     * 操作设备绑定请求
     * 通过此方法同意(1)或拒绝(0)绑定申请
     * @param d_id 设备ID
     * @param status 处理状态，1表示同意，0表示拒绝
     * @param uid 申请人用户ID
     */
    private void operationDeviceBinding(String d_id, int status, int uid) {
        // The indicator is opened before the request and closed first thing in both callbacks, so
        // each outcome of the call closes it once.
        loadingManager.show();

        // The values have mixed types, hence Object: device_id goes as a string, while status and
        // uid go as integers.
        Map<String, Object> map = new HashMap<>();
        map.put("device_id", d_id);
        map.put("status", status);
        map.put("uid", uid);
        RetrofitClient.getApiService().operationDeviceBinding(map).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                loadingManager.close();
                if (response.isSuccessful()) {
                    BaseBean body = response.body();
                    ToastUtil.show(DeviceApplyActivity.this, body.getMsg());
                    // Only status 1 counts as success and refreshes the list; any other status
                    // just leaves the server's message, which was already shown above.
                    if (body.getStatus() == 1) {
                        getDeviceBindingList();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                loadingManager.close();
                ToastUtil.show(DeviceApplyActivity.this, getString(R.string.network_request_timeout));
            }
        });
    }

    /**
     * Activity创建时调用
     * 初始化视图绑定、设置管理器、加载管理器等基础组件
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeviceApplyBinding.inflate(getLayoutInflater());
        settingsManager = SettingsManager.getInstance(this);
        loadingManager = new LoadingManager(this);
        setContentView(binding.getRoot());
        setActionBarTitle(getString(R.string.watch_application));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the requests every time the screen returns
        // to the foreground, not only when it is first created.
        getDeviceBindingList();
    }

    @Override
    public void OnItemClick(String d_id, int status, int uid) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        // Status 0 picks the refuse wording and any other value picks the accept wording; for
        // example, status 1 shows accept_apply.
        String applyLabel = getString(status == 0 ? R.string.refuse_apply : R.string.accept_apply);
        alertBuilder.setTitle(getString(R.string.warmReminder))
                .setMessage(applyLabel)
                .setNegativeButton(getString(R.string.cancel), null);
        // The cancel button has no listener, so it only dismisses the dialog; only confirm sends
        // the request, passing on the same d_id, status and uid that the adapter supplied.
        alertBuilder.setPositiveButton(getString(R.string.confirm), (dialog, which) -> operationDeviceBinding(d_id, status, uid));
        alertBuilder.create().show();
    }
}
