/*
 * Shows one contact from a list passed in through the Intent and deletes it from the device's
 * stored contacts. onCreate decodes the JSON list in the "data" extra and displays the entry at
 * "position". The delete button calls setDeviceConfigData, which sends every other entry back as
 * the new PHL list. The screen closes once the server reports status 1.
 */
package com.sz90.xl.ui.device.activity;

import android.os.Bundle;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.sz90.xl.R;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.DeviceInfoBean;
import com.sz90.xl.bean.DeviceSettingBean;
import com.sz90.xl.databinding.ActivityDeviceContactsDetailsBinding;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.util.LoadingManager;
import com.sz90.xl.util.SettingsManager;
import com.sz90.xl.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceContactsDetailsActivity extends BaseActivity {
    private ActivityDeviceContactsDetailsBinding binding;
    private SettingsManager settingsManager;
    private LoadingManager loadingManager;
    private List<DeviceSettingBean.PHLBean> list;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeviceContactsDetailsBinding.inflate(getLayoutInflater());
        settingsManager = SettingsManager.getInstance(this);
        loadingManager = new LoadingManager(this);
        setContentView(binding.getRoot());
        setActionBarTitle(getString(R.string.contactsDetails));
        // The position defaults to 0 when the extra is missing, and it must be a valid index into
        // the decoded list, or list.get throws IndexOutOfBoundsException.
        position = getIntent().getIntExtra("position", 0);

        String json = getIntent().getStringExtra("data");
        Type listType = new TypeToken<List<DeviceSettingBean.PHLBean>>() {
        }.getType();
        // Gson returns null for a null string, so a missing "data" extra leaves list null: the
        // fields stay blank, and delete then closes the screen.
        list = new Gson().fromJson(json, listType);
        if (list != null) {
            DeviceSettingBean.PHLBean bean = list.get(position);
            binding.name.setText(bean.getName());
            binding.phone.setText(bean.getPhone());
        }
        binding.delete.setOnClickListener(v -> setDeviceConfigData());
    }

    public void setDeviceConfigData() {
        DeviceInfoBean deviceInfoBean = settingsManager.getDefaultDevice();
        // A missing device or a missing list ends the activity after the toast, without sending
        // any request.
        if (deviceInfoBean == null || list == null) {
            ToastUtil.show(this, getString(R.string.device_empty));
            finish();
            return;
        }
        loadingManager.show();
        // The entry is removed from a copy, so a failed save leaves the list as it was for another try.
        List<DeviceSettingBean.PHLBean> remaining = new ArrayList<>(list);
        remaining.remove(position);
        Map<String, Object> formData = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        // PHL is sent as the list object and is serialized with the request body; for example,
        // three contacts with position 1 send the first and the third.
        formData.put("PHL", remaining);
        formData.put("deviceid", deviceInfoBean.getDevice_id());
        map.put("formData", formData);
        RetrofitClient.getApiService().setDeviceConfigData(map).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                loadingManager.close();
                if (response.isSuccessful()) {
                    BaseBean bean = response.body();
                    ToastUtil.show(DeviceContactsDetailsActivity.this, bean.getMsg());
                    // Only status 1 closes the screen; any other status leaves it open, showing
                    // the server's message.
                    if (bean.getStatus() == 1) {
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // A transport failure only closes the indicator: no message is shown and the
                // screen stays open.
                loadingManager.close();
            }
        });
    }
}
