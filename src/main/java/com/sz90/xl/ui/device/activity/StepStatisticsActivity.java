/*
 * Shows a line chart of step readings for the saved default device. onCreate reads the default
 * device from SettingsManager and calls getNewestData only when one exists. getNewestData posts
 * device_id and type to getHealthSeven without blocking. Its callback turns the response data into
 * a list of maps and plots each item's amount at its list position. With no default device, or
 * with a failed or empty response, the chart is left with no data.
 */
package com.sz90.xl.ui.device.activity;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.sz90.xl.R;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.DeviceInfoBean;
import com.sz90.xl.databinding.ActivityStepStatisticsBinding;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.util.SettingsManager;
import com.sz90.xl.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StepStatisticsActivity extends BaseActivity {
    private ActivityStepStatisticsBinding binding;

    /**
     * This value is sent as the request's "type" field. StepsActivity sends the same 9 as
     * device_type.
     */
    private final int deviceType = 9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStepStatisticsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setActionBarTitle(getString(R.string.steps_label));
        // The default device can be null, for example before any device has been chosen. In that
        // case no request is made and the chart stays blank.
        DeviceInfoBean deviceInfoBean = SettingsManager.getInstance(this).getDefaultDevice();
        if (deviceInfoBean != null) {
            getNewestData(deviceInfoBean.getDevice_id());
        }
    }

    /**
     * The fixed deviceType value is sent as "type". The chart is filled only on a successful HTTP
     * response with data, and a failure leaves it empty.
     */
    public void getNewestData(String deviceId) {
        Map<String, Object> params = new HashMap<>();
        params.put("device_id", deviceId);
        params.put("type", deviceType);
        // The request runs asynchronously. On Android, Retrofit delivers the callback on the main
        // thread, which is why the callback can touch binding directly.
        RetrofitClient.getApiService().getHealthSeven(params).enqueue(new Callback<BaseBean>() {

            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // All three checks are needed before drawing. A non-2xx status, a missing body, or
                // a null data field each skip drawing entirely.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    BaseBean bean = response.body();
                    // 使用Bean接收数据 定义Gson
                    Gson gson = new Gson();
                    // 定义Type
                    java.lang.reflect.Type type = new TypeToken<List<Map<String, Object>>>() {
                    }.getType();
                    // 解析
                    List<Map<String, Object>> dataList = gson.fromJson(gson.toJson(bean.getData()), type);
                    // The untyped getData() is first serialised back to JSON and then parsed as a
                    // List of Maps. Gson reads JSON numbers inside such maps as Double, so amount
                    // is read through TimeUtil.getFloatValue instead of being cast.
                    List<Entry> entries = new ArrayList<>();
                    // The x value is the list index, not the time, so points are evenly spaced by
                    // order. Three items plot at x = 0, 1 and 2, whatever their add_time gaps.
                    for (int i = 0; i < dataList.size(); i++) {
                        Map<String, Object> itemData = dataList.get(i);
                        String time = (String) itemData.get("add_time");
                        // 格式化时间
                        String formattedTime = TimeUtil.formatDate(time, "MM/dd");
                        float value = TimeUtil.getFloatValue(itemData.get("amount"));
                        String intValue = String.valueOf((int) value);
                        entries.add(new Entry(i, value));
                    }

                    // The label is empty because the legend is disabled below and never shows it.
                    LineDataSet lineDataSet = new LineDataSet(entries, ""); // Add entries to dataset
                    lineDataSet.setValueTextSize(12);
                    lineDataSet.setLineWidth(2f);
                    lineDataSet.setColors(new int[]{ContextCompat.getColor(StepStatisticsActivity.this, R.color.primaryColor)});
                    LineData lineData = new LineData(lineDataSet);
                    // Styling is applied on every successful response, just before setData. The X
                    // axis and left Y axis are disabled, so mainly the line and its value labels
                    // remain visible.
                    binding.chart.setScaleEnabled(false); // Disable zooming
                    binding.chart.getDescription().setEnabled(false); // Hide description label
                    binding.chart.getLegend().setEnabled(false); // Hide legend
                    binding.chart.getXAxis().setEnabled(false); // Hide X axis
                    binding.chart.getXAxis().setDrawAxisLine(false); // Hide X axis line
                    binding.chart.getXAxis().setDrawGridLines(false); // Hide X axis gridlines
                    binding.chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM); // Set X axis
                    binding.chart.getAxisLeft().setDrawGridLines(false); // Remove left Y axis gridlines
                    binding.chart.getAxisLeft().setEnabled(false);
                    binding.chart.getAxisRight().setDrawGridLines(false); // Remove right Y axis gridlines
                    binding.chart.getAxisRight().setDrawAxisLine(false);
                    binding.chart.setData(lineData);

                    // invalidate() makes the chart redraw with the data that was just set.
                    binding.chart.invalidate(); // Refresh chart
                }
            }

            // Failures are ignored, so the chart keeps whatever it showed before, which is nothing
            // on first load.
            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
            }
        });
    }

}
