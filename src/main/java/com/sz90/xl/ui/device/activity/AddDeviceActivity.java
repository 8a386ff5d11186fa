package com.sz90.xl.ui.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.sz90.xl.R;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.databinding.ActivityAddDeviceBinding;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.util.LoadingManager;
import com.sz90.xl.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Binds a watch to the account from the number, name and SIM number typed in, then opens the
 * success screen. There is no code scanner here, so qrCode has no action.
 */
public class AddDeviceActivity extends BaseActivity {
    private ActivityAddDeviceBinding binding;
    private LoadingManager loadingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddDeviceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setActionBarTitle(getString(R.string.addWatch));
        loadingManager = new LoadingManager(this);
        binding.bingDevice.setOnClickListener(v -> userBoundDevice());
    }

    /**
     * The number and the name are required; the SIM number may stay empty, as the device screens
     * show it as not completed then.
     */
    private void userBoundDevice() {
        String deviceId = binding.deviceNumber.getText().toString().trim();
        String name = binding.deviceName.getText().toString().trim();
        String phone = binding.simNumber.getText().toString().trim();
        if (TextUtils.isEmpty(deviceId)) {
            ToastUtil.show(this, getString(R.string.deviceNumberHint));
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(this, getString(R.string.editViewNameHint));
            return;
        }
        loadingManager.show();
        // The same keys the device details use for these fields.
        Map<String, Object> map = new HashMap<>();
        map.put("device_id", deviceId);
        map.put("d_name", name);
        map.put("d_phone", phone);
        RetrofitClient.getApiService().userBoundDevice(map).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean> call, @NonNull Response<BaseBean> response) {
                loadingManager.close();
                if (response.isSuccessful() && response.body() != null) {
                    BaseBean result = response.body();
                    ToastUtil.show(AddDeviceActivity.this, result.getMsg());
                    // Only status 1 leaves for the success screen; otherwise the form stays.
                    if (result.getStatus() == 1) {
                        startActivity(new Intent(AddDeviceActivity.this, BingSuccessActivity.class));
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean> call, @NonNull Throwable t) {
                loadingManager.close();
                ToastUtil.show(AddDeviceActivity.this, getString(R.string.network_request_timeout));
            }
        });
    }
}
