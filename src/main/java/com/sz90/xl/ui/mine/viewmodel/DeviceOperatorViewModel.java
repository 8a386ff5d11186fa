/*
 * Fetches two kinds of device data through Retrofit and publishes each result into its own
 * LiveData, which observers get from the two getters. Each load method builds a one-entry request
 * map keyed "device_id" and enqueues an asynchronous call, and the callback writes the result into
 * the matching LiveData. A network failure in getCurrentDeviceUserInfo publishes null, while one
 * in loadData is only logged and leaves the last value in place.
 */
package com.sz90.xl.ui.mine.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.DeviceActionItemBean;
import com.sz90.xl.bean.UserDeviceInfoBean;
import com.sz90.xl.network.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceOperatorViewModel extends ViewModel {

    /**
     * Holds the whole response wrapper rather than its payload, so observers of loadData see the
     * full server reply.
     */
    private MutableLiveData<BaseBean<DeviceActionItemBean>> data = new MutableLiveData<>();

    /**
     * Filled by getCurrentDeviceUserInfo with the payload only; null after a network failure.
     */
    private MutableLiveData<UserDeviceInfoBean> deviceDtl = new MutableLiveData<>();

    public MutableLiveData<UserDeviceInfoBean> getDeviceDtl(){
        return deviceDtl;
    }
    public MutableLiveData<BaseBean<DeviceActionItemBean>> getData() {
        return data;
    }


    public void getCurrentDeviceUserInfo(String deviceId){
        Map<String, String> map = new HashMap<>();
        map.put("device_id", deviceId);
        RetrofitClient.getApiService().getCurrentDeviceUserInfo(map)
                .enqueue(new Callback<BaseBean<UserDeviceInfoBean>>() {
                    @Override
                    public void onResponse(Call<BaseBean<UserDeviceInfoBean>> call, Response<BaseBean<UserDeviceInfoBean>> response) {
                        // A non-2xx response emits nothing, so observers keep the previous value.
                        if (response.isSuccessful()) {
                            UserDeviceInfoBean deviceInfo = response.body().getData();
                            // setValue needs the main thread, which is where Retrofit's Android
                            // callback executor runs this callback.
                            deviceDtl.setValue(deviceInfo);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<UserDeviceInfoBean>> call, Throwable t) {
                        Log.e("onFailure: ", String.valueOf(t.getMessage()));
                        // Emitting null lets observers react to a failed request instead of
                        // waiting.
                        deviceDtl.setValue(null);
                    }
                });
    }

    public void loadData(String deviceId) {
        Map<String, String> map = new HashMap<>();
        map.put("device_id", deviceId);
        Call<BaseBean<DeviceActionItemBean>> call = RetrofitClient.getApiService()
                .getDeviceAllocation(map);
        call.enqueue(new Callback<BaseBean<DeviceActionItemBean>>() {
            @Override
            public void onResponse(Call<BaseBean<DeviceActionItemBean>> call, Response<BaseBean<DeviceActionItemBean>> response) {
                if (response.isSuccessful()) {
                    BaseBean<DeviceActionItemBean> baseBean = response.body();
                    data.setValue(baseBean);
                }
            }

            // No value is emitted here, so observers of data are not told that the request failed.
            @Override
            public void onFailure(Call<BaseBean<DeviceActionItemBean>> call, Throwable t) {
                // 请求失败，记录错误
                Log.e("onFailure: ", String.valueOf(t.getMessage()));
            }
        });
    }
}
