/*
 * Fetches device details with the caller's parameter map and publishes only the inner data of the
 * reply envelope to a LiveData, which observers read through getData.
 */
package com.sz90.xl.ui.device.viewModel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.DeviceInfoBean;
import com.sz90.xl.network.RetrofitClient;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FamilyViewModel extends ViewModel {
    private final MutableLiveData<DeviceInfoBean> data = new MutableLiveData<>();
    public MutableLiveData<DeviceInfoBean> getData() {
        return data;
    }

    public void loadData(Map<String, Object> param) {
        Call<BaseBean<DeviceInfoBean>> call = RetrofitClient.getApiService().getDeviceDetails(param);
        call.enqueue(new Callback<BaseBean<DeviceInfoBean>>() {
            @Override
            public void onResponse(Call<BaseBean<DeviceInfoBean>> call, Response<BaseBean<DeviceInfoBean>> response) {
                if (response.isSuccessful()) {
                    // Only the unwrapped data object is posted, not the envelope; a failed call
                    // only logs and leaves the previous value in place.
                    data.setValue(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<DeviceInfoBean>> call, Throwable t) {
                Log.e("onFailure: ", "获取用户信息失败：" + t.getMessage());
            }
        });
    }
}
