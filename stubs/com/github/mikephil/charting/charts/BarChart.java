// Stand-in for MPAndroidChart's BarChart (not served by the registry): keeps the data the app sets and draws
// plain bars (side by side once BarData.groupBars has placed them); a tap selects the nearest bar.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Draws each bar as a flat rectangle reaching half the bar width either side of its x, from zero
 * to its value, and keeps zero inside the value range. A touch picks the bar by horizontal
 * distance alone.
 */
public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xSpace() {
        return mData.getBarWidth() / 2f;
    }

    @Override
    protected boolean startsAtZero() {
        return true;
    }

    @Override
    protected void drawData(Canvas canvas) {
        canvas.clipRect(plot);
        float half = mData.getBarWidth() / 2f;
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntries().size(); i++) {
                BarEntry e = set.getEntries().get(i);
                paint.setPathEffect(null);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                float top = Math.min(py(e.getY()), py(0f));
                float bottom = Math.max(py(e.getY()), py(0f));
                canvas.drawRect(px(e.getX() - half), top, px(e.getX() + half), bottom, paint);
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (IBarDataSet set : mData.getDataSets()) {
            if (!set.isDrawValuesEnabled()) continue;
            ValueFormatter f = set.getValueFormatter() != null ? set.getValueFormatter() : DEFAULT_FORMATTER;
            for (BarEntry e : set.getEntries()) {
                if (e.getX() < xMin || e.getX() > xMax) continue;
                drawValueText(canvas, f.getBarLabel(e), px(e.getX()), py(Math.max(e.getY(), 0f)), set.getValueTextSize());
            }
        }
    }

    @Override
    protected float touchDistance(Entry e, float x, float y) {
        if (e.getX() < xMin || e.getX() > xMax) return Float.NaN;
        return Math.abs(px(e.getX()) - x);
    }
}
