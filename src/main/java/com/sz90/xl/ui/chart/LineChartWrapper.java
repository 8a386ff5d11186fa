/*
 * Wraps an MPAndroidChart LineChart and gives it a fixed look in the constructor: every zoom
 * gesture is off, there is no description or legend, x labels are rotated at the bottom, the left
 * axis has a dashed grid, and there is no right axis. Unlike the bar wrapper, the left axis range
 * is left to callers through setYAxisRange. The legend stays hidden unless setLegend is called.
 * Sets from createDataSet draw as lines with dots and a gradient fill, and updateData swaps the
 * data and replays the animation.
 */
package com.sz90.xl.ui.chart;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class LineChartWrapper {
    private final LineChart chart;
    private final Context context;

    public LineChartWrapper(LineChart chart) {
        this.chart = chart;
        this.context = chart.getContext();
        initBaseConfig();
    }

    private void initBaseConfig() {
        // Common configuration
        chart.setScaleEnabled(false);
        // Scaling, pinch and double-tap zoom are all turned off, so the view stays at what
        // updateData fits.
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setDrawMarkers(true);
        // This adds room below the plot area, where the rotated x labels are drawn.
        chart.setExtraBottomOffset(16f);

        // X-axis configuration
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setTextSize(12f);
        xAxis.setLabelRotationAngle(-45f);

        // Y-axis configuration
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(3f, 3f, 0);
        leftAxis.setTextSize(12f);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Turns on the legend that initBaseConfig hid and places it outside the plot at the top right,
     * with its entries in one row.
     */
    public void setLegend() {
        Legend legend = chart.getLegend();
        legend.setEnabled(true);
        legend.setXOffset(5f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
    }

    public void setXAxisFormatter(ValueFormatter formatter) {
        chart.getXAxis().setValueFormatter(formatter);
    }

    /**
     * Fixed bounds stop the axis from following the data. For example, min 0, max 100 and
     * granularity 20 give grid steps no finer than 20.
     */
    public void setYAxisRange(float min, float max, float granularity) {
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setAxisMinimum(min);
        leftAxis.setAxisMaximum(max);
        leftAxis.setGranularity(granularity);
    }

    public LineDataSet createDataSet(List<Entry> entries, String label, int lineColor, int gradientStart, int gradientEnd) {
        LineDataSet dataSet = new LineDataSet(entries, label);
        dataSet.setLineWidth(2f);
        dataSet.setColor(lineColor);
        dataSet.setCircleColor(lineColor);
        dataSet.setCircleRadius(4f);
        dataSet.setDrawCircles(true);
        dataSet.setDrawValues(false);
        dataSet.setDrawFilled(true);

        // TOP_BOTTOM puts gradientStart at the top of the filled area and gradientEnd at its
        // bottom.
        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{gradientStart, gradientEnd});
        dataSet.setFillDrawable(gradient);
        dataSet.setFillAlpha(100);

        return dataSet;
    }

    /**
     * fitScreen clears any earlier viewport change before the 500 ms animation.
     */
    public void updateData(LineData data) {
        chart.setData(data);
        chart.invalidate();
        chart.fitScreen();
        chart.animateY(500);
    }

    /**
     * Only the data is removed; the configuration stays, so updateData can reuse the wrapper.
     */
    public void resetChart() {
        chart.clear();
        chart.invalidate();
    }
}
