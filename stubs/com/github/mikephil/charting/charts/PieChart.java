// Stand-in for MPAndroidChart's PieChart (not served by the registry): keeps the data the app sets and draws
// plain slices as a ring, with the legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends Chart<PieData> {
    /**
     * Both flags are stored but never read, so this stub draws no centre text and no entry labels.
     * The library draws them by default. It also draws each slice's value, which this stub omits.
     */
    private boolean drawCenterText = true;
    private boolean drawEntryLabels = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSets().get(0);
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        float total = 0;
        for (int i = 0; i < set.getEntries().size(); i++) {
            PieEntry e = set.getEntries().get(i);
            total += e.getY();
            if (e.getLabel() != null && !e.getLabel().isEmpty()) {
                labels.add(e.getLabel());
                colors.add(set.getColor(i));
            }
        }

        // A vertical legend on a side takes that side's room.
        RectF content = new RectF(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        RectF pieArea = new RectF(content);
        Legend legend = getLegend();
        if (legend.isEnabled() && !labels.isEmpty() && !legend.isDrawInsideEnabled()
                && legend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
            paint.setTextSize(dp(legend.getTextSize()));
            float w = 0;
            for (String label : labels) w = Math.max(w, paint.measureText(label));
            w += dp(8 + 4) + dp(legend.getXOffset()) + dp(8);
            if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) pieArea.right -= w;
            else pieArea.left += w;
        }
        float radius = Math.max(1f, Math.min(pieArea.width(), pieArea.height()) / 2f - dp(8));
        RectF oval = new RectF(pieArea.centerX() - radius, pieArea.centerY() - radius,
                pieArea.centerX() + radius, pieArea.centerY() + radius);

        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        float angle = 270f;
        for (int i = 0; i < set.getEntries().size(); i++) {
            float sweep = total > 0 ? set.getEntries().get(i).getY() / total * 360f : 0f;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        // The hole in the middle makes it a ring.
        paint.setColor(Color.WHITE);
        canvas.drawCircle(oval.centerX(), oval.centerY(), radius / 2f, paint);

        drawLegend(canvas, labels, colors, content);
    }

    /** Slices are not picked by a tap here: the app sets no listener on its pie. */
    @Override
    protected float touchDistance(Entry e, float x, float y) {
        return Float.NaN;
    }
}
