/*
 * Shows the default device's heart rate readings for a day, week or month as a line chart with the
 * latest value, and lets the user trigger a measurement. getNewestData builds the request from
 * currentDate and currentMode, hands it to HealthDataViewModel.loadData and re-registers the
 * single observer. That observer fills the value text, the chart entries and the x-axis labels
 * from the record list. The segment selector changes currentMode, the date dialog reports picks
 * through the DateSelectionListener callbacks, and a successful instruction send refetches; each
 * of these paths ends in getNewestData.
 */
package com.sz90.xl.ui.device.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.sz90.xl.R;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.BloodPressureRecord;
import com.sz90.xl.bean.DeviceInfoBean;
import com.sz90.xl.databinding.ActivityHeartRateBinding;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.ui.chart.LineChartWrapper;
import com.sz90.xl.ui.device.utils.DatePickerDialog;
import com.sz90.xl.ui.device.viewModel.HealthDataViewModel;
import com.sz90.xl.ui.device.views.DateSelectionListener;
import com.sz90.xl.util.DateUtils;
import com.sz90.xl.util.LoadingManager;
import com.sz90.xl.util.SettingsManager;
import com.sz90.xl.util.TimeUtil;
import com.sz90.xl.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HeartRateActivity extends BaseActivity implements DateSelectionListener {
    /**
     * Passed to the history screen as "deviceType" and sent as "type" by getNewestData.
     */
    private final int deviceType = 2;
    /**
     * 0, 1 or 2 for the day, week or month view, following formatCurrentDate's cases; it is set
     * from the segment index, sent as date_type, and chooses time or date in the labels.
     */
    private int currentMode = 0;
    /**
     * Holds yyyy-MM-dd in every mode: today, or the date last picked.
     */
    private String currentDate = "";
    private ActivityHeartRateBinding binding;
    private HealthDataViewModel viewModel;
    private SettingsManager settingsManager;
    private LineChartWrapper chartWrapper;
    private LoadingManager loadingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHeartRateBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(HealthDataViewModel.class);
        settingsManager = SettingsManager.getInstance(this);
        loadingManager = new LoadingManager(this);
        setActionBarTitle(getString(R.string.heart_rate_label));
        setContentView(binding.getRoot());
        currentDate = TimeUtil.getCurrentDate();
        binding.currentDateView.setText(currentDate);

        initChart();
        getNewestData();
        setupOnClickListener();
    }

    private void setupOnClickListener() {
        binding.currentDateView.setOnClickListener(v -> {
            showDatePicker();
        });
        binding.segmentSelector.setOnSegmentSelectedListener((index, label) -> {
            currentMode = index;
            binding.title.setText(getString(index == 0 ? R.string.heart_rate_label : R.string.average_heart_rate));
            // The date label is redrawn for the new mode from the same currentDate, so switching
            // modes keeps the picked day.
            formatCurrentDate();
            getNewestData();
        });
        binding.chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Each chart entry carries its record, set in loadHealthData, so a tapped point
                // shows that record; an amount of 72.6 shows as 72 because the cast truncates, and
                // 0 or less shows as --.
                if (e.getData() instanceof BloodPressureRecord) {
                    BloodPressureRecord r = (BloodPressureRecord) e.getData();
                    updateDataView(r.getAmount() > 0 ? String.valueOf((int) r.getAmount()) : "--", r.getAdd_time());
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });
        binding.tvHistory.setOnClickListener(v -> {
            toHistory();
        });
        binding.commitBtn.setOnClickListener(v -> {
            sendInstruction();
        });
    }

    /**
     * Builds the date label from currentDate: the date itself, DateUtils' week range around it, or
     * its month. The month format reads only the leading yyyy-MM of the stored yyyy-MM-dd, because
     * DateFormat.parse(String) does not need the whole text to match. Text that fails to parse
     * becomes a RuntimeException.
     */
    private void formatCurrentDate() {
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
        try {
            switch (currentMode) {
                case 0:
                    binding.currentDateView.setText(currentDate);
                    break;
                case 1:
                    String[] weekRange = DateUtils.getWeekRange(dayFormat.parse(currentDate));
                    binding.currentDateView.setText(String.format("%s - %s", weekRange[0], weekRange[1]));
                    break;
                case 2:
                    String monthText = DateUtils.formatMonth(monthFormat.parse(currentDate));
                    binding.currentDateView.setText(monthText);
                    break;
            }
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    private void showDatePicker() {
        // The dialog gets the current mode and reports the pick back through this activity's
        // DateSelectionListener callbacks.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(currentMode, this);
        datePickerDialog.show(getSupportFragmentManager(), "datePicker");
    }

    private void toHistory() {
        // 跳转到历史数据页面
        Intent toDetail = new Intent(this, BloodPressureHistoryActivity.class);
        toDetail.putExtra("deviceType", deviceType);
        startActivity(toDetail);
    }

    /**
     * Without a default device nothing is requested and the screen keeps its data. loadData starts
     * the request before loadHealthData attaches the observer that receives the records.
     */
    private void getNewestData() {
        DeviceInfoBean deviceInfoBean = settingsManager.getDefaultDevice();
        if (null == deviceInfoBean) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("device_id", deviceInfoBean.getDevice_id());
        map.put("type", deviceType);
        map.put("date_range", currentDate);
        map.put("date_type", currentMode);
        viewModel.loadData(map);
        loadHealthData();
    }

    private void loadHealthData() {
        // One observer at a time: each request would otherwise add another.
        viewModel.getRecord().removeObservers(this);
        viewModel.getRecord().observe(this, records -> {
            // The last record in the list is shown as the newest; an empty list or an amount of 0
            // or less shows --.
            String amount = "--";
            String addTime = "--";
            if (!records.isEmpty()) {
                BloodPressureRecord r = records.get(records.size() - 1);
                amount = r.getAmount() > 0 ? String.valueOf((int) r.getAmount()) : "--";
                addTime = r.getAdd_time();
            }
            updateDataView(amount, addTime);
            List<Entry> entries = new ArrayList<>();
            // The x value is the record's position in the list, which createTimeFormatter maps
            // back to that record's time.
            for (int i = 0; i < records.size(); i++) {
                BloodPressureRecord r = records.get(i);
                Entry entry = new Entry(i, (float) r.getAmount());
                entry.setData(r);
                entries.add(entry);
            }
            // 更新时间轴格式化器
            ValueFormatter timeFormatter = createTimeFormatter(records);
            chartWrapper.setXAxisFormatter(timeFormatter);
            int color = Color.parseColor("#F1313E");
            // An eight-digit color is read as #AARRGGBB, so the fill is the line's red at low
            // alpha.
            int fillColor = Color.parseColor("#10F1313E");
            LineDataSet dataSet = chartWrapper.createDataSet(entries, "",
                    color, color, fillColor);
            LineData newData = new LineData(dataSet);
            chartWrapper.updateData(newData);
        });
    }

    @SuppressLint("SetTextI18n")
    private void updateDataView(String amount, String addTime) {
        String time = TimeUtil.timeExtractor(addTime);
        if (currentMode != 0) {
            time = TimeUtil.dateExtractor(addTime);
        }
        binding.dateView.setText(time);
        binding.heartRateValue.setText(amount);
    }

    /**
     * Sends the fixed command to the default device behind a loading indicator that both callbacks
     * close. On an HTTP success the server's message is toasted, and status 1 triggers
     * getNewestData to reload.
     */
    private void sendInstruction() {
        DeviceInfoBean deviceInfoBean = settingsManager.getDefaultDevice();
        if (null == deviceInfoBean) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("device_id", deviceInfoBean.getDevice_id());
        params.put("command", "127");
        loadingManager.show();
        Call<BaseBean> call = RetrofitClient.getApiService().sendInstruction(params);
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean> call, @NonNull Response<BaseBean> response) {
                loadingManager.close();
                if (response.isSuccessful()) {
                    BaseBean bodyResponse = response.body();
                    ToastUtil.show(HeartRateActivity.this, bodyResponse.getMsg());
                    if (bodyResponse.getStatus() == 1) {
                        getNewestData();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean> call, Throwable t) {
                // Called when request fails
                loadingManager.close();
            }
        });
    }

    private void initChart() {
        chartWrapper = new LineChartWrapper(binding.chart);
        // 设置Y轴范围
        chartWrapper.setYAxisRange(0f, 150f, 10f);
    }

    /**
     * Labels the x axis from the list this formatter was built with; the cast truncates, so 2.7
     * labels record 2, and a value outside the list gets an empty label.
     */
    private ValueFormatter createTimeFormatter(List<BloodPressureRecord> record) {
        return new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                if (index >= 0 && index < record.size()) {
                    BloodPressureRecord item = record.get(index);
                    if (currentMode == 0) {
                        return TimeUtil.timeExtractor(item.getAdd_time());
                    } else {
                        return TimeUtil.dateExtractor(item.getAdd_time());
                    }
                }
                return "";
            }
        };
    }

    @Override
    public void onDaySelected(String dateString, String displayDate) {
        binding.currentDateView.setText(displayDate);
        currentDate = dateString;
        getNewestData();
    }

    @Override
    public void onWeekSelected(String date, String startDateText, String endDateText) {
        binding.currentDateView.setText(String.format("%s - %s", startDateText,
                endDateText));
        // The picked date stands for its whole week in the request.
        currentDate = date;
        getNewestData();
    }

    @Override
    public void onMonthSelected(String date, String displayText) {
        // As with days, the date is kept for the request and displayText is only shown.
        binding.currentDateView.setText(displayText);
        currentDate = date;
        getNewestData();
    }
}
