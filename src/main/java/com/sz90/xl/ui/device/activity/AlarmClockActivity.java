/*
 * Lists the alarm clocks kept in the default device's configuration and opens ClockEditActivity to
 * add or change one. getDeviceConfigFind requests the device's clockList, unwraps the answer
 * through Gson into AlarmClockBean objects, and stores them in list. It then shows either the
 * recycler or the empty view. It runs from onCreate and again from onResume, so the list is
 * reloaded each time the screen comes back to the front. Both click handlers pass the device id,
 * an index and the whole list as JSON to the editor.
 */
package com.sz90.xl.ui.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.sz90.xl.R;
import com.sz90.xl.bean.AlarmClockBean;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.DeviceInfoBean;
import com.sz90.xl.databinding.ActivityAlarmClockBinding;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.ui.device.adapter.AlarmClockAdapter;
import com.sz90.xl.util.SettingsManager;
import com.sz90.xl.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlarmClockActivity extends BaseActivity implements View.OnClickListener, AlarmClockAdapter.OnItemClickListener {
    private ActivityAlarmClockBinding binding;
    private DeviceInfoBean deviceInfo;
    private RecyclerView recycler;
    private AlarmClockAdapter adapter;
    /**
     * Last clock list received from the server. It is null until the first answer arrives and is
     * read by both click handlers.
     */
    private List<AlarmClockBean> list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAlarmClockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setActionBarTitle(getString(R.string.alarm_clock_label));
        SettingsManager settingsManager = SettingsManager.getInstance(AlarmClockActivity.this);
        deviceInfo = settingsManager.getDefaultDevice();
        getDeviceConfigFind();
        this.recycler = binding.recyclerView;
        recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.addClock.setOnClickListener(this);

    }

    public void getDeviceConfigFind(){
        if (deviceInfo != null) {
            Map<String, Object> dataMap = new HashMap<>();
            Map<String, Object> formData = new HashMap<>();
            // Requests the clockList key, sent with "[]" as its value, nested under formData
            // beside the device id.
            formData.put("clockList", "[]");
            dataMap.put("device_id", deviceInfo.getDevice_id());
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
                            Gson gson = new Gson();
                            // The untyped data is written back to JSON and read as a map. This
                            // lets its inner "data" map, and then the clockList inside that map,
                            // be converted by Gson into typed beans.
                            String json = gson.toJson(res.getData());
                            Type type = new TypeToken<Map<String, Object>>() {
                            }.getType();
                            Map<String, Object> data = gson.fromJson(json, type);
                            Map<String, Object> config = gson.fromJson(gson.toJson(data.get("data")), type);
                            Type typeClockList = new TypeToken<List<AlarmClockBean>>() {
                            }.getType();
                            // Any clockList that is not a JSON array, including a missing one,
                            // becomes an empty list.
                            if (config.get("clockList") instanceof List) {
                                list = gson.fromJson(gson.toJson(config.get("clockList")), typeClockList);
                            } else {
                                list = new ArrayList<>();
                            }
                            // A new adapter is built for each non-empty answer. An empty answer
                            // only swaps visibility and leaves any earlier adapter in place behind
                            // the empty view.
                            if (list != null && !list.isEmpty()) {
                                adapter = new AlarmClockAdapter();
                                adapter.setData(list);
                                adapter.setOnItemClickListener(AlarmClockActivity.this);
                                recycler.setAdapter(adapter);
                                binding.recyclerView.setVisibility(View.VISIBLE);
                                binding.emptyData.setVisibility(View.GONE);
                            } else {
                                binding.recyclerView.setVisibility(View.GONE);
                                binding.emptyData.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseBean> call, Throwable t) {

                }
            });

        } else {
            ToastUtil.show(AlarmClockActivity.this,getString(R.string.device_empty));
            // Without a default device, the screen closes right after the toast.
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getDeviceConfigFind();
    }

    @Override
    public void onClick(View v) {
        if (v.getId()== R.id.addClock){
            Intent intent = new Intent(AlarmClockActivity.this,ClockEditActivity.class);
            intent.putExtra("deviceId",deviceInfo.getDevice_id());
            intent.putExtra("formData","{}");
            // Index -1 together with an empty JSON object marks a new clock for the editor.
            // OnItemClick sends the row's position and its serialized bean instead.
            intent.putExtra("index",-1);
            intent.putExtra("clockList",new Gson().toJson(list));
            startActivity(intent);
        }
    }

    @Override
    public void OnItemClick(int position) {
        // position indexes list, which is the same list handed to the adapter in the last
        // non-empty answer.
        AlarmClockBean model = list.get(position);
        Intent intent = new Intent(AlarmClockActivity.this,ClockEditActivity.class);
        intent.putExtra("deviceId",deviceInfo.getDevice_id());
        intent.putExtra("formData",new Gson().toJson(model));
        intent.putExtra("index",position);
        intent.putExtra("clockList",new Gson().toJson(list));
        startActivity(intent);
    }
}
