/*
 * Shows and edits the default device's sedentary reminder: a master switch, an interval from a
 * five-entry spinner, and morning and afternoon time windows that each have their own switch.
 * initView reads the default device from SettingsManager. If there is one, the stored settings are
 * fetched and written into the views. Time fields are edited with a picker that writes back into
 * the tapped TextView. Saving reads every view into a formData map, posts it, and on status 1
 * fetches again so the screen shows what the server stored.
 */
package com.sz90.xl.ui.device.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sz90.xl.R;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.DeviceInfoBean;
import com.sz90.xl.bean.SedentaryForm;
import com.sz90.xl.bean.SedentaryItem;
import com.sz90.xl.databinding.ActivitySedentaryReminderBinding;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.util.LoadingManager;
import com.sz90.xl.util.SettingsManager;
import com.sz90.xl.util.TimePickerHelper;
import com.sz90.xl.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SedentaryReminderActivity extends BaseActivity {


    private ActivitySedentaryReminderBinding binding;


    private LoadingManager loadingManager;
    /**
     * Null when no default device is set: onCreate then skips the fetch, and saveSetting stops
     * with a toast. It is assigned only in initView.
     */
    private DeviceInfoBean device;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySedentaryReminderBinding.inflate(getLayoutInflater());
        loadingManager = new LoadingManager(this);
        setContentView(binding.getRoot());
        setActionBarTitle("久坐提醒");
        // initView has to run before the null check below, because it is where device gets its
        // value.
        initView();
        if (device != null) {
            getDeviceConfigFind();
        }
        // Listeners are attached after the fetch is enqueued. Its response is delivered later
        // through the callback, so the views it fills already exist.
        setupOnItemSelectedListener();
    }

    private void initView() {
        device = SettingsManager.getInstance(this).getDefaultDevice();
        String minute = getString(R.string.minute);

        // Spinner positions 0 to 4 stand for 10, 30, 60, 90 and 120 minutes. The position, not the
        // minute count, is saved as sedentaryFrequency and restored through setSelection. For
        // example, picking the 60-minute entry sends 2.
        List<String> spinnerItems = new ArrayList<>();
        spinnerItems.add("10" + minute);
        spinnerItems.add("30" + minute);
        spinnerItems.add("60" + minute);
        spinnerItems.add("90" + minute);
        spinnerItems.add("120" + minute);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerItems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner.setAdapter(adapter);
    }


    private void setupOnItemSelectedListener() {
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selection is only logged. saveSetting reads the spinner position directly
                // when it builds the request.
                String item = (String) parent.getItemAtPosition(position);
                Log.d("onItemClick: ", item);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        binding.morningStartTime.setOnClickListener(v -> openTimeDialog(binding.morningStartTime));
        binding.morningEndTime.setOnClickListener(v -> openTimeDialog(binding.morningEndTime));
        binding.afternoonStartTime.setOnClickListener(v -> openTimeDialog(binding.afternoonStartTime));
        binding.afternoonEndTime.setOnClickListener(v -> openTimeDialog(binding.afternoonEndTime));

        binding.tvSave.setOnClickListener(v -> saveSetting());
    }

    /**
     * The view's current text is passed as the picker's starting time, and the chosen time
     * overwrites that same view. The view text is the only place the value is held until
     * saveSetting reads it.
     */
    private void openTimeDialog(TextView targetTextView) {
        String currentTime = targetTextView.getText().toString();
        TimePickerHelper.showTimePicker(this, currentTime, new TimePickerHelper.TimePickerCallback() {
            @Override
            public void onTimeSelected(String time) {
                targetTextView.setText(time);
            }
        });
    }

    /**
     * Sends device_id plus a placeholder formData with an empty alarm list and zeros. The reply's
     * data.data map is serialised back to JSON with Gson and parsed into SedentaryForm, turning
     * the untyped map into typed getters.
     */
    private void getDeviceConfigFind() {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> formData = new HashMap<>();
        formData.put("sedentary_alarm", new ArrayList<>());
        formData.put("sedentarySosSwitch", 0);
        formData.put("sedentaryFrequency", 0);
        params.put("device_id", device.getDevice_id());
        params.put("formData", formData);
        RetrofitClient.getApiService().getDeviceConfigFind(params).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.isSuccessful() && response.body() != null) {
                    BaseBean baseBean = response.body();
                    Gson gson = new Gson();
                    Map data = (Map<String, Object>) baseBean.getData();
                    Map map = (Map<String, Object>) data.get("data");
                    String json = gson.toJson(map);
                    SedentaryForm form = gson.fromJson(json, SedentaryForm.class);
                    // Only the value 1 means on; any other value leaves the switch off.
                    binding.frequency.setChecked(form.getSedentarySosSwitch() == 1);
                    // sedentaryFrequency is used as a spinner index, so it has to be in 0 to 4 to
                    // match the five entries.
                    binding.spinner.setSelection(form.getSedentaryFrequency());
                    // A non-empty list is read as exactly two windows: index 0 is morning and
                    // index 1 is afternoon. saveSetting writes them in the same order.
                    if(!form.getSedentary_alarm().isEmpty()){
                        SedentaryItem morningItem = form.getSedentary_alarm().get(0);
                        SedentaryItem afternoonItem = form.getSedentary_alarm().get(1);
                        binding.morningStartTime.setText(morningItem.getStartTime());
                        binding.morningEndTime.setText(morningItem.getEndTime());
                        binding.morningStatus.setChecked(morningItem.getSwitch_() == 1);
                        binding.afternoonStartTime.setText(afternoonItem.getStartTime());
                        binding.afternoonEndTime.setText(afternoonItem.getEndTime());
                        binding.afternoonStatus.setChecked(afternoonItem.getSwitch_() == 1);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // On failure the views keep their layout defaults and only a toast is shown.
                ToastUtil.show(SedentaryReminderActivity.this, getString(R.string.network_request_timeout));
            }
        });
    }

    /**
     * The loading indicator is shown before the request and closed in both callbacks, so it never
     * stays up after a reply or a failure.
     */
    private void setDeviceConfig(Map<String, Object> params) {
        loadingManager.show();
        RetrofitClient.getApiService().setDeviceConfigData(params).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                loadingManager.close();
                if (response.isSuccessful()) {
                    BaseBean baseBean = response.body();
                    // The server message is shown whatever the status. Only status 1 triggers the
                    // reload that refreshes the views.
                    ToastUtil.show(SedentaryReminderActivity.this, baseBean.getMsg());
                    if (baseBean.getStatus() == 1) {
                        getDeviceConfigFind();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                loadingManager.close();
                ToastUtil.show(SedentaryReminderActivity.this, getString(R.string.network_request_timeout));
            }
        });
    }


    /**
     * Each switch is sent as 1 or 0. The two alarm items are added morning first and then
     * afternoon, the order getDeviceConfigFind expects when it reads them back.
     */
    private void saveSetting() {
        if (device == null) {
            ToastUtil.show(this, getString(R.string.device_empty));
            return;
        }
        int sedentarySwitch = binding.frequency.isChecked() ? 1 : 0;
        int sedentaryFrequency = binding.spinner.getSelectedItemPosition();
        String morningStartTime = binding.morningStartTime.getText().toString();
        String morningEndTime = binding.morningEndTime.getText().toString();
        int morningStatus = binding.morningStatus.isChecked() ? 1 : 0;
        String afternoonStartTime = binding.afternoonStartTime.getText().toString();
        String afternoonEndTime = binding.afternoonEndTime.getText().toString();
        int afternoonStatus = binding.afternoonStatus.isChecked() ? 1 : 0;
        List<SedentaryItem> sedentary_alarm = new ArrayList<>();
        sedentary_alarm.add(new SedentaryItem(morningStartTime, morningEndTime, morningStatus));
        sedentary_alarm.add(new SedentaryItem(afternoonStartTime, afternoonEndTime, afternoonStatus));
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> formData = new HashMap<>();
        formData.put("sedentary_alarm", sedentary_alarm);
        formData.put("sedentarySosSwitch", sedentarySwitch);
        formData.put("sedentaryFrequency", sedentaryFrequency);
        // The save puts the id inside formData under "deviceid", while the fetch puts it at the
        // top level as "device_id".
        formData.put("deviceid", device.getDevice_id());
        params.put("formData", formData);
        setDeviceConfig(params);
    }


}
