/*
 * Edits the default device's parameters. Each onResume calls getDeviceConfigData, which asks
 * SettingsViewModel to load the device's settings and feeds its LiveData into the grouped adapter
 * and the loading indicator. The save button reads the edited bean back from the adapter, removes
 * the sosList and PHL entries, and posts the rest with the device id. A successful save (status 1)
 * runs the same load again.
 */
package com.sz90.xl.ui.device.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.sz90.xl.R;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.DeviceInfoBean;
import com.sz90.xl.bean.DeviceSettingBean;
import com.sz90.xl.databinding.ActivityDeviceSettingBinding;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.ui.device.adapter.SettingGroupAdapter;
import com.sz90.xl.ui.device.viewModel.SettingsViewModel;
import com.sz90.xl.util.LoadingManager;
import com.sz90.xl.util.SettingsManager;
import com.sz90.xl.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceSettingActivity extends BaseActivity {
    private ActivityDeviceSettingBinding binding;
    private DeviceInfoBean deviceInfo;
    private LoadingManager loadingManager;
    private SettingsViewModel viewModel;
    private RecyclerView recycler;
    private SettingGroupAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeviceSettingBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        loadingManager = new LoadingManager(this);
        setContentView(binding.getRoot());
        setActionBarTitle(getString(R.string.equipment_parameters_label));
        deviceInfo = SettingsManager.getInstance(this).getDefaultDevice();
        initViews();
        setupListeners();
    }

    private void initViews() {
        adapter = new SettingGroupAdapter();
        recycler = binding.recycler;
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(DeviceSettingActivity.this));
    }

    private void setupListeners() {
        binding.saveSettings.setOnClickListener(v -> saveDeviceConfigData());
    }

    private void getDeviceConfigData() {
        if (deviceInfo != null) {
            // loadData is called before the observers are attached; LiveData still delivers its
            // latest value when observe is called.
            viewModel.loadData(deviceInfo.getDevice_id());
            // The section list and the form data arrive as separate LiveData values and go to the
            // adapter through setList and setData respectively.
            viewModel.getSettingList().observe(this, settingSections -> adapter.setList(settingSections));
            viewModel.getSettingFormData().observe(this, settingFormData -> adapter.setData(settingFormData));
            viewModel.getIsLoading().observe(this, isLoading -> {
                // The indicator follows the view model's loading flag: true opens it and false
                // closes it.
                if (isLoading) {
                    loadingManager.show();
                } else {
                    loadingManager.close();
                }
            });
        }
    }

    private void saveDeviceConfigData() {
        // Without a default device nothing is sent, and the hint asks for a device number instead.
        if (deviceInfo == null) {
            ToastUtil.show(this, getString(R.string.deviceNumberHint));
            return;
        }
        DeviceSettingBean bean = adapter.getData();
        Type type = new TypeToken<Map<String, Object>>() {
        }.getType();
        Gson gson = new Gson();
        // Writing the bean to JSON and reading it back as a map turns each field into an entry
        // keyed by its JSON name; Gson skips null fields by default, so unset fields are left out
        // of the request.
        Map<String, Object> formData = gson.fromJson(gson.toJson(bean), type);
        Log.d("DeviceSettingActivity", "saveDeviceConfigData: " + gson.toJson(formData));
        // Both list keys are removed before sending, so this save never carries PHL, which only
        // the contacts screens send.
        formData.keySet().removeAll(Arrays.asList("sosList", "PHL"));
        Map<String, Object> requestForm = new HashMap<>();
        requestForm.putAll(formData);
        // deviceid is put after putAll, so it replaces any field of the same name copied from the
        // bean.
        requestForm.put("deviceid", deviceInfo.getDevice_id());
        Map<String, Object> map = new HashMap<>();
        map.put("formData", requestForm);
        loadingManager.show();
        RetrofitClient.getApiService().setDeviceConfigData(map).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                loadingManager.close();
                if (response.isSuccessful()) {
                    BaseBean bean = response.body();
                    ToastUtil.show(DeviceSettingActivity.this, bean.getMsg());
                    if (bean.getStatus() == 1) {
                        // Success reloads the settings from the server through the same path that
                        // onResume uses.
                        getDeviceConfigData();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                loadingManager.close();
                ToastUtil.show(DeviceSettingActivity.this, getString(R.string.network_request_timeout));
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the settings every time the screen
        // returns to the foreground.
        getDeviceConfigData();
    }
}
