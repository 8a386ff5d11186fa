/*
 * Loads a device's configuration reply and splits it into two LiveData values: the setting groups
 * that describe the form, from the "data_p" key, and the current form values, from the "data" key.
 * The loading flag is raised only while no reply has arrived yet, so later reloads refresh
 * silently. Any reply or failure clears the flag. Observers read all three LiveData through the
 * getters.
 */
package com.sz90.xl.ui.device.viewModel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.DeviceSettingBean;
import com.sz90.xl.bean.SettingGroup;
import com.sz90.xl.network.RetrofitClient;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsViewModel extends AndroidViewModel {

    /**
     * True until the first reply arrives; loadData checks it before raising the loading flag. A
     * second call made before the first reply still raises it.
     */
    private Boolean isFirst = true;

    private final MutableLiveData<List<SettingGroup>> settingList = new MutableLiveData<>();
    private final MutableLiveData<DeviceSettingBean> settingFormData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public SettingsViewModel(Application application) {
        super(application);
    }

    public void loadData(String deviceId) {
        if (isFirst) {
            isLoading.setValue(true);
        }
        Map<String, String> param = new HashMap<>();
        param.put("deviceid", deviceId);
        Call<BaseBean> call = RetrofitClient.getApiService().getDeviceConfigData(param);
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (isFirst) {
                    isFirst = false;
                }
                isLoading.setValue(false);
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    BaseBean baseBean = response.body();
                    Type type = new TypeToken<Map<String, Object>>() {
                    }.getType();
                    Gson gson = new Gson();
                    // Round-trips the untyped data through JSON into a string-keyed map so each
                    // part can be picked out by key and re-parsed into its own type. A missing key
                    // serialises as null and yields null.
                    Map<String, Object> data = gson.fromJson(gson.toJson(baseBean.getData(), type), type);
                    Type groupsType = new TypeToken<List<SettingGroup>>() {
                    }.getType();
                    Type settingType = new TypeToken<DeviceSettingBean>() {
                    }.getType();
                    List<SettingGroup> settingGroups = gson.fromJson(gson.toJson(data.get("data_p")), groupsType);
                    DeviceSettingBean settingFormData = gson.fromJson(gson.toJson(data.get("data")), settingType);
                    // Qualified with the outer class because the local settingFormData shadows the
                    // field of the same name.
                    SettingsViewModel.this.settingList.setValue(settingGroups);
                    SettingsViewModel.this.settingFormData.setValue(settingFormData);
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                isLoading.setValue(false);
                Log.e("onFailure: ", t.getMessage());
            }
        });
    }

    public MutableLiveData<List<SettingGroup>> getSettingList() {
        return settingList;
    }

    public MutableLiveData<DeviceSettingBean> getSettingFormData() {
        return settingFormData;
    }

    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }
}
