/*
 * Wraps an MPAndroidChart BarChart and gives it a fixed look in the constructor: a legend at top
 * right, rotated x labels at the bottom, a dashed-grid left axis fixed to 0..14, and no right
 * axis. Callers build sets with createDataSet, put them in a BarData, and pass that to updateData.
 * They then call groupBars, which does nothing while the chart has no data.
 */
package com.sz90.xl.ui.chart;

import android.content.Context;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class BarChartWrapper {
    private final BarChart chart;
    private final Context context;

    public BarChartWrapper(BarChart chart) {
        this.chart = chart;
        this.context = chart.getContext();
        initBaseConfig();
    }

    private void initBaseConfig() {
        // Common configuration
        chart.setScaleEnabled(false);
        chart.getDescription().setEnabled(false);

        // Legend configuration
        Legend legend = chart.getLegend();
        legend.setEnabled(true);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setYOffset(10f);
        legend.setTextSize(12f);

        // X-axis configuration
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(12f);
        xAxis.setLabelRotationAngle(-45f);
        // Centred labels sit between axis positions rather than on them, which suits the groups
        // that groupBars lays out from fromX.
        xAxis.setCenterAxisLabels(true);
        xAxis.setGranularity(1f);
        // This minimum of 0 holds only until groupBars replaces it with its fromX.
        xAxis.setAxisMinimum(0f);

        // Y-axis configuration
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(3f, 3f, 0);
        // The range stays 0..14 whatever the data, so values above 14 fall outside the plot.
        leftAxis.setAxisMaximum(14f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextSize(12f);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    public void setXAxisFormatter(ValueFormatter formatter) {
        chart.getXAxis().setValueFormatter(formatter);
    }

    /**
     * Every bar in the set gets the one colour, and no values are drawn above the bars. The set is
     * not attached to the chart; the caller wraps it in a BarData.
     */
    public BarDataSet createDataSet(List<BarEntry> entries, String label, int color) {
        BarDataSet dataSet = new BarDataSet(entries, label);
        dataSet.setDrawValues(false);
        dataSet.setColor(color);

        return dataSet;
    }

    /**
     * fitScreen drops any earlier zoom or pan before the 500 ms rise animation. Grouping is not
     * applied here, so call groupBars afterwards.
     */
    public void updateData(BarData data) {
        chart.setData(data);
        chart.invalidate();
        chart.fitScreen();
        chart.animateY(500);
    }

    /**
     * Lays out the grouped bars starting at x = fromX and fits the x axis to them. The axis spans
     * group width times the number of groups: with fromX 0, group width 1 and 3 groups it runs
     * from 0 to 3.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (chart.getData() != null) {
            BarData data = chart.getData();
            data.groupBars(fromX, groupSpace, barSpace);

            chart.getXAxis().setAxisMinimum(fromX);
            // The width uses the set with the most entries, so sets of unequal length still fit.
            // With sets of 3 and 5 entries, a group width of 0.8 and fromX 0, the maximum is 4.
            chart.getXAxis().setAxisMaximum(fromX +
                    data.getGroupWidth(groupSpace, barSpace) * data.getMaxEntryCountSet().getEntryCount());

            chart.invalidate();
        }
    }

    /**
     * After clear, groupBars is skipped until updateData supplies data again.
     */
    public void resetChart() {
        chart.clear();
        chart.invalidate();
    }
}
