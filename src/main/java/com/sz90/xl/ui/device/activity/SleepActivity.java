/*
 * Shows sleep records for the default device as a grouped bar chart of light and deep sleep, with
 * a summary of the last record and of any bar the user taps. The query state is currentMode (day,
 * week or month) plus currentDate. The segment selector and the three date picker callbacks change
 * that state and then call getNewestData. getNewestData posts the parameters to
 * HealthDataViewModel and re-attaches the observer that rebuilds the summary and the chart.
 * Durations arrive as fractional hours and are turned into hour and minute text by valuesFormat.
 */
package com.sz90.xl.ui.device.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.sz90.xl.R;
import com.sz90.xl.bean.BloodPressureRecord;
import com.sz90.xl.bean.DeviceInfoBean;
import com.sz90.xl.databinding.ActivitySleepBinding;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.ui.chart.BarChartWrapper;
import com.sz90.xl.ui.device.utils.DatePickerDialog;
import com.sz90.xl.ui.device.viewModel.HealthDataViewModel;
import com.sz90.xl.ui.device.views.DateSelectionListener;
import com.sz90.xl.util.DateUtils;
import com.sz90.xl.util.SettingsManager;
import com.sz90.xl.util.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SleepActivity extends BaseActivity implements DateSelectionListener {

    private ActivitySleepBinding binding;

    private BarChartWrapper wrapper;

    private HealthDataViewModel viewModel;

    /**
     * Sent as the record type and passed to the history screen as "deviceType".
     */
    private final int deviceType = 3;

    private SettingsManager settingsManager;

    // 查询参数
    private int currentMode = 1; // 时间模式 0:天 1:周 2:月

    /**
     * Sent as date_range. formatCurrentDate parses it with a yyyy-MM-dd pattern in week mode and a
     * yyyy-MM pattern in month mode. The month parse reads only the leading year and month.
     */
    private String currentDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySleepBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(HealthDataViewModel.class);
        settingsManager = SettingsManager.getInstance(this);
        setContentView(binding.getRoot());
        setActionBarTitle(getString(R.string.sleep));
        initView();
        initBarChart();
        // The first load uses the default week mode and today's date from initView.
        getNewestData();
        setupOnClickListener();
    }

    private void initView() {

        currentDate = TimeUtil.getCurrentDate();
        binding.currentDateView.setText(currentDate);
    }

    private void initBarChart() {
        // 初始化BarChart
        wrapper = new BarChartWrapper(binding.chart);
    }

    /**
     * Splits fractional hours into whole hours and rounded minutes. For example, 7.5 gives 7 hours
     * and 30 minutes. Zero or negative input gives "--" for both parts.
     */
    private String valuesFormat(double value) {
        String hour = "--";
        String minute = "--";
        if (value > 0) {
            int totalHours = (int) value;
            int minutes = (int) Math.round((value - totalHours) * 60);
            // 处理小时进位问题
            if (minutes >= 60) {
                totalHours += minutes / 60;
                minutes = minutes % 60;
            }
            hour = totalHours > 0 ? String.valueOf(totalHours) : "--";
            // A part equal to zero is shown as "--". So 2.0 gives "2" hours and "--" minutes, and
            // 0.5 gives "--" hours and "30" minutes.
            minute = minutes > 0 ? String.valueOf(minutes) : "--";
        }
        return getString(R.string.hours_minutes_format, hour, minute);
    }

    private void setupOnClickListener() {
        binding.currentDateView.setOnClickListener(v -> {
            showDatePicker();
        });

        // The segment index becomes the mode directly. The label is then rebuilt from the
        // unchanged currentDate before reloading.
        binding.segmentSelector.setOnSegmentSelectedListener((index, selectedText) -> {
            this.currentMode = index;
            formatCurrentDate();
            // 切换数据更新图表
            getNewestData();
        });


        binding.chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight highlight) {
                // Both bar sets carry the same record as entry data, so tapping either bar of a
                // pair shows that record's totals.
                if (e.getData() instanceof BloodPressureRecord) {
                    BloodPressureRecord data = (BloodPressureRecord) e.getData();
                    String dateTimeText = TextUtils.isEmpty(data.getAdd_time()) ? "--" : data.getAdd_time();
                    String dateTime = TimeUtil.timeExtractor(data.getAdd_time());
                    String number = valuesFormat(data.getSleepdeep() + data.getSleeplow());
                    String low = valuesFormat(data.getSleeplow());
                    String deep = valuesFormat(data.getSleepdeep());
                    if (currentMode != 0) {
                        dateTime = TimeUtil.dateExtractor(dateTimeText);
                    }
                    binding.dateTimeView.setText(dateTime);
                    binding.numberView.setTextWithHighlightedNumbers(number);
                    binding.sleeplowTime.setTextWithHighlightedNumbers(low);
                    binding.sleepdeepTime.setTextWithHighlightedNumbers(deep);
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });

        binding.tvHistory.setOnClickListener(v -> {
            toHistory();
        });
    }



    private void showDatePicker() {
        // Passes the current mode and this activity as listener. The picked value comes back
        // through onDaySelected, onWeekSelected or onMonthSelected.
        DatePickerDialog dialog = DatePickerDialog.newInstance(currentMode, this);
        dialog.show(getSupportFragmentManager(), "datePicker");
    }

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
                    binding.currentDateView.setText(
                            String.format("%s - %s", weekRange[0], weekRange[1])
                    );
                    break;
                case 2:
                    String formattedDate = DateUtils.formatMonth(monthFormat.parse(currentDate));
                    binding.currentDateView.setText(formattedDate);
                    break;
            }
        } catch (ParseException e) {
            // A currentDate that does not fit the pattern is rethrown as an unchecked exception
            // instead of being skipped.
            throw new RuntimeException(e);
        }
    }

    private void toHistory() {
        Intent intent = new Intent(this, BloodPressureHistoryActivity.class);
        // Passes the same type value that getNewestData sends, so the history screen can query the
        // same records.
        intent.putExtra("deviceType", deviceType);
        startActivity(intent);
    }


    private void getNewestData() {
        DeviceInfoBean device = settingsManager.getDefaultDevice();
        // Without a default device no request is made, and the chart and summary keep what they
        // last showed.
        if (device == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("device_id", device.getDevice_id());
        params.put("type", deviceType);
        params.put("date_range", currentDate);
        params.put("date_type", currentMode);

        // loadData starts the request. loadHealthData then makes sure exactly one observer will
        // receive the result.
        viewModel.loadData(params);
        loadHealthData();
    }


    private void loadHealthData() {
        // One observer at a time: each request would otherwise add another.
        viewModel.getRecord().removeObservers(this);
        viewModel.getRecord().observe(this, records -> {
            // valuesFormat(0) yields "--" for hours and minutes, used as the empty summary when
            // the list is empty.
            String noValues = valuesFormat(0);
            String time = noValues;
            String low = noValues;
            String deep = noValues;
            String dateTime = "--";
            if (!records.isEmpty()) {
                // 显示最后一条记录
                BloodPressureRecord lastRecord = records.get(records.size() - 1);
                time = valuesFormat(lastRecord.getSleeplow() + lastRecord.getSleepdeep());
                low = valuesFormat(lastRecord.getSleeplow());
                deep = valuesFormat(lastRecord.getSleepdeep());
                dateTime = lastRecord.getAdd_time();
            }
            List<BarEntry> lowEntries = new ArrayList<>();
            List<BarEntry> deepEntries = new ArrayList<>();
            // Both entries of a record share x = i. groupBars later places them side by side
            // around that slot.
            for (int i = 0; i < records.size(); i++) {
                BloodPressureRecord dataPoint = records.get(i);
                BarEntry lowEntry = new BarEntry(i, (float) dataPoint.getSleeplow());
                lowEntry.setData(dataPoint);
                lowEntries.add(lowEntry);
                BarEntry deepEntry = new BarEntry(i, (float) dataPoint.getSleepdeep());
                deepEntry.setData(dataPoint);
                deepEntries.add(deepEntry);
            }
            binding.numberView.setTextWithHighlightedNumbers(time);
            binding.sleeplowTime.setTextWithHighlightedNumbers(low);
            binding.sleepdeepTime.setTextWithHighlightedNumbers(deep);
            binding.dateTimeView.setText(dateTime);

            // 设置时间轴标签
            ValueFormatter formatter = new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    int index = (int) value;
                    if (index >= 0 && index < records.size()) {
                        BloodPressureRecord record = records.get(index);
                        // 日显示时间
                        if (currentMode == 0) {
                            return TimeUtil.timeExtractor(record.getAdd_time());
                        } else {
                            return TimeUtil.dateExtractor(record.getAdd_time());
                        }
                    }
                    return "";
                }
            };

            // 更新数据
            wrapper.setXAxisFormatter(formatter);

            List<IBarDataSet> dataSets = new ArrayList<>();
            BarDataSet lowSet = wrapper.createDataSet(lowEntries, "浅睡时长", Color.parseColor("#42a4ff"));
            // This colour uses the same RGB as the light-sleep bars with an ARGB alpha prefix, so
            // deep sleep draws as a translucent shade.
            BarDataSet deepSet = wrapper.createDataSet(deepEntries, "深睡时长", Color.parseColor("#6042a4ff"));
            dataSets.add(lowSet);
            dataSets.add(deepSet);
            BarData data = new BarData(dataSets);
            // With two sets, the group width is 2 × (0.25 bar + 0.05 space) + 0.4 group space =
            // 1.0. That makes each pair fill one x unit, matching the integer indices.
            data.setBarWidth(0.25f);
            wrapper.updateData(data);
            wrapper.groupBars(0f, 0.4f, 0.05f);

        });
    }


    @Override
    public void onDaySelected(String value, String formattedDate) {
        // 选择日期后回调并更新图表数据
        binding.currentDateView.setText(formattedDate);
        // The label comes from the picker's formatted text. The raw value is kept as the next
        // query's date_range.
        currentDate = value;
        getNewestData();
    }

    @Override
    public void onWeekSelected(String date, String monDay, String sundayDay) {
        binding.currentDateView.setText(String.format("%s - %s", monDay, sundayDay));
        // The query uses the picked date, while the label shows the Monday to Sunday range.
        currentDate = date;
        getNewestData();
    }

    /**
     * As with the day callback, the label uses the picker's text and the raw month value becomes
     * currentDate.
     */
    @Override
    public void onMonthSelected(String value, String formattedDate) {
        binding.currentDateView.setText(formattedDate);
        currentDate = value;
        getNewestData();
    }
}
