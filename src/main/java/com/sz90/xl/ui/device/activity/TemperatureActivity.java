/*
 * Shows temperature readings for the default device as a line chart, with the latest value and the
 * max and min of the loaded list, in day, week or month mode. The segment selector and the date
 * picker callbacks update currentMode and currentDate, then getNewestData builds the request map
 * and asks the view model to load it. The record LiveData observer redraws the value text, the
 * extremes and the chart from each result list. Tapping a chart point shows that record's value,
 * and the commit button posts a device command and reloads on success.
 */
package com.sz90.xl.ui.device.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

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
import com.sz90.xl.databinding.ActivityTemperatureBinding;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.ui.chart.LineChartWrapper;
import com.sz90.xl.ui.device.utils.BloodPressureAverageUtils;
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

/**
 * Acts as the DateSelectionListener given to DatePickerDialog, so the picker's results arrive in
 * onDaySelected, onWeekSelected and onMonthSelected.
 */
public class TemperatureActivity extends BaseActivity implements DateSelectionListener {

    private ActivityTemperatureBinding binding;
    private HealthDataViewModel viewModel;
    private SettingsManager settingsManager;
    /**
     * Sent as the request's type parameter and passed on to the history screen; it never changes
     * on this screen.
     */
    private final int deviceType = 7;
    /**
     * Segment index: 0 day, 1 week, 2 month, matching the cases in formatCurrentDate. It is also
     * sent as date_type and read by the axis labels and the value text.
     */
    private int currentMode = 0;
    /**
     * Raw value sent as date_range. The picker callbacks set it to the picked date in every mode.
     */
    private String currentDate = "";

    private LineChartWrapper chartWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTemperatureBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(HealthDataViewModel.class);
        settingsManager = SettingsManager.getInstance(this);
        setContentView(binding.getRoot());
        setActionBarTitle(getString(R.string.temperature_label));

        // Seeds the date before the first request, so the first load uses TimeUtil's current date.
        currentDate = TimeUtil.getCurrentDate();
        binding.currentDateView.setText(currentDate);
        initChart();
        // The chart wrapper must exist before loading, because the observer registered here writes
        // into chartWrapper.
        getNewestData();
        setupOnClickListener();
    }

    private void initChart (){
        chartWrapper = new LineChartWrapper(binding.chart);
        chartWrapper.setYAxisRange(0, 45, 0);
    }

    private void setupOnClickListener(){
        binding.currentDateView.setOnClickListener(v -> showDatePicker());
        binding.segmentSelector.setOnSegmentSelectedListener((pos, label) -> {
            binding.title.setText(getString(pos == 0 ? R.string.temperature_label: R.string.average_body_temperature));
            currentMode = pos;
            // Relabels the date view for the new mode from the same stored date: a day becomes its
            // week's start and end in mode 1, or its month in mode 2, while currentDate itself
            // stays unchanged.
            formatCurrentDate();
            getNewestData();
        });
        binding.chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Only entries built in loadHealthData carry a BloodPressureRecord, and a
                // non-positive amount is shown as "--".
                if(e.getData() instanceof BloodPressureRecord) {
                    BloodPressureRecord record = (BloodPressureRecord)e.getData();
                    double amount = record.getAmount();
                    String value = amount > 0 ? amount  + "" : "--";
                    updateValueText(value, record.getAdd_time());
                }
            }

            @Override
            public void onNothingSelected() { }
        });

        binding.tvHistory.setOnClickListener(v -> toHistory());

        binding.commitBtn.setOnClickListener(v -> sendInstruction());
    }

    private void showDatePicker() {
        // Passes currentMode and this activity, so the picker's result comes back through the
        // listener callbacks below.
        DatePickerDialog dialog = DatePickerDialog.newInstance(currentMode, this);
        dialog.show(getSupportFragmentManager(), "datePicker");
    }

    private void formatCurrentDate(){
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
        try {
            switch (currentMode){
                case 0: binding.currentDateView.setText(currentDate);break;
                case 1:
                    String[] weekRange = DateUtils.getWeekRange(dayFormat.parse(currentDate));
                    binding.currentDateView.setText(String.format("%s - %s", weekRange[0],weekRange[1]));
                    break;
                case 2:
                    String month = DateUtils.formatMonth(monthFormat.parse(currentDate));
                    binding.currentDateView.setText(month);
                    break;
            }
        } catch (ParseException e) {
            // A currentDate that does not parse ends in an unchecked exception.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onDaySelected(String dateStr, String formatDate) {
        // The picker supplies both the display text and the raw date, and only the raw date is
        // sent as date_range.
        binding.currentDateView.setText(formatDate);
        currentDate = dateStr;
        getNewestData();
    }

    @Override
    public void onWeekSelected(String date, String startDate, String endDate) {
        binding.currentDateView.setText(String.format("%s - %s", startDate, endDate));
        currentDate = date;
        getNewestData();
    }

    @Override
    public void onMonthSelected(String dateStr, String formattedMonth) {
        binding.currentDateView.setText(formattedMonth);
        currentDate = dateStr;
        getNewestData();
    }

    private void toHistory(){
        Intent intent = new Intent(this, BloodPressureHistoryActivity.class);
        // The history screen receives this screen's type value of 7 under the key deviceType.
        intent.putExtra("deviceType", deviceType);
        startActivity(intent);
    }

    private void updateValueText(String value, String add_time){
        String timeStr = TimeUtil.timeExtractor(add_time);
        // Day mode shows only the time part of add_time. Week and month modes show the date part,
        // because their points span several days.
        if(currentMode != 0){
            timeStr = TimeUtil.dateExtractor(add_time);
        }
        binding.dateTimeView.setText(timeStr);
        binding.numberView.setText(value);
    }

    private ValueFormatter timeValueFormatter(final List<BloodPressureRecord> record){
        return new ValueFormatter() {

            @Override
            public String getFormattedValue(float index) {
                // The cast truncates, so x 2.7 labels with record 2. Because loadHealthData uses
                // the list index as each entry's x, the index maps back to its record. Outside the
                // list the label is empty. currentMode is read when labels are drawn, not when the
                // formatter is built.
                int i = (int) index;
                if (i >= 0 && i < record.size()) {
                    BloodPressureRecord entry = record.get(i);
                    if(currentMode == 0){
                        return TimeUtil.timeExtractor(entry.getAdd_time());
                    }
                    return TimeUtil.dateExtractor(entry.getAdd_time());
                }
                return "";
            }
        };
    }

    private void getNewestData(){
        DeviceInfoBean device = settingsManager.getDefaultDevice();
        // With no default device nothing is requested, and the screen keeps whatever it already
        // shows.
        if(device == null){
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("device_id", device.getDevice_id());
        params.put("type", deviceType);
        params.put("date_range", currentDate);
        params.put("date_type", currentMode);
        // loadData starts the fetch, and loadHealthData then attaches the observer that consumes
        // the result.
        viewModel.loadData(params);
        loadHealthData(params);
    }

    private void loadHealthData(Map<String, Object> params){
        // One observer at a time: each request would otherwise add another.
        viewModel.getRecord().removeObservers(this);
        viewModel.getRecord().observe(this, bloodPressureRecords -> {
            // The last record in the list counts as the current reading. An empty list, or a
            // non-positive last amount, leaves "--".
            String value = "--";
            String addTime = "--";
            if(!bloodPressureRecords.isEmpty()){
                float amount =
                        TimeUtil.getFloatValue(bloodPressureRecords.get(bloodPressureRecords.size() - 1).getAmount());
                value = amount > 0 ? amount + "" : "--";
                addTime = bloodPressureRecords.get(bloodPressureRecords.size() - 1).getAdd_time();
            }
            updateValueText(value, addTime);
            List<Entry> entries = new ArrayList<>();
            // Only positive amounts update max and min, and hasData records whether any did. For
            // example, amounts 0, 36.5 and 37.1 give max 37.1 and min 36.5, while all-zero data
            // shows "--" for both.
            double max = Double.MIN_VALUE;
            double min = Double.MAX_VALUE;
            boolean hasData = false;
            for (int i = 0; i < bloodPressureRecords.size(); i++) {
                BloodPressureRecord record = bloodPressureRecords.get(i);
                double amount = record.getAmount();
                if(amount > 0){
                    if(amount > max){
                        max = amount;
                    }
                    if(amount < min){
                        min = amount;
                    }
                    hasData = true;
                }
                // Every record gets a point, including zero amounts. x is the list index, so the
                // axis formatter and the selection listener can recover the record.
                Entry entry = new Entry(i, (float)amount);
                entry.setData(record);
                entries.add(entry);
            }

            binding.maxValue.setText(hasData ? BloodPressureAverageUtils.formatValue(max) : "--");
            binding.minValue.setText(hasData ? BloodPressureAverageUtils.formatValue(min) : "--");

            ValueFormatter valueFormatter = timeValueFormatter(bloodPressureRecords);
            chartWrapper.setXAxisFormatter(valueFormatter);
            int lineColor = Color.parseColor("#a0d911");
            // The fill keeps the line's RGB and puts a low alpha byte in front, so the area under
            // the curve is a faint tint.
            int fillColor = Color.parseColor("#10a0d911");
            LineDataSet dataSet = chartWrapper.createDataSet(entries, "", lineColor, lineColor, fillColor);

            // 创建数据并设置到图表
            LineData lineData = new LineData(dataSet);
            chartWrapper.updateData(lineData);
        });
    }

    /**
     * Posts command "117" for the default device behind a loading indicator, which closes on both
     * outcomes. Any HTTP success shows the server message, and status 1 reloads the chart data. A
     * network failure only closes the indicator.
     */
    public void sendInstruction() {
        DeviceInfoBean device = settingsManager.getDefaultDevice();
        if(device == null){
            return;
        }
        LoadingManager loadingManager = new LoadingManager(this);
        loadingManager.show();
        Map<String, String> params = new HashMap<>();
        params.put("device_id", device.getDevice_id());
        params.put("command", "117");
        RetrofitClient.getApiService().sendInstruction(params).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                loadingManager.close();
                if (response.isSuccessful()) {
                    BaseBean data = response.body();
                    ToastUtil.show(TemperatureActivity.this, data.getMsg());
                    if(data.getStatus() == 1) {
                        getNewestData();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                loadingManager.close();
            }
        });
    }
}
