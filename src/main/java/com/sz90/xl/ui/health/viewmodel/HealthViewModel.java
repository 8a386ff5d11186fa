/*
 * Fetches the health records for one device and publishes them as LiveData that a screen can
 * observe through getData. loadData sends the device id as the only request parameter and enqueues
 * the call without blocking the caller. On a successful HTTP response, the list inside the wrapper
 * replaces the current value of data. A failure is only logged and leaves the previous value in
 * place.
 */
package com.sz90.xl.ui.health.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.HealthBean;
import com.sz90.xl.network.RetrofitClient;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HealthViewModel extends AndroidViewModel {

    private MutableLiveData<List<HealthBean>> data = new MutableLiveData<>();

    public HealthViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<List<HealthBean>> getData() {
        return data;
    }

    public void loadData(String  device_id) {
        // 准备请求参数
        HashMap<String, Object> params = new HashMap<>();
        params.put("device_id", device_id);
        // 发起网络请求
        Call<BaseBean<List<HealthBean>>> call = RetrofitClient.getApiService().getDeviceHealthy(params);
        call.enqueue(new Callback<BaseBean<List<HealthBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<HealthBean>>> call, Response<BaseBean<List<HealthBean>>> response) {
                // Only HTTP-level success is checked here; the wrapper's own status is not
                // examined, so its data is published whatever status it carries.
                if (response.isSuccessful()) {
                    BaseBean<List<HealthBean>> body = response.body();
                    List<HealthBean> healthBeans = body.getData();
                    data.setValue(healthBeans);
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<HealthBean>>> call, Throwable t) {
                Log.e("onFailure: ", t.getMessage());
            }
        });
    }
}
