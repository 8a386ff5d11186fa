/*
 * Shows blood glucose readings for the default device over a day, week or month. It draws a line
 * chart of every reading, a header with the newest or tapped value, and a pie chart with low,
 * normal and high counts and percentages. currentMode and currentDate are the shared query state.
 * The segment selector and the date picker callbacks change them and then call getNewestData,
 * which asks HealthDataViewModel to load and re-attaches the one observer that redraws both
 * charts. onCreate creates both chart wrappers before the first load because that observer writes
 * through them.
 */
package com.sz90.xl.ui.device.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.sz90.xl.R;
import com.sz90.xl.bean.BloodPressureRecord;
import com.sz90.xl.bean.DeviceInfoBean;
import com.sz90.xl.databinding.ActivityBloodSugarBinding;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.ui.chart.LineChartWrapper;
import com.sz90.xl.ui.chart.PieChartWrapper;
import com.sz90.xl.ui.device.utils.BloodPressureAverageUtils;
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
import java.util.Locale;
import java.util.Map;

/**
 * 血糖
 */
public class BloodSugarActivity extends BaseActivity implements DateSelectionListener {
    private ActivityBloodSugarBinding binding;
    /**
     * Query granularity: 0 is a single day, 1 a week and 2 a month. This matches the segment
     * position, the date picker mode and the cases in formatCurrentDate, and it also picks
     * time-of-day or date axis labels.
     */
    private int currentMode = 0;
    /**
     * Sent as date_range. It starts as today in onCreate and is later replaced by the raw value
     * the picker reports, which in week mode is a single day inside the week.
     */
    private String currentDate = "";
    private HealthDataViewModel viewModel;
    private SettingsManager settingsManager;
    private LineChartWrapper chartWrapper;
    /**
     * Sent as the type parameter of every request and as the deviceType extra for the history
     * screen.
     */
    private final int deviceType = 0;
    private PieChart pieChart;
    private PieChartWrapper pieChartWrapper;

    /**
     * 获取最新数据
     */
    private void getNewestData() {
        // With no default device, no request is made and no observer is attached, so the screen
        // keeps whatever it last showed.
        DeviceInfoBean device = settingsManager.getDefaultDevice();
        if (device == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("device_id", device.getDevice_id());
        params.put("type", deviceType);
        params.put("date_range", currentDate);
        params.put("date_type", currentMode);
        // The view model is asked to load first, then the observer is re-attached; the observer
        // reacts whenever getRecord emits.
        viewModel.loadData(params);
        loadHealthData();

    }

    //load data
    private void loadHealthData() {
        // One observer at a time: each request would otherwise add another.
        viewModel.getRecord().removeObservers(this);
        // Each emission rebuilds the header, the line chart and the pie chart from the same list,
        // so all three views reflect one result set.
        viewModel.getRecord().observe(this, records -> {
            String date = "--";
            String amount = "--";
            if (!records.isEmpty()) {
                // The last element is shown as the newest reading. An amount of zero or less is
                // shown as "--", just as the pie chart counts it as unmeasured.
                BloodPressureRecord lastRecord = records.get(records.size() - 1);
                date = lastRecord.getAdd_time();
                amount = lastRecord.getAmount() > 0 ? String.valueOf(lastRecord.getAmount()) : "--";
            }
            List<Entry> entries = new ArrayList<>();
            for (int i = 0; i < records.size(); i++) {
                BloodPressureRecord record = records.get(i);
                // The x value is the list index, not a time, so timeAxisValueFormatter maps it
                // back to records.get(i). The record is attached so a tapped point can be shown in
                // the header.
                Entry entry = new Entry(i, (float) record.getAmount());
                entry.setData(record);
                entries.add(entry);
            }
            binding.numberView.setText(amount);
            binding.dateTimeView.setText(date);
            ValueFormatter valueFormatter = timeAxisValueFormatter(records);
            chartWrapper.setXAxisFormatter(valueFormatter);
            int lineColor = Color.parseColor("#7aeba7");
            // Same RGB as the line with a 0x10 alpha prefix in Android's #AARRGGBB form, which
            // gives a faint fill under the curve.
            int fillColor = Color.parseColor("#107aeba7");
            LineDataSet dataSet = chartWrapper.createDataSet(entries, "", lineColor, lineColor, fillColor);
            LineData lineData = new LineData(dataSet);
            chartWrapper.updateData(lineData);
            setupGlucosePieChart(records);
        });
    }


    /**
     * Captures this exact records list, so it is rebuilt with each emission. A formatter built
     * from an older list would label points with the wrong records.
     */
    private ValueFormatter timeAxisValueFormatter(List<BloodPressureRecord> records) {
        return new ValueFormatter() {
            @Override

            public String getFormattedValue(float value) {
                // Fractional axis positions are truncated, and any index that is negative or past
                // the end gets an empty label.
                int index = (int) value;
                if (index >= 0 && index < records.size()) {
                    BloodPressureRecord record = records.get(index);
                    // Day mode labels points with the time part of add_time; week and month modes
                    // use its date part. currentMode is read when the label is drawn, not when the
                    // formatter was made.
                    if (currentMode == 0) {
                        return TimeUtil.timeExtractor(record.getAdd_time());
                    } else {
                        return TimeUtil.dateExtractor(record.getAdd_time());
                    }
                }
                return "";
            }
        };
    }

    //初始化chart
    private void initChart() {
        chartWrapper = new LineChartWrapper(binding.chart);
        chartWrapper.setYAxisRange(0, 15, 0);
    }


    private void initPieChart() {
        pieChartWrapper = new PieChartWrapper(binding.pieChart);
    }

    //统计数据
    private void setupGlucosePieChart(List<BloodPressureRecord> data) {
        int lowCount = 0;
        int normalCount = 0;
        int highCount = 0;
        double maxValue = Double.NaN;
        double minValue = Double.NaN;
        int notMeasuredCount = 0;

        for (BloodPressureRecord record : data) {
            double value = record.getAmount();

            // 如果值为小于等于0，视为未测量
            if (value <= 0) {
                // Zero or negative amounts are left out of min/max and the percentage base. They
                // are only counted so they can be subtracted from the total.
                notMeasuredCount++;
                continue;
            }




            // 更新最大值和最小值
            if (Double.isNaN(maxValue)) {
                maxValue = value;
                minValue = value;
            } else {
                maxValue = Math.max(maxValue, value);
                minValue = Math.min(minValue, value);
            }

            // 判断血糖状态
            String status = getGlucoseStatus(value);
            // The cases must match the exact strings returned by getGlucoseStatus. A string
            // matching no case would be missing from every count but would still be part of total.
            switch (status) {
                case "偏低":
                    lowCount++;
                    break;
                case "正常":
                    normalCount++;
                    break;
                case "偏高":
                    highCount++;
                    break;
            }
        }

        // 计算百分比
        int total = data.size() - notMeasuredCount;
        // The total > 0 guard avoids dividing by zero when the list is empty or fully unmeasured;
        // all three percentages then read 0.0%.
        float lowPercentage = total > 0 ? (lowCount * 100f / total) : 0f;
        float normalPercentage = total > 0 ? (normalCount * 100f / total) : 0f;
        float highPercentage = total > 0 ? (highCount * 100f / total) : 0f;

        // 更新UI

        binding.lowCount.setText(String.format(Locale.getDefault(), "%d次", lowCount));
        binding.normalCount.setText(String.format(Locale.getDefault(), "%d次", normalCount));
        binding.highCount.setText(String.format(Locale.getDefault(), "%d次", highCount));

        binding.lowPercent.setText(String.format(Locale.getDefault(), "%.1f%%", lowPercentage));
        binding.normalPercent.setText(String.format(Locale.getDefault(), "%.1f%%", normalPercentage));
        binding.highPercent.setText(String.format(Locale.getDefault(), "%.1f%%", highPercentage));

        binding.maxValue.setText(BloodPressureAverageUtils.formatValue(maxValue));
        binding.minValue.setText(BloodPressureAverageUtils.formatValue(minValue));

        // 创建饼图数据
        List<PieEntry> entries = new ArrayList<>();

        // The entry order low, normal, high lines up with the colors array below. With no measured
        // data, a single 100% slice with an empty label stands in for the three slices.
        if (total > 0) {
            entries.add(new PieEntry(lowPercentage, getString(R.string.status_low)));
            entries.add(new PieEntry(normalPercentage, getString(R.string.status_normal)));
            entries.add(new PieEntry(highPercentage, getString(R.string.status_high)));
        } else {
            // 如果没有数据，添加一个空条目
            entries.add(new PieEntry(100f, ""));
        }

        // 定义颜色
        int[] colors = {
                Color.parseColor("#FFA726"), // 低血糖 - 橙色
                Color.parseColor("#66BB6A"), // 正常 - 绿色
                Color.parseColor("#EF5350")  // 高血糖 - 红色
        };

        // 设置数据集
        PieDataSet dataSet = pieChartWrapper.createDataSet(entries, "", colors);

        // 创建饼图数据对象
        PieData pieData = new PieData(dataSet);

        // 更新饼图
        pieChartWrapper.updateData(pieData);
    }

    // 判断血糖状态
    private String getGlucoseStatus(double value) {
        // Below 3.9 is low, up to 6.1 is normal, above that is high. The returned
        // strings must match the switch cases in setupGlucosePieChart.
        if (value < 3.9) {
            return "偏低";
        } else if (value >= 3.9 && value <= 6.1) {
            return "正常";
        } else {
            return "偏高";
        }
    }

    /**
     * 更新血糖值
     *
     * @param amount 血糖值
     * @param date   日期
     */
    private void updateBloodSugar(String amount, String date) {
        // Used when a chart point is tapped. As with the axis labels, day mode shows only the time
        // part of add_time and the other modes only the date part.
        String time = TimeUtil.timeExtractor(date);
        if (currentMode != 0) {
            time = TimeUtil.dateExtractor(date);
        }
        binding.dateTimeView.setText(time);
        binding.numberView.setText(amount);
    }

    /**
     * setupOnClickListener
     */
    private void setupOnClickListener() {
        binding.currentDateView.setOnClickListener(v -> showDatePicker());
        binding.segmentSelector.setOnSegmentSelectedListener((selectedPosition, selectedText) -> {
            // A segment change switches the mode but keeps currentDate. It then reformats the date
            // label for the new mode and reloads.
            currentMode = selectedPosition;
            binding.title.setText(getString(selectedPosition == 0 ? R.string.bloodSugar : R.string.average_blood_glucose));
            formatCurrentDate();
            getNewestData();
        });
        binding.chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Only entries built in loadHealthData carry a BloodPressureRecord, so anything
                // else the chart reports is ignored.
                if (e.getData() instanceof BloodPressureRecord) {
                    BloodPressureRecord record = (BloodPressureRecord) e.getData();
                    String amount = BloodPressureAverageUtils.formatValue((float) record.getAmount());
                    // A record without add_time shows "--". The amount goes through formatValue,
                    // the same formatter used for the max and min labels.
                    String date = TextUtils.isEmpty(record.getAdd_time()) ? "--" : record.getAdd_time();
                    updateBloodSugar(amount, date);
                }
            }

            @Override
            public void onNothingSelected() {
                // 点击空白处时的处理
            }
        });

        binding.tvHistory.setOnClickListener(v -> toHistory());
    }

    /**
     * 显示日期选择器
     */
    private void showDatePicker() {
        // The dialog opens in the current mode and reports the choice back through this activity's
        // DateSelectionListener methods.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(currentMode, this);
        datePickerDialog.show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * 格式化当前日期
     */
    private void formatCurrentDate() {
        // Week mode parses currentDate as a full day. Month mode parses only its year-month
        // prefix, which works on a longer yyyy-MM-dd string because DateFormat.parse ignores text
        // after the pattern.
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
        try {
            // A mode other than 0, 1 or 2 leaves the label unchanged.
            switch (currentMode) {
                case 0:
                    binding.currentDateView.setText(currentDate);
                    break;
                case 1:
                    String[] range = DateUtils.getWeekRange(dayFormat.parse(currentDate));
                    binding.currentDateView.setText(String.format("%s - %s", range[0], range[1]));
                    break;
                case 2:
                    String monthDisplay = DateUtils.formatMonth(monthFormat.parse(currentDate));
                    binding.currentDateView.setText(monthDisplay);
                    break;
            }
        } catch (ParseException e) {
            // A currentDate that does not fit the pattern for the mode is rethrown unchecked and
            // is not recovered here.
            throw new RuntimeException(e);
        }
    }

    /**
     * 跳转到历史记录
     */
    private void toHistory() {
        Intent intent = new Intent(this, BloodPressureHistoryActivity.class);
        intent.putExtra("deviceType", deviceType);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding, view model and settings must exist before getNewestData runs. Click
        // listeners are attached last, after the first request has gone out.
        binding = ActivityBloodSugarBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(HealthDataViewModel.class);
        settingsManager = SettingsManager.getInstance(this);
        setContentView(binding.getRoot());
        setActionBarTitle(getString(R.string.bloodSugar));
        currentDate = TimeUtil.getCurrentDate(); // 初始化为当前日期
        binding.currentDateView.setText(currentDate);
        initChart();
        initPieChart();
        getNewestData();
        setupOnClickListener();
    }

    @Override
    public void onDaySelected(String day, String formatDate) {
        // The picker supplies both a display string and a raw value; only the raw value is sent in
        // the next request.
        binding.currentDateView.setText(formatDate);
        currentDate = day;
        getNewestData();
    }

    @Override
    public void onWeekSelected(String dayOfWeek, String firstDay, String lastDay) {
        // The week label is built from the first and last day. currentDate keeps the single day
        // the picker reported, and the server gets that day with date_type 1.
        binding.currentDateView.setText(String.format("%s - %s", firstDay, lastDay));
        currentDate = dayOfWeek;
        getNewestData();
    }

    @Override
    public void onMonthSelected(String date, String formatDate) {
        binding.currentDateView.setText(formatDate);
        currentDate = date;
        getNewestData();
    }
}
