/*
 * Shows shrink and diastole blood-pressure readings for the default device as two chart lines over
 * a day, week or month, with the newest reading, an assessment label and an average. onCreate
 * builds the chart, sets today's date and calls getNewestData. That method asks the view model for
 * records and re-attaches a single observer that fills every view. Mode switches, picker callbacks
 * and a successful measure command update currentMode or currentDate and call getNewestData again.
 * BloodPressureAverageUtils formats each reading, computes the average and returns the assessment
 * index.
 */
package com.sz90.xl.ui.device.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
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
import com.sz90.xl.databinding.ActivityBloodPressureBinding;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The request type is 1, and the history screen uses that same number as an index into its titles,
 * where it selects the blood-pressure label.
 */
public class BloodPressureActivity extends BaseActivity implements DateSelectionListener {
    // 设备类型
    private final int deviceType = 1;

    private ActivityBloodPressureBinding binding;
    // 设置管理器
    private SettingsManager settingsManager;
    // 加载管理器
    private LoadingManager loadingManager;
    // 视图模型
    private HealthDataViewModel viewModel;
    // 图表辅助类
    private LineChartWrapper chartWrapper;
    // 当前显示模式：0-日视图，1-周视图，2-月视图
    private int currentMode = 0;
    // 当前选中的日期
    private String currentDate = "";


    /**
     * 获取最新的血压数据。
     */
    private void getNewestData(){
        // Without a default device there is no request and no observer, so the views keep their
        // initial contents.
        DeviceInfoBean deviceInfo = settingsManager.getDefaultDevice();
        if (deviceInfo == null) return;

        Map<String, Object> params = new HashMap<>();
        params.put("device_id", deviceInfo.getDevice_id());
        params.put("type", deviceType);
        params.put("date_range", currentDate);
        // date_type carries currentMode (0 day, 1 week, 2 month), and date_range carries the
        // stored date, which is the picker's weekDate in week mode.
        params.put("date_type", currentMode);

        // 加载数据
        viewModel.loadData(params);

        // 观察数据
        loadHealthData();
    }

    /**
     * 观察并加载ViewModel中的健康数据。
     */
    private void loadHealthData() {
        // 观察数据
        // One observer at a time: each request would otherwise add another.
        viewModel.getRecord().removeObservers(this);
        // A newly attached observer is first handed the value the LiveData already holds, so older
        // records may be shown again until the new load delivers.
        viewModel.getRecord().observe(this, records -> {
            List<Entry> shrinkEntries = new ArrayList<>();
            List<Entry> diastoleEntries = new ArrayList<>();

            // 显示最新数据
            String time = "--";
            String data = "--";
            if (!records.isEmpty()) {
                // The last record counts as the newest. Its reading is formatted by the utility
                // class, and updateAssessment later evaluates that formatted text.
                time = records.get(records.size() - 1).getAdd_time();
                data = BloodPressureAverageUtils.formatBloodPressure(records.get(records.size() - 1));
            }
            // With no records, "--" goes to the display and to the assessment.
            updateBloodPressure(data, time);

            // 转换为图表点
            for (int i = 0; i < records.size(); i++) {
                // Both series use the same index x, so each record's two values line up
                // vertically.
                BloodPressureRecord record = records.get(i);

                // 添加收缩压数据点
                Entry shrinkEntry = new Entry(i, record.getShrink());
                // Each point carries its record, so a tap on either line shows that record's full
                // reading.
                shrinkEntry.setData(record);
                shrinkEntries.add(shrinkEntry);

                // 添加舒张压数据点
                Entry diastoleEntry = new Entry(i, record.getDiastole());
                diastoleEntry.setData(record);
                diastoleEntries.add(diastoleEntry);
            }

            // The average is recomputed from every record in the current list on each update.
            averageBloodPressure(BloodPressureAverageUtils.calculateAveragePressure(records));

            // 设置X轴标签
            ValueFormatter formatter = createTimeFormatter(records);
            // A new formatter is built per list because it indexes into these records.
            chartWrapper.setXAxisFormatter(formatter);

            // 创建数据集
            int shrinkColor = Color.parseColor("#fa541c");
            // Each series gets a named label, and that label is what the legend enabled in
            // initChart displays.
            LineDataSet shrinkDataSet = chartWrapper.createDataSet(
                    shrinkEntries, getString(R.string.shrink), shrinkColor, shrinkColor, Color.parseColor("#10fa541c"));

            int diastoleColor = Color.parseColor("#1890ff");
            LineDataSet diastoleDataSet = chartWrapper.createDataSet(
                    diastoleEntries, getString(R.string.diastole), diastoleColor, diastoleColor, Color.parseColor("#101890ff"));

            // 更新图表数据
            LineData lineData = new LineData(shrinkDataSet, diastoleDataSet);
            // Both series go into one LineData, so they share the same axes.
            chartWrapper.updateData(lineData);
        });
    }

    /**
     * 更新血压显示，包括读数、日期时间和评估状态。
     *
     * @param data 血压值
     * @param dateTime 时间戳
     */
    private void updateBloodPressure(String data, String dateTime) {
        // 更新血压读数
        String time = TimeUtil.timeExtractor(dateTime);
        // Day mode shows the time part, while week and month modes show the date part, matching
        // the x-axis labels.
        String display = currentMode == 0 ? time : TimeUtil.dateExtractor(dateTime);
        binding.dateTimeView.setText(display);
        // Every reading shown here, whether from the observer or from a chart tap, is also
        // assessed.
        binding.numberView.setText(data);

        // 更新评估状态
        updateAssessment(data);
    }

    /**
     * 更新血压评估状态的显示。
     *
     * @param data 血压值
     */
    private void updateAssessment(String data) {
        // 血压状态描述数组
        String[] statuses = {"正常", "偏高", "偏低"};
        // 获取血压评估结果
        int assessment = BloodPressureAverageUtils.getDetailedAssessment(data);
        // getDetailedAssessment must return 0, 1 or 2, the bounds of statuses. Index 0 is drawn in
        // the accent color, and 1 and 2 in red.
        binding.status.setText(statuses[assessment]);
        // 根据评估结果设置文字颜色
        binding.status.setTextColor(ContextCompat.getColor(this,
                assessment == 0 ? R.color.accent : R.color.red));
    }

    /**
     * 更新平均血压显示。
     *
     * @param averageBP 平均血压值
     */
    private void averageBloodPressure(String averageBP) {
        binding.averageBloodPressure.setText(averageBP);
    }

    /**
     * 发送血压测量命令到设备。
     */
    private void sendInstruction() {
        // With no default device this returns before the loading view is shown.
        DeviceInfoBean deviceInfo = settingsManager.getDefaultDevice();
        if (deviceInfo == null) return;

        Map<String, String> params = new HashMap<>();
        params.put("device_id", deviceInfo.getDevice_id());
        // The command value is fixed for this screen; the blood-oxygen screen sends a different
        // one.
        params.put("command", "120");

        loadingManager.show();
        // 发送为设备的消息
        Call<BaseBean> call = RetrofitClient.getApiService().sendInstruction(params);
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                loadingManager.close();
                // A non-2xx response only closes the loading view. For a 2xx response the server
                // message is shown, and status 1 reloads the records.
                if (response.isSuccessful()){
                    BaseBean resp = response.body();
                    ToastUtil.show(BloodPressureActivity.this, resp.getMsg());
                    if (resp.getStatus() == 1) {
                        getNewestData();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // A network failure closes the loading view without a message.
                loadingManager.close();
            }
        });
    }

    /**
     * 初始化线性图表。
     */
    private void initChart() {
        chartWrapper = new LineChartWrapper(binding.chart);
        // The Y axis spans 0 to 200 here, and a legend is set up because two named series are
        // drawn.
        chartWrapper.setYAxisRange(0,200,5);
        chartWrapper.setLegend();
    }

    /**
     * 根据记录列表创建时间轴刻度格式化器。
     *
     * @param records 血压记录列表
     * @return 日期/时间格式化器
     */
    private ValueFormatter createTimeFormatter(List<BloodPressureRecord> records) {
        return new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Entry x values are indices 0 to n-1, so the truncated axis value picks the
                // record. Ticks outside the list get an empty label.
                int index = (int) value;
                if (index >= 0 && index < records.size()) {
                    BloodPressureRecord record = records.get(index);
                    // currentMode is read at draw time, not when the formatter is created.
                    return currentMode == 0
                            ? TimeUtil.timeExtractor(record.getAdd_time())
                            : TimeUtil.dateExtractor(record.getAdd_time());
                }

                return "";
            }
        };
    }

    /**
     * 设置点击事件监听器。
     */
    private void setOnClickListener() {

        // 日期选择器
        binding.currentDateView.setOnClickListener(v-> showDatePicker());

        // 设置模式选择监听器
        binding.segmentSelector.setOnSegmentSelectedListener((position, segment) -> {
            // Only the mode changes. currentDate is reused to build the new week or month display
            // and the new request.
            currentMode = position;

            // 更新标题
            binding.title.setText(position == 0 ?
                    getString(R.string.bloodPressure) :
                    getString(R.string.average_blood_pressure));

            // 格式化日期显示
            formatCurrentDate();

            // 加载新数据
            getNewestData();
        });

        // 设置图表点击监听器
        binding.chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The record comes from the entry data attached in loadHealthData.
                if (e.getData() instanceof BloodPressureRecord) {
                    BloodPressureRecord record = (BloodPressureRecord) e.getData();
                    String data = BloodPressureAverageUtils.formatBloodPressure(record);
                    updateBloodPressure(data, record.getAdd_time());
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });

        // 设置提交按钮监听器
        binding.commitBtn.setOnClickListener(v->sendInstruction());

        binding.tvHistory.setOnClickListener(v->toHistory());
    }

    /**
     * 格式化当前日期显示
     */
    private void formatCurrentDate() {
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");

        try {
            // Any mode other than 0, 1 or 2 leaves the text unchanged. In month mode, parse stops
            // after the yyyy-MM prefix of a yyyy-MM-dd string, since
            // SimpleDateFormat.parse(String) need not consume all of it.
            switch (currentMode) {
                case 0: // 日视图
                    binding.currentDateView.setText(currentDate);
                    break;
                case 1: // 周视图
                    Date date = dayFormat.parse(currentDate);
                    String[] weekRange = DateUtils.getWeekRange(date);
                    binding.currentDateView.setText(String.format("%s - %s", weekRange[0], weekRange[1]));
                    break;
                case 2: // 月视图
                    Date monthDate = monthFormat.parse(currentDate);
                    String monthDisplay = DateUtils.formatMonth(monthDate);
                    binding.currentDateView.setText(monthDisplay);
                    break;
            }
        } catch (ParseException e) {
            // A date that doesn't start with the expected pattern is rethrown unchecked and isn't
            // handled here.
            throw new RuntimeException(e);
        }
    }

    /**
     * 显示日期选择器，根据当前模式选择不同的选择器。
     */
    private void showDatePicker(){
        // The dialog receives the current mode and this activity, and reports the picked day, week
        // or month through the callbacks below.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(currentMode, this);
        datePickerDialog.show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * 打开历史记录页面。
     */
    private void toHistory(){
        // The history screen uses deviceType both for its title and for its request.
        Intent intent = new Intent(this, BloodPressureHistoryActivity.class);
        intent.putExtra("deviceType",deviceType);
        startActivity(intent);
    }

    /**
     * Here the chart is built before the first request, and the click listeners are attached last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBloodPressureBinding.inflate(getLayoutInflater());

        // 初始化ViewModel
        viewModel = new ViewModelProvider(this).get(HealthDataViewModel.class);

        // 初始化设置管理器和加载管理器
        settingsManager = SettingsManager.getInstance(this);
        loadingManager = new LoadingManager(this);

        setContentView(binding.getRoot());
        setActionBarTitle(getString(R.string.bloodPressure));

        // 初始化当前日期
        currentDate = TimeUtil.getCurrentDate();
        // The screen opens in day mode, so the date is shown as is.
        binding.currentDateView.setText(currentDate);

        initChart(); // 初始化图表
        getNewestData(); // 获取最新数据
        setOnClickListener();
    }

    /**
     * 处理日选择监听器
     * 当用户选择天时，更新当前日期并重新加载数据。
     *
     * @param date 选择的日期字符串，格式为"yyyy-MM-dd"
     * @param formattedDate 格式化后的日期字符串
     */
    @Override
    public void onDaySelected(String date, String formattedDate) {
        // The raw date is kept for requests, and the formatted text is shown.
        binding.currentDateView.setText(formattedDate);
        currentDate = date;
        getNewestData(); // 重新加载数据
    }

    /**
     * 处理周选择监听器
     * 当用户选择周时，更新标题栏日期显示并重新加载数据。
     *
     * @param weekDate 完整的周日期字符串，格式为"yyyy-MM-dd"
     * @param weekStart 周开始日期的格式化字符串
     * @param weekEnd 周结束日期的格式化字符串
     */
    @Override
    public void onWeekSelected(String weekDate, String weekStart, String weekEnd) {
        binding.currentDateView.setText(String.format("%s - %s", weekStart, weekEnd));
        // The week date is kept as given, and formatCurrentDate parses it as yyyy-MM-dd if the
        // mode changes.
        currentDate = weekDate;
        getNewestData(); // 重新加载数据
    }

    /**
     * 处理月选择监听器
     * 当用户选择月时，更新标题栏日期显示并重新加载数据。
     *
     * @param date 选择的日期字符串，格式为"yyyy-MM-dd"
     * @param formattedDate 格式化后的日期字符串
     */
    @Override
    public void onMonthSelected(String date, String formattedDate) {
        // The formatted month text is shown, and the full picked date is kept for requests.
        binding.currentDateView.setText(formattedDate);
        // The picked date is stored; month mode parses only its yyyy-MM part.
        currentDate = date;
        getNewestData(); // 重新加载数据
    }
}
