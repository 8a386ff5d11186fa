/*
 * Wraps an MPAndroidChart PieChart so that slices show no labels, values or centre text and are
 * named only in a vertical legend centred on the right. The constructor applies this look,
 * createDataSet builds a coloured set, updateData shows it with an animation, and resetChart
 * empties the chart.
 */
package com.sz90.xl.ui.chart;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChartWrapper {
    private final PieChart chart;

    public PieChartWrapper(PieChart chart) {
        this.chart = chart;
        initBaseConfig();
    }

    private void initBaseConfig() {
        // Common configuration
        chart.getDescription().setEnabled(false);
        chart.setDrawCenterText(false);
        chart.setDrawEntryLabels(false);

        // Legend configuration
        Legend legend = chart.getLegend();
        legend.setTextSize(14f);
        legend.setEnabled(true);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);
        legend.setXOffset(0f);
        // The negative Y offset lifts the legend slightly, and YEntrySpace puts 10 between rows.
        legend.setYOffset(-4f);
        legend.setYEntrySpace(10f);
    }

    public PieDataSet createDataSet(List<PieEntry> entries, String label, int[] colors) {
        PieDataSet dataSet = new PieDataSet(entries, label);
        // Colours go to slices in order, and the library cycles through them when there are fewer
        // colours than entries.
        dataSet.setColors(colors);
        dataSet.setDrawValues(false);
        return dataSet;
    }

    public void updateData(PieData data) {
        chart.setData(data);
        chart.invalidate();
        chart.animateY(500);
    }

    public void resetChart() {
        chart.clear();
        chart.invalidate();
    }
}
