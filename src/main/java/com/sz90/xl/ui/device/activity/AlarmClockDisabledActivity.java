/*
 * Edits the disabled-time periods of the default device. Each row has a start and end time, a
 * switch, a frequency and a day array. onCreate shows three placeholder rows, then
 * getDeviceConfigFind reads the device's disabled_time value, a JSON string of row maps. The
 * adapter's rows are replaced when that value holds at least one row. The save button turns the
 * adapter's current rows back into maps, and setDeviceConfigData sends them as one JSON string. A
 * status of 1 in the answer triggers a fresh read, so the screen shows what the server returned.
 */
package com.sz90.xl.ui.device.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.sz90.xl.R;
import com.sz90.xl.bean.AlarmClockDisabledBean;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.DeviceInfoBean;
import com.sz90.xl.databinding.ActivityAlarmClockDisabledBinding;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.ui.device.adapter.AlarmClockDisabledAdapter;
import com.sz90.xl.util.SettingsManager;
import com.sz90.xl.util.TimeUtil;
import com.sz90.xl.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlarmClockDisabledActivity extends BaseActivity implements View.OnClickListener {
    private ActivityAlarmClockDisabledBinding binding;
    private RecyclerView recyclerView;
    private AlarmClockDisabledAdapter adapter;
    /**
     * Holds only the placeholder rows. Rows loaded from the server and the rows sent on save both
     * come from the adapter's own data.
     */
    private List<AlarmClockDisabledBean> clockList;
    private DeviceInfoBean deviceDetails;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAlarmClockDisabledBinding.inflate(getLayoutInflater());
        SettingsManager settingsManager = SettingsManager.getInstance(AlarmClockDisabledActivity.this);
        setContentView(binding.getRoot());
        setActionBarTitle(getString(R.string.alarm_clock_disabled));
        deviceDetails = settingsManager.getDefaultDevice();
        recyclerView = binding.recyclerView;
        clockList = new ArrayList<>();
        // Three placeholder rows (00:00 to 00:00, switch and frequency 0) are shown until the
        // server list arrives. Each has its own seven-slot day array.
        clockList.add(new AlarmClockDisabledBean("00:00","00:00",0,new int[7],0));
        clockList.add(new AlarmClockDisabledBean("00:00","00:00",0,new int[7],0));
        clockList.add(new AlarmClockDisabledBean("00:00","00:00",0,new int[7],0));
        adapter = new AlarmClockDisabledAdapter(clockList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        getDeviceConfigFind();
        binding.saveData.setOnClickListener(this);
    }

    private void getDeviceConfigFind() {
        if (deviceDetails != null) {
            Gson gson = new Gson();
            Map<String, Object> dataMap = new HashMap<>();
            Map<String, Object> formData = new HashMap<>();
            // Requests only disabled_time, sent with "[]" as its value under formData.
            formData.put("disabled_time", "[]");
            dataMap.put("device_id", deviceDetails.getDevice_id());
            dataMap.put("formData", formData);
            RetrofitClient.getApiService().getDeviceConfigFind(dataMap).enqueue(new Callback<BaseBean>() {
                @Override
                public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                    if (response.isSuccessful()) {
                        BaseBean res = response.body();
                        if (res == null) {
                            return;
                        }
                        if (res.getStatus() == 1) {
                            // The unwrapped data is cast straight to maps; a missing data or
                            // config map leaves the current rows shown.
                            Map<String, Object> data = (Map<String, Object>) res.getData();
                            if (data != null){
                                Map<String, Object> config = (Map<String, Object>) data.get("data");
                                if (config !=null){
                                    // disabled_time arrives as a JSON string rather than a nested
                                    // array, so Gson parses it a second time into a list of maps.
                                    String disabledTime = (String) config.get("disabled_time");
                                    Type typeDisabledTime = new TypeToken<List<Map<String, Object>>>() {
                                    }.getType();
                                    List<Map<String, Object>> items = gson.fromJson(disabledTime, typeDisabledTime);
                                    if (items!=null && !items.isEmpty()){
                                        ArrayList<AlarmClockDisabledBean> listData = new ArrayList<>();
                                        for (int i=0; i< items.size(); i++){
                                            Map<String, Object> item = items.get(i);
                                            String started = (String) item.get("origin_time");
                                            String finished = (String)item.get("finish_time");
                                            // Gson reads untyped JSON numbers as doubles, so
                                            // switch and frequency go through getFloatValue and
                                            // are truncated to int; for example, 1.0 becomes 1.
                                            int switchStatus =  (int)TimeUtil.getFloatValue(item.get("switch"));
                                            int frequency =  (int)TimeUtil.getFloatValue(item.get("frequency"));
                                            Type customDayType = new TypeToken<double[]>() {}.getType();
                                            // custom_day is re-serialized and read as double[],
                                            // then each entry is cast to int, so [1.0, 0.0, 1.0,
                                            // ...] becomes [1, 0, 1, ...]. The array keeps
                                            // whatever length the server sent.
                                            double[] customDayArray = gson.fromJson(gson.toJson(item.get("custom_day")), customDayType);
                                            int[] intArray = new int[customDayArray.length];
                                            for (int ii = 0; ii < customDayArray.length; ii++) {
                                                intArray[ii] = (int) customDayArray[ii];
                                            }
                                            // Inserting at i appends, since i equals listData's
                                            // current size on each pass.
                                            listData.add(i,new AlarmClockDisabledBean(started,finished,switchStatus,intArray,frequency));
                                        }
                                        // Rows are replaced only by a non-empty list; an empty or
                                        // absent value keeps the rows already shown.
                                        adapter.setData(listData);
                                    }
                                }
                            }
                        }
                    }
                }
                @Override
                public void onFailure(Call<BaseBean> call, Throwable t) {

                }
            });

        } else {
            ToastUtil.show(AlarmClockDisabledActivity.this,getString(R.string.device_empty));
        }
    }

    public void setDeviceConfigData(ArrayList<Map<String, Object>> clockList){
        if(deviceDetails!=null){
            Map<String, Object> params = new HashMap<>();
            Map<String, Object> formData = new HashMap<>();
            // Here the device id goes inside formData under the key deviceid, while the read
            // request puts it at the top level as device_id.
            formData.put("deviceid",deviceDetails.getDevice_id());
            // The rows are serialized into one JSON string, the same form that getDeviceConfigFind
            // parses.
            formData.put("disabled_time", new Gson().toJson(clockList));
            params.put("formData", formData);
            RetrofitClient.getApiService().setDeviceConfigData(params).enqueue(new Callback<BaseBean>() {
                @Override
                public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                    if (response.isSuccessful()){
                        BaseBean resData = response.body();
                        // The server's message is shown whatever the status; only status 1 leads
                        // to a re-read.
                        ToastUtil.show(AlarmClockDisabledActivity.this, resData.getMsg());
                        if(resData.getStatus() == 1){
                            // Re-reading after a successful save replaces the shown rows with the
                            // server's copy.
                            getDeviceConfigFind();
                        }
                    }
                }
                @Override
                public void onFailure(Call<BaseBean> call, Throwable t) {

                }
            });
        }else {
            ToastUtil.show(AlarmClockDisabledActivity.this,getString(R.string.device_empty));
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId()== R.id.saveData){
            // Takes the rows from the adapter rather than from clockList, so rows loaded from the
            // server are the ones sent. Each field is mapped to the key that the read path
            // expects.
            List<AlarmClockDisabledBean> rows = adapter.getData();
            ArrayList<Map<String, Object>> clockList = new ArrayList<>();
            for (int i = 0; i< rows.size(); i++){
                Map<String, Object> listItem = new HashMap<>();
                AlarmClockDisabledBean bean = rows.get(i);
                listItem.put("origin_time",bean.getOrigin_time());
                listItem.put("finish_time",bean.getFinish_time());
                listItem.put("switch",bean.getSwitch_status());
                // custom_day is stored as the bean returns it, and Gson writes an int array as a
                // JSON array of numbers.
                listItem.put("custom_day",bean.getCustom_day());
                listItem.put("frequency",bean.getFrequency());
                clockList.add(i, listItem);
            }
            setDeviceConfigData(clockList);
        }
    }
}
