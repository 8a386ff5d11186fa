/*
 * Confirms and performs unbinding of the default device. The button opens a confirm dialog, and
 * confirming posts the device id behind a loading indicator. Any HTTP success shows the server
 * message. On status 1 the stored default device is removed and the main screen opens. A network
 * failure shows a timeout message.
 */
package com.sz90.xl.ui.device.activity;

import android.content.Intent;
import android.os.Bundle;

import com.lxj.xpopup.XPopup;
import com.sz90.xl.MainActivity;
import com.sz90.xl.R;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.DeviceInfoBean;
import com.sz90.xl.databinding.ActivityUnbindDeviceBinding;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.util.LoadingManager;
import com.sz90.xl.util.SettingsManager;
import com.sz90.xl.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnbindDeviceActivity extends BaseActivity {

    /**
     * Despite its name, it holds the SettingsManager that stores the default device.
     */
    private SettingsManager sharedPreferences;
    private DeviceInfoBean deviceInfo;
    private LoadingManager loadingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUnbindDeviceBinding binding = ActivityUnbindDeviceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setActionBarTitle(getString(R.string.unbindWatch));
        sharedPreferences = SettingsManager.getInstance(this);
        loadingManager = new LoadingManager(this);
        // Read once at creation. If it is null, unbindingDevice shows the empty-device message and
        // sends no request.
        deviceInfo = sharedPreferences.getDefaultDevice();
        binding.continueUnbinding.setOnClickListener(v -> showUnbindingDialog());
    }

    public void unbindingDevice() {
        if(deviceInfo != null){
            loadingManager.show();
            Map<String, String> params = new HashMap<>();
            params.put("device_id", deviceInfo.getDevice_id());
            RetrofitClient.getApiService().unbindingDevice(params).enqueue(new Callback<BaseBean>() {
                @Override
                public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                    loadingManager.close();
                    if (response.isSuccessful()) {
                        BaseBean data = response.body();
                        ToastUtil.show(UnbindDeviceActivity.this, data.getMsg());
                        if(data.getStatus() == 1) {
                            // The local default device is cleared only after the server reports
                            // status 1, so any other outcome keeps it.
                            sharedPreferences.removeDefaultDevice();
                            openMainActivity();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseBean> call, Throwable t) {
                    loadingManager.close();
                    ToastUtil.show(UnbindDeviceActivity.this, getString(R.string.network_request_timeout));
                }
            });
        }else{
            ToastUtil.show(this, getString(R.string.device_empty));
        }
    }

    private void openMainActivity(){
        // Starts MainActivity without extra flags and does not finish this activity.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    private void showUnbindingDialog(){
        // Only the confirm button has a listener, so cancelling just dismisses the dialog.
        new XPopup.Builder(this).asConfirm(getString(R.string.warmReminder), getString(R.string.warmReminderMessage),
                        getString(R.string.cancel),getString(R.string.confirm),
                        () -> unbindingDevice()
                        , null, false)
                .show();
    }
}
