/*
 * Shows today's step count, progress toward a fixed target, and a bar chart of today's readings
 * for the default device. onCreate runs initView, setupChart and setupOnClickListener in that
 * order. Because initView only queues a request, its callback runs after mChart is set and the
 * listeners exist. The response fills the text views and progress bar from toDayData, stores
 * chartData in stepData, and setChartData builds one bar per item with the item map attached. The
 * x-axis formatter reads stepData and the tap listener reads the attached map, so both show times
 * and values from the same source.
 */
package com.sz90.xl.ui.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.sz90.xl.R;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.DeviceInfoBean;
import com.sz90.xl.databinding.ActivityStepsBinding;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.util.SettingsManager;
import com.sz90.xl.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for displaying step data
 */
public class StepsActivity extends BaseActivity {
    // View binding
    private ActivityStepsBinding binding;

    // Chart related
    private BarChart mChart;

    /**
     * Sent as device_type in the request and passed to the history screen as the "deviceType"
     * extra.
     */
    private final int deviceType = 9;

    // 获取当前设备信息
    private DeviceInfoBean deviceInfo;

    /**
     * Null until the first successful response, then the parsed chartData list. A bar's x value is
     * its index in this list, and the x-axis formatter relies on that mapping.
     */
    private List<Map<String, Object>> stepData;

    // 目标步数
    private int targetValue = 10000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize view binding
        binding = ActivityStepsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setActionBarTitle(getString(R.string.steps_label));

        // initView needs binding but not mChart. Its request only completes later, after
        // setupChart has assigned mChart, which setChartData uses.
        initView();
        setupChart();
        setupOnClickListener();
    }

    private void initView() {
        // 获取保存的设备
        deviceInfo =  SettingsManager.getInstance(this).getDefaultDevice();
        if (deviceInfo != null) {
            // 获取用户当前设备的数据
            getTodayHealthyData(deviceInfo.getDevice_id());
        }
    }

    private void setupOnClickListener() {
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The map is the one attached in setChartData, and the instanceof check skips
                // entries without one. For example, amount 523.0 shows "523" next to the full date
                // and time. This replaces the header values that the response set for today.
                if (e.getData() instanceof Map) {
                    Map<String, Object> selectedData = (Map<String, Object>) e.getData();
                    float value = TimeUtil.getFloatValue(selectedData.get("amount"));
                    String time = (String) selectedData.get("add_time");
                    String formattedTime = TimeUtil.formatDate(time, "yyyy/MM/dd HH:mm");
                    binding.dateTime.setText(formattedTime);
                    binding.nowValue.setText(String.format(Locale.getDefault(), "%.0f", value));
                }
            }

            @Override
            public void onNothingSelected() {}
        });

        // Opens the history screen, passing the same deviceType used for this screen's request.
        binding.tvHistory.setOnClickListener(v -> toHistory());
    }

    private void toHistory() {
        Intent intent = new Intent(this, BloodPressureHistoryActivity.class);
        intent.putExtra("deviceType",deviceType);
        startActivity(intent);
    }

    // 拉取步数数据
    private void getTodayHealthyData(String deviceId) {
        Map<String, Object> params = new HashMap<>();
        params.put("device_id", deviceId);
        params.put("device_type", deviceType);
        RetrofitClient.getApiService().getTodayHealthyData(params).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    BaseBean baseBean = response.body();
                    // The expected shape is a data map holding a toDayData map (with "value" and
                    // "date" strings) and a chartData list. Any other shape throws a
                    // ClassCastException inside the callback.
                    Map<String, Object> data = (Map<String, Object>) baseBean.getData();
                    Map<String, Object> toDayData = (Map<String, Object>)data.get("toDayData");
                    String value = (String) toDayData.get("value");
                    // value may be null or non-numeric. safeParseInt then yields 0, so the
                    // progress bar shows 0.
                    int intValue = safeParseInt(value, 0);
                    // 设置进度条
                    int progress = calculateStepProgress(intValue, targetValue);
                    binding.progressBar.setProgress(progress);

                    String date = (String) toDayData.get("date");
                    binding.dateTime.setText(date);

                    // TextUtils.isEmpty covers both null and "", so all three views show "0"
                    // instead of blank or "null".
                    binding.nowValue.setText(TextUtils.isEmpty(value) ? "0" : value);
                    binding.tvDayStep.setText(TextUtils.isEmpty(value) ? "0" : value);
                    binding.tvStep.setText(TextUtils.isEmpty(value) ? "0" : value);

                    // 目标值
                    binding.targetValue.setText(String.format("/%d", targetValue));

                    // 定义Gson
                    Gson gson = new Gson();
                    // 定义Type
                    java.lang.reflect.Type type = new TypeToken<List<Map<String, Object>>>() {}.getType();
                    // 解析
                    stepData = gson.fromJson(gson.toJson(data.get("chartData")), type);
                    // No readings yet may come without chart data: no bars.
                    if (stepData == null) {
                        stepData = new ArrayList<>();
                    }
                    // Runs on every successful response, so the bars are rebuilt from the latest
                    // stepData. An empty list gives a chart with no bars.
                    setChartData();
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {}
        });
    }

    /**
     * Returns 0 for a non-positive target to avoid dividing by zero. Otherwise it computes a float
     * percentage, clamps it to 0–100 and truncates it. For example, 999/10000 gives 9.99 and
     * returns 9, and 12345/10000 gives 123.45, which is clamped to 100.
     */
    private int calculateStepProgress(int todaySteps, int target) {
        if (target <= 0) {
            return 0;
        }

        // 计算百分比
        float percentage = (float) todaySteps / target * 100;

        // 确保结果在0-100之间
        percentage = Math.max(0, Math.min(percentage, 100));

        // 返回百分比值 (0-100范围)
        return (int) percentage;
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, empty, non-numeric or
     * out-of-int-range input. All of these return defaultValue, for example "12a" gives 0.
     */
    private int safeParseInt(String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private void setupChart() {
        mChart = binding.chart;

        // 设置图表的一些属性
        mChart.setScaleEnabled(false);
        mChart.getDescription().setEnabled(false); // 不显示描述

        XAxis xAxis = mChart.getXAxis();
        xAxis.setDrawGridLines(false); // 隐藏x轴网格线
        xAxis.setDrawAxisLine(false); // 隐藏x轴轴线
        xAxis.setDrawLabels(true); // 显示x轴标签
        // A granularity of 1 keeps labels on whole indexes, so each label lines up with one bar.
        xAxis.setGranularity(1f); // 设置标签间隔
        xAxis.setTextSize(12f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // 设置时间格式化
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The axis value is truncated to an index into stepData. Positions outside the
                // list, such as axis padding beyond the last bar, get an empty label.
                int index = (int) value;
                if (index >= 0 && index < stepData.size()) {
                    Map<String, Object> itemData = stepData.get(index);
                    String time = (String) itemData.get("add_time");
                    return TimeUtil.formatDate(time, "HH:mm");
                }
                return "";
            }
        });

        // 设置y轴
        YAxis leftAxis = mChart.getAxisLeft();
        // The left axis stays enabled only so its horizontal gridlines are drawn. Its line and
        // labels are hidden.
        leftAxis.setEnabled(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawLabels(false); // 隐藏y轴标签

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawLabels(false); // 隐藏右侧y轴标签

        mChart.getLegend().setEnabled(false);
    }

    private void setChartData() {
        List<BarEntry> entries = new ArrayList<>();

        // Each item becomes a bar at x = i, with height taken from amount. The item map is
        // attached so a tap can show that reading's own time.
        for (int i = 0; i < stepData.size(); i++) {
            Map<String, Object> itemData = stepData.get(i);
            float value = TimeUtil.getFloatValue(itemData.get("amount"));
            BarEntry entry = new BarEntry(i, value);
            // 存储原始数据以便点击时使用
            entry.setData(itemData);
            entries.add(entry);
        }

        BarDataSet dataSet = new BarDataSet(entries, "");
        // Values are not drawn, so the integer label formatter below only takes effect if value
        // drawing is turned on.
        dataSet.setDrawValues(false);
        dataSet.setValueTextSize(12f);
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getBarLabel(BarEntry barEntry) {
                // 将数值格式化为整数
                return String.format(Locale.getDefault(), "%.0f", barEntry.getY());
            }
        });

        BarData barData = new BarData(dataSet);
        mChart.setData(barData);
        mChart.invalidate(); // 刷新图表
    }
}
