/*
 * Holds a LiveData with the latest address reply for one device. loadData sends the device id as
 * the "device_id" parameter through the shared Retrofit service. On an HTTP success it posts the
 * whole response body, envelope included, to the LiveData.
 */
package com.sz90.xl.ui.device.viewModel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.NowAddress;
import com.sz90.xl.network.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceViewModel extends AndroidViewModel {
    private MutableLiveData<BaseBean<NowAddress>> data;

    public DeviceViewModel(Application application) {
        super(application);
        data = new MutableLiveData<>();
    }

    public MutableLiveData<BaseBean<NowAddress>> getData() {
        return data;
    }

    public void loadData(String deviceId) {
        Map<String, String> param = new HashMap<>();
        param.put("device_id", deviceId);
        Call<BaseBean<NowAddress>> call = RetrofitClient.getApiService().getDeviceNewAddr(param);
        call.enqueue(new Callback<BaseBean<NowAddress>>() {
            @Override
            public void onResponse(Call<BaseBean<NowAddress>> call, Response<BaseBean<NowAddress>> response) {
                if (response.isSuccessful()) {
                    // On Android, Retrofit delivers enqueued callbacks on the main thread, which
                    // setValue requires; a successful reply with no body sets null.
                    data.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<NowAddress>> call, Throwable t) {
                // Failures and non-2xx replies leave the last value unchanged.
                Log.e("onFailure: ", t.getMessage());
            }
        });
    }
}
