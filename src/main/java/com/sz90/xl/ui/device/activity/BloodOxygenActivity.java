/*
 * Shows blood-oxygen readings for the default device as a line chart over a day, week or month,
 * along with the newest value and a button that asks the device to measure. onCreate sets the date
 * to today and calls getNewestData. That method sends the device, type, date and mode to the view
 * model and re-attaches a single observer, which fills the value labels, the chart entries and the
 * x-axis formatter. The mode selector, the date-picker callbacks and a successful measure command
 * each change currentMode or currentDate and then call getNewestData again. Those two fields are
 * the state that every request reads.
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
import com.sz90.xl.databinding.ActivityBloodOxygenBinding;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The request type is 4, and the history screen uses that same number as an index into its titles,
 * where it selects the blood-oxygen label.
 */
public class BloodOxygenActivity extends BaseActivity implements DateSelectionListener {
    // 设备类型
    private final int deviceType = 4;

    private ActivityBloodOxygenBinding binding;
    // 图表辅助类
    private LineChartWrapper chartWrapper;
    // 设置管理器
    private SettingsManager settingsManager;
    // 加载管理器
    private LoadingManager loadingManager;

    // 视图模型
    private HealthDataViewModel viewModel;
    // 当前模式: 0=日视图，1=周视图，2=月视图
    private int currentMode = 0;
    // 当前日期
    private String currentDate = "";

    /**
     * The managers and the view model must exist before getNewestData, which reads settingsManager
     * and viewModel. chartWrapper is built only after that call, which works because LiveData
     * hands values to an observer only once the activity is started.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBloodOxygenBinding.inflate(getLayoutInflater());

        // 初始化ViewModel
        viewModel = new ViewModelProvider(this).get(HealthDataViewModel.class);

        // 初始化设置管理器
        settingsManager = SettingsManager.getInstance(this);

        // 创建加载管理器
        loadingManager = new LoadingManager(this);

        setContentView(binding.getRoot());
        setActionBarTitle(getString(R.string.bloodOxygenSaturation));

        // 初始化当前日期
        currentDate = TimeUtil.getCurrentDate();
        // The screen opens in day mode, so the date is shown as it is, without going through
        // formatCurrentDate.
        binding.currentDateView.setText(currentDate);

        // 获取最新数据
        getNewestData();
        // 初始化图表
        initChart();
        // 设置点击事件监听器
        setupOnClickListener();
    }

    /**
     * 设置点击事件监听器。
     */
    private void setupOnClickListener() {
        // 日期选择器
        binding.currentDateView.setOnClickListener(v->showDatePicker());

        // 设置模式选择监听器
        binding.segmentSelector.setOnSegmentSelectedListener((position, segment) -> {
            // Only the mode changes here. currentDate is kept, so the same date string builds the
            // new week or month display and the new request.
            currentMode = position;

            // 更新标题
            binding.title.setText(position == 0 ?
                    getString(R.string.blood_oxygen_label) :
                    getString(R.string.average_blood_oxygen));

            // 格式化日期显示
            formatCurrentDate();

            // 加载新数据
            getNewestData();
        });

        // 设置图表点击监听器
        binding.chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The record is read back from the entry's data, which loadHealthData attaches to
                // every point.
                if (e.getData() instanceof BloodPressureRecord) {
                    BloodPressureRecord record = (BloodPressureRecord) e.getData();
                    // The amount is truncated to a whole number, so 97.8 shows as 97. Zero or a
                    // negative amount shows as "--".
                    String data = record.getAmount() > 0 ?
                            String.valueOf((int) record.getAmount()) : "--";
                    updateValue(data, record.getAdd_time());
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });

        // 历史记录按钮
        binding.tvHistory.setOnClickListener(v-> {
            toHistory();
        });

        // 提交按钮
        binding.commitBtn.setOnClickListener(v->{
            sendInstruction();
        });
    }


    /**
     * 显示日期选择器，根据当前模式选择不同的选择器。
     */
    private void showDatePicker(){
        // The dialog gets the current mode and this activity as its listener, and the picked day,
        // week or month comes back through the callbacks below.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(currentMode, this);
        datePickerDialog.show(getSupportFragmentManager(), "datePicker");
    }


    /**
     * 格式化当前日期显示
     */
    private void formatCurrentDate() {
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");

        try {
            // Any mode other than 0, 1 or 2 leaves the text unchanged. In month mode, parse reads
            // only the leading yyyy-MM of a yyyy-MM-dd string, because
            // SimpleDateFormat.parse(String) need not consume the whole text.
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
            // A currentDate that doesn't start with the expected pattern is rethrown as an
            // unchecked exception and isn't caught in this class.
            throw new RuntimeException(e);
        }
    }

    /**
     * 打开历史记录页面
     */
    private void toHistory(){
        // The history screen serves several device types, and deviceType decides both its title
        // and which records it asks for.
        Intent intent = new Intent(this, BloodPressureHistoryActivity.class);
        intent.putExtra("deviceType",deviceType);
        startActivity(intent);
    }

    /**
     * 初始化图表
     */
    private void initChart() {
        chartWrapper = new LineChartWrapper(binding.chart);
        chartWrapper.setYAxisRange(0,100,5);
    }

    /**
     * 根据记录列表创建时间轴刻度格式化器。
     *
     * @param records 血压记录列表
     * @return 日期/时间格式化器
     */
    private ValueFormatter timeAxisValueFormatter(List<BloodPressureRecord> records) {
        return new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Entry x values are the record indices 0 to n-1, so truncating the axis value
                // maps a tick back to its record. Ticks outside that range get an empty label.
                int index = (int) value;
                if (index >= 0 && index < records.size()) {
                    BloodPressureRecord record = records.get(index);
                    // currentMode is read each time a label is drawn, not when the formatter is
                    // created.
                    return currentMode == 0
                            ? TimeUtil.timeExtractor(record.getAdd_time())
                            : TimeUtil.dateExtractor(record.getAdd_time());
                }

                return "";
            }
        };
    }

    /**
     * 更新显示的血氧值和时间。
     *
     * @param data 血氧值
     * @param dateTime 时间/日期
     */
    private void updateValue(String data, String dateTime) {
        // Day mode shows the time part, while week and month modes show the date part, matching
        // the x-axis labels.
        String time = TimeUtil.timeExtractor(dateTime);
        String display = currentMode == 0 ? time : TimeUtil.dateExtractor(dateTime);
        binding.dateTime.setText(display);
        binding.nowValue.setText(data);
    }

    /** 获取血氧数据 */
    public void getNewestData(){
        DeviceInfoBean deviceInfo = settingsManager.getDefaultDevice();
        // Without a default device, nothing is requested and no observer is attached, so the views
        // keep what they last showed.
        if (deviceInfo == null) return;

        // date_type carries currentMode (0 day, 1 week, 2 month), and date_range carries the
        // stored date string, which in week mode is the weekDate from the picker.
        Map<String, Object> params = new HashMap<>();
        params.put("device_id", deviceInfo.getDevice_id());
        params.put("type", deviceType);
        params.put("date_range", currentDate);
        params.put("date_type", currentMode);

        // 加载数据
        viewModel.loadData(params);

        // 观察血氧数据
        loadHealthData();
    }

    /**
     * 观察并处理血氧数据。
     */
    private void loadHealthData() {
        // 观察血氧数据
        // One observer at a time: each request would otherwise add another.
        viewModel.getRecord().removeObservers(this);
        // A newly attached observer is also handed the value the LiveData already holds, so the
        // previous records may be drawn once more before the new ones arrive.
        viewModel.getRecord().observe(this, records -> {
            // 显示最新数据
            String time = "--";
            String data = "--";
            if (!records.isEmpty()) {
                // The last record in the list is treated as the newest. With no records, both
                // labels show "--".
                BloodPressureRecord latest = records.get(records.size() - 1);
                time = latest.getAdd_time();
                int amount = (int) latest.getAmount();
                data = amount > 0 ? String.valueOf(amount) : "--";
            }
            updateValue(data, time);

            // 更新图表
            List<Entry> entries = new ArrayList<>();
            for (int i = 0; i < records.size(); i++) {
                BloodPressureRecord record = records.get(i);
                // x is the list index, so points are evenly spaced whatever their timestamps.
                Entry entry = new Entry(i, (float) record.getAmount());
                entry.setData(record);
                entries.add(entry);
            }

            // 设置X轴格式化
            ValueFormatter formatter = timeAxisValueFormatter(records);
            // A new formatter is built for each list because it indexes into these records.
            chartWrapper.setXAxisFormatter(formatter);

            // 创建数据集
            int color = Color.parseColor("#42a4ff");
            // The single series gets an empty label.
            LineDataSet dataSet = chartWrapper.createDataSet(entries, "",
                    color, color, Color.parseColor("#1042a4ff"));

            // 设置图表数据
            LineData lineData = new LineData(dataSet);
            chartWrapper.updateData(lineData);
        });
    }

    /**
     * 发送血氧测量命令到设备。
     */
    public void sendInstruction() {
        // This returns before the loading view is shown, so a missing device leaves nothing open.
        DeviceInfoBean device = settingsManager.getDefaultDevice();
        if (device == null) return;

        // 使用LoadingManager显示加载
        loadingManager.show();

        Map<String, String> params = new HashMap<>();
        params.put("device_id", device.getDevice_id());
        // The command value is fixed for this screen; the blood-pressure screen sends a different
        // one.
        params.put("command", "119");
        Call<BaseBean> call = RetrofitClient.getApiService().sendInstruction(params);
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                loadingManager.close();
                // A non-2xx response only closes the loading view, with no message. For a 2xx
                // response the server message is shown, and only status 1 reloads the data so a
                // new reading can appear.
                if (response.isSuccessful()){
                    BaseBean resp = response.body();
                    ToastUtil.show(BloodOxygenActivity.this, resp.getMsg());
                    if (resp.getStatus() == 1) {
                        getNewestData();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // A network failure closes the loading view without telling the user.
                loadingManager.close();
            }
        });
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
        // The picker supplies both the raw date kept for requests and the text to display.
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
        // 显示周范围
        binding.currentDateView.setText(String.format("%s - %s", weekStart, weekEnd));
        // The week date is kept as given, and formatCurrentDate parses it as yyyy-MM-dd if the
        // mode later changes.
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
        binding.currentDateView.setText(formattedDate);
        // The picked date is stored; month mode parses only its yyyy-MM part.
        currentDate = date;
        getNewestData(); // 重新加载数据
    }

}
