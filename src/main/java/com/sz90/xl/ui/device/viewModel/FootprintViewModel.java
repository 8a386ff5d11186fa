/*
 * Loads a device's footprint list from a paged endpoint and unwraps the envelope and page wrapper
 * to reach the list. getFootprintList exposes the list as a LiveData, and a loading flag is kept
 * alongside the request.
 */
package com.sz90.xl.ui.device.viewModel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.BasePageDataBean;
import com.sz90.xl.bean.FootprintListBean;
import com.sz90.xl.network.RetrofitClient;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FootprintViewModel extends ViewModel {
    private final MutableLiveData<List<FootprintListBean>> footprintList = new MutableLiveData<>();
    /**
     * Starts false; it is set true when a request is sent and back to false in both the success
     * and the failure path.
     */
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);

    private void loadFootprints(Map<String, Object> body) {
        isLoading.setValue(true);
        Call<BaseBean<BasePageDataBean<List<FootprintListBean>>>> call = RetrofitClient.getApiService().getDeviceFootprint(body);
        call.enqueue(new Callback<BaseBean<BasePageDataBean<List<FootprintListBean>>>>() {
            @Override
            public void onResponse(Call<BaseBean<BasePageDataBean<List<FootprintListBean>>>> call, Response<BaseBean<BasePageDataBean<List<FootprintListBean>>>> response) {
                isLoading.setValue(false);
                if (response.isSuccessful() && response.body()!=null) {
                    // The first getData opens the reply envelope and the second opens the page
                    // wrapper, leaving the list itself.
                    footprintList.setValue(response.body().getData().getData());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<BasePageDataBean<List<FootprintListBean>>>> call, Throwable t) {
                isLoading.setValue(false);
                Log.e("onFailure: ", t.getMessage());
            }
        });
    }

    public MutableLiveData<List<FootprintListBean>> getFootprintList() {
        return footprintList;
    }
}
