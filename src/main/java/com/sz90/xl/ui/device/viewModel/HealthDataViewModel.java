/*
 * Requests blood-pressure readings with the caller's body map and publishes them as a list of
 * BloodPressureRecord to a LiveData. The reply envelope is untyped, so its data part is converted
 * into records with Gson before it is posted.
 */
package com.sz90.xl.ui.device.viewModel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.BloodPressureRecord;
import com.sz90.xl.network.RetrofitClient;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HealthDataViewModel extends AndroidViewModel {
    private final MutableLiveData<List<BloodPressureRecord>> record;

    public HealthDataViewModel(Application application) {
        super(application);
        record = new MutableLiveData<>();
    }

    public MutableLiveData<List<BloodPressureRecord>> getRecord() {
        return record;
    }

    public void loadData(Map<String, Object> body) {
        Call<BaseBean> call = RetrofitClient.getApiService().getDeviceRangeData(body);
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.isSuccessful() && response.body() != null) {
                    BaseBean baseBean = response.body();
                    Gson gson = new Gson();
                    // The data arrives as generic maps and lists. Serialising it back to JSON and
                    // parsing with this TypeToken turns a list of maps into a list of
                    // BloodPressureRecord.
                    Type type = new TypeToken<List<BloodPressureRecord>>(){}.getType();
                    List<BloodPressureRecord> records = gson.fromJson(gson.toJson(baseBean.getData()), type);
                    record.setValue(records);
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // requireNonNull throws if the failure carries no message.
                Log.e("onFailure: ", Objects.requireNonNull(t.getMessage()));

            }
        });
    }

}
