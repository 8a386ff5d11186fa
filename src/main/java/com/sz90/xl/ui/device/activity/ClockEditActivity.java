/*
 * Creates or edits one alarm in a device's alarm list and saves it by uploading the whole list.
 * The launching intent supplies deviceId, the alarm's index (-1 for a new one), and JSON for that
 * alarm and for the full list; initData parses these into formData and clockList. The time,
 * frequency, repeat-day and on/off controls write straight into formData. saveAlarm or deleteAlarm
 * builds a copy of clockList with that alarm added, replaced or removed and sends it through
 * setDeviceConfigData, which closes the screen only when the server answers with status 1.
 */
package com.sz90.xl.ui.device.activity;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TimePicker;

import androidx.annotation.NonNull;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.suke.widget.SwitchButton;
import com.sz90.xl.R;
import com.sz90.xl.bean.AlarmClockBean;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.databinding.ActivityClockEditBinding;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.util.LoadingManager;
import com.sz90.xl.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 新增或编辑闹钟
 */
public class ClockEditActivity extends BaseActivity implements SwitchButton.OnCheckedChangeListener {
    private ActivityClockEditBinding binding;

    /**
     * The alarm being edited. Every dialog changes it in place, and it is the object inserted into
     * the uploaded list.
     */
    private AlarmClockBean formData;
    private String deviceId;

    private LoadingManager loadingManager;

    /**
     * The list as received. It is only assigned in initClockList and never changed in place, so a
     * failed upload leaves it as it was.
     */
    private List<AlarmClockBean> clockList = new ArrayList<>();
    /**
     * Position of formData in clockList; -1 means a new alarm that is appended on save.
     */
    private int index = -1;

    private final Gson gson = new Gson();


    /**
     * Index i here, in WEEK_STRING_IDS and in the week flag string all mean the same day, starting
     * with Sunday, so the three must stay in the same order.
     */
    private static final int[] WEEK_CHECKBOX_IDS = {
            R.id.sunCheckBox, R.id.monCheckBox, R.id.tuesCheckBox,
            R.id.wednesCheckBox, R.id.thursCheckBox, R.id.friCheckBox, R.id.saturCheckBox
    };

    private static final int[] WEEK_STRING_IDS = {
            R.string.Sunday, R.string.Monday, R.string.Tuesday,
            R.string.Wednesday, R.string.Thursday, R.string.Friday, R.string.Saturday
    };

    private static final String TAG = "ClockEditActivity";

    /**
     * Status 1 is on and 0 is off. Frequency is the 1-based position in the no-repeat, every-day
     * and custom options, so 2 is every day and 3 is custom.
     */
    private static final int STATUS_ENABLED = 1;
    private static final int FREQUENCY_DAILY = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClockEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupClickListeners();
        initData();
    }

    private void setupClickListeners() {
        binding.timeView.setOnClickListener(v -> showTimePickerDialog());
        binding.repeatView.setOnClickListener(v -> showRepeatDialog());
        binding.delete.setOnClickListener(v -> deleteAlarm());
        binding.frequencyView.setOnClickListener(v -> showFrequencyDialog());
        binding.save.setOnClickListener(v -> saveAlarm());
        binding.status.setOnCheckedChangeListener(this);
    }

    private void initData() {
        Bundle extras = getIntent().getExtras();
        // Without extras there is nothing to edit and the activity closes; the click listeners
        // were already attached in onCreate.
        if (extras == null) {
            finish();
            return;
        }

        loadingManager = new LoadingManager(this);
        deviceId = extras.getString("deviceId");
        index = extras.getInt("index", -1);
        String formDataJson = extras.getString("formData", "{}");
        String clockListJson = extras.getString("clockList", "[]");

        initFormData(formDataJson);
        initClockList(clockListJson);
    }

    private void initFormData(String formDataJson) {
        // A new alarm gets defaults whatever formDataJson holds. An existing one is loaded only
        // when the JSON differs from the "{}" default.
        if (index == -1) {
            initNewAlarm();
        } else if (!"{}".equals(formDataJson)) {
            formData = gson.fromJson(formDataJson, AlarmClockBean.class);
            updateFormUI();
        }
    }

    private void initNewAlarm() {
        formData = new AlarmClockBean();
        formData.setStatus(STATUS_ENABLED);
        formData.setFrequency(FREQUENCY_DAILY);
        formData.setTime(getCurrentTime());
        // Seven "0" flags, one per day starting with Sunday, meaning no day is selected.
        formData.setWeek("0000000");
        formData.setWeekText("");
        binding.frequency.setText(getString(R.string.everyDay));
        binding.delete.setVisibility(View.GONE);
        binding.time.setText(formData.getTime());
        binding.repeat.setText(formData.getWeekText());
    }

    private String getCurrentTime() {
        Calendar calendar = Calendar.getInstance();
        // Zero-padded 24-hour time, so 7:05 becomes "07:05", the same HH:mm shape the time picker
        // writes.
        return String.format(Locale.getDefault(), "%02d:%02d",
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE));
    }

    private void updateFormUI() {
        Log.e(TAG, "updateFormUI: " + formData.toString());
        final String[] frequencyOptions = {getString(R.string.noRepeat), getString(R.string.everyDay), getString(R.string.customize)};
        binding.time.setText(formData.getTime());
        binding.status.setChecked(formData.getStatus() == STATUS_ENABLED);

        // Frequency must be 1 to 3, since it indexes frequencyOptions after subtracting one. A
        // stored weekText longer than one character is shown; otherwise the repeat row shows the
        // frequency label.
        String weekText = formData.getWeekText() != null && formData.getWeekText().length() > 1 ? formData.getWeekText() : frequencyOptions[formData.getFrequency() - 1];
        binding.frequency.setText(frequencyOptions[formData.getFrequency() - 1]);
        // The repeat-days row is offered only for the custom frequency.
        binding.repeatView.setVisibility(formData.getFrequency() == 3 ? View.VISIBLE : View.GONE);

        binding.repeat.setText(weekText);
        binding.delete.setVisibility(View.VISIBLE);

    }

    private void initClockList(String clockListJson) {
        if (!"[]".equals(clockListJson)) {
            Type type = new TypeToken<List<AlarmClockBean>>() {
            }.getType();
            // The TypeToken makes Gson build AlarmClockBean elements rather than generic maps. An
            // "[]" string skips parsing and keeps the empty list from the field initializer.
            clockList = gson.fromJson(clockListJson, type);
        }
    }

    /**
     * 上传
     *
     * @param clockList 上传数据
     */
    public void setDeviceConfigData(List<AlarmClockBean> clockList) {
        // The request body is formData holding deviceid and clockList, with the list serialized to
        // a JSON string inside the map rather than sent as a nested array.
        Map<String, Object> data = new HashMap<>();
        Map<String, String> formData = new HashMap<>();
        formData.put("deviceid", deviceId);
        formData.put("clockList", gson.toJson(clockList));
        data.put("formData", formData);
        loadingManager.show();
        RetrofitClient.getApiService().setDeviceConfigData(data).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean> call, @NonNull Response<BaseBean> response) {
                loadingManager.close();
                // The server's message is shown for any HTTP success, but only status 1 closes the
                // screen, so other statuses leave the edits in place for another try. A network
                // failure only hides the loader.
                if (response.isSuccessful()) {
                    BaseBean baseBean = response.body();
                    ToastUtil.show(ClockEditActivity.this, baseBean.getMsg());
                    if (baseBean.getStatus() == 1) {
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean> call, @NonNull Throwable t) {
                loadingManager.close();
            }
        });
    }

    private void showTimePickerDialog() {
        Calendar mCalendar = Calendar.getInstance();
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = mCalendar.get(Calendar.MINUTE);
        // The picker starts at the current clock time, not at formData's time.
        TimePickerDialog mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                // Pads single digits, so hour 7 and minute 5 become "07:05".
                String hour = selectedHour >= 10 ? selectedHour + "" : "0" + selectedHour;
                String minute = selectedMinute >= 10 ? selectedMinute + "" : "0" + selectedMinute;
                String data = hour + ":" + minute;
                formData.setTime(data);
                binding.time.setText(data);
            }
        }, hour, minute, DateFormat.is24HourFormat(this));
        mTimePicker.show();
    }

    private void showFrequencyDialog() {
        new XPopup.Builder(this).asBottomList(getString(R.string.please_choose_one_option), new String[]{getString(R.string.noRepeat), getString(R.string.everyDay), getString(R.string.customize)}, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                // List positions 0 to 2 map to frequencies 1 to 3.
                int selectedOption = position + 1;
                binding.frequency.setText(text);
                formData.setFrequency(selectedOption);
                if (selectedOption == 3) {
                    binding.repeatView.setVisibility(View.VISIBLE);
                } else {
                    // Leaving custom mode clears all three week fields, so days chosen earlier are
                    // not uploaded with a non-custom frequency.
                    formData.setWeek("0000000");
                    formData.setWeekText("");
                    formData.setWeekValue(new ArrayList<>());
                    binding.repeatView.setVisibility(View.GONE);
                }
            }
        }).show();
    }

    private void showRepeatDialog() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View dView = layoutInflater.inflate(R.layout.alert_dialog_week, null);
        // The checkboxes are filled from formData's week flags before the dialog shows. Only
        // confirm reads them back, so cancel discards any changes.
        setCheckbox(dView);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dView);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.selector_primary_24dp);
        View confirm = dView.findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCheckValue(dView);
                dialog.dismiss();
            }
        });
        View cancel = dView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 保存
     */
    private void saveAlarm() {
        formData.setStatus(binding.status.isChecked() ? STATUS_ENABLED : 0);
        Type type = new TypeToken<List<AlarmClockBean>>() {
        }.getType();
        // The Gson round trip builds a fresh list of fresh objects, so adding or replacing below
        // leaves clockList untouched.
        String json = gson.toJson(clockList);
        List<AlarmClockBean> data = gson.fromJson(json, type);
        if (index == -1) {
            data.add(formData);
        } else {
            // index comes from the intent and must be a valid position in clockList for set to
            // succeed.
            data.set(index, formData);
        }
        setDeviceConfigData(data);
    }

    private void deleteAlarm() {
        Type type = new TypeToken<List<AlarmClockBean>>() {
        }.getType();
        String json = gson.toJson(clockList);
        List<AlarmClockBean> data = gson.fromJson(json, type);
        // An out-of-range index, including -1 for an alarm that was never saved, sends nothing.
        if (index >= 0 && index < data.size()) {
            data.remove(index);
            setDeviceConfigData(data);
        }
    }

    private void setCheckbox(View v) {
        if (formData.getWeek().length() > 1) {
            // split("") yields one string per character, so "0101000" gives seven single flags.
            // The week string therefore needs at least seven characters; a length of one or less
            // leaves the boxes as inflated.
            String[] flags = formData.getWeek().split("");
            for (int i = 0; i < WEEK_CHECKBOX_IDS.length; i++) {
                CheckBox checkbox = v.findViewById(WEEK_CHECKBOX_IDS[i]);
                checkbox.setChecked("1".equals(flags[i]));
            }
        }
    }


    private void getCheckValue(View view) {
        StringBuilder weekBuilder = new StringBuilder();
        List<Integer> selectedIndices = new ArrayList<>();
        StringBuilder selectedWeeks = new StringBuilder();

        // Worked example: Monday and Wednesday checked give week "0101000", weekValue [1, 3], and
        // weekText with those two day names separated by one space.
        for (int i = 0; i < WEEK_CHECKBOX_IDS.length; i++) {
            CheckBox checkbox = view.findViewById(WEEK_CHECKBOX_IDS[i]);
            boolean isChecked = checkbox.isChecked();
            weekBuilder.append(isChecked ? "1" : "0");

            if (isChecked) {
                selectedWeeks.append(getString(WEEK_STRING_IDS[i])).append(" ");
                selectedIndices.add(i);
            }
        }

        if (selectedWeeks.length() > 0) {
            // Drops the space appended after the last day name.
            selectedWeeks.setLength(selectedWeeks.length() - 1);
        }

        formData.setWeek(weekBuilder.toString());
        formData.setWeekValue(selectedIndices);
        formData.setWeekText(selectedWeeks.toString());
        binding.repeat.setText(formData.getWeekText());
    }

    @Override
    public void onCheckedChanged(SwitchButton button, boolean isChecked) {
        // Keeps formData in step with the switch; saveAlarm also reads the switch again before
        // uploading.
        formData.setStatus(isChecked ? STATUS_ENABLED : 0);
    }
}
