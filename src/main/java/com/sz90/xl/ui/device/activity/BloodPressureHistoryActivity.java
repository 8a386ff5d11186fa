/*
 * Lists the default device's history records, grouped by year, for the device type passed in the
 * launching intent. onCreate reads deviceType and builds the title from it. initView then sets up
 * the list and calls loadHistoryData, whose response installs a new adapter and toggles the empty
 * view. deviceType is the state shared by the title and the request.
 */
package com.sz90.xl.ui.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sz90.xl.R;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.DeviceInfoBean;
import com.sz90.xl.bean.YearItem;
import com.sz90.xl.databinding.ActivityBloodPressureHistoryBinding;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.ui.device.adapter.ExpandableAdapter;
import com.sz90.xl.util.LoadingManager;
import com.sz90.xl.util.SettingsManager;
import com.sz90.xl.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BloodPressureHistoryActivity extends BaseActivity {

    // 视图绑定
    private ActivityBloodPressureHistoryBinding binding;
    // 设置管理器
    private SettingsManager settingsManager;
    // 加载管理器
    private LoadingManager loadingManager;
    // 设备类型
    private int deviceType;
    // 展开列表
    private RecyclerView recyclerView;

    /**
     * 初始化视图
     */
    private void initView() {
        recyclerView = binding.recyclerView;
        // 设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The layout manager is set before any adapter arrives.
        loadHistoryData();
    }

    /**
     * 从服务器加载历史记录数据
     */
    private void loadHistoryData() {
        // 获取设备信息
        DeviceInfoBean deviceInfo = settingsManager.getDefaultDevice();
        // Without a default device the request is still sent, with an empty device_id.
        String deviceId = deviceInfo == null? "" : deviceInfo.getDevice_id();
        // 创建请求参数
        Map<String, Object> params = new HashMap<>();
        params.put("device_id", deviceId);
        // The key here is device_type, unlike the type key the chart screens send to the view
        // model.
        params.put("device_type", deviceType);
        // 显示加载
        loadingManager.show();
        // 发起请求
        Call<BaseBean<List<YearItem>>> call =
                RetrofitClient.getApiService().getHistoryData(params);
        call.enqueue(new Callback<BaseBean<List<YearItem>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<YearItem>>> call,
                                   Response<BaseBean<List<YearItem>>> response) {
                loadingManager.close();
                // On an error status or a missing body or data, the list and the empty view stay as
                // they were.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null){
                    BaseBean<List<YearItem>> resp = response.body();
                    // 创建适配器并设置到RecyclerView
                    ExpandableAdapter adapter = new ExpandableAdapter(BloodPressureHistoryActivity.this,
                            resp.getData());
                    // Each successful response creates a new ExpandableAdapter, which replaces any
                    // list already shown.
                    recyclerView.setAdapter(adapter);
                    // The empty view becomes visible only for an empty list, not for a failed or
                    // incomplete response.
                    binding.empty.setVisibility(resp.getData().isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<YearItem>>> call, Throwable t) {
                loadingManager.close();
                // Every failure shows the same timeout message, whatever its cause.
                ToastUtil.show(BloodPressureHistoryActivity.this, getString(R.string.network_request_timeout));
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化视图绑定
        binding = ActivityBloodPressureHistoryBinding.inflate(getLayoutInflater());
        settingsManager = SettingsManager.getInstance(this);
        loadingManager = new LoadingManager(this);

        setContentView(binding.getRoot());
        // A missing extra gives 0, which selects the first title.
        Intent intent = getIntent();
        // 获取设备类型
        deviceType = intent.getIntExtra("deviceType",0);
        // 设置标题
        String[] titles = {getString(R.string.bloodSugar),
                getString(R.string.bloodPressure),
                getString(R.string.heart_rate_label),
                getString(R.string.sleep) ,
                getString(R.string.blood_oxygen_label),
                "",
                "",
                getString(R.string.temperature_label),
                "",
                getString(R.string.steps_label)};
        String historyLabel = getString(R.string.history_record);
        // deviceType indexes titles directly, so it must be between 0 and 9. For example, 4 gives
        // the blood-oxygen label followed by the history label, while 5, 6 and 8 give the history
        // label alone.
        setActionBarTitle(titles[deviceType]+historyLabel);

        // 初始化视图
        initView();
    }
}
