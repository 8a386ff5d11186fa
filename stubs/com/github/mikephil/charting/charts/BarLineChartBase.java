// Stand-in for MPAndroidChart's BarLineChartBase (not served by the registry): axes, grid and labels shared
// by LineChart and BarChart, drawn plainly; zoom settings are only kept (there is no zoom).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out a plot area on each draw and before each touch from the data's x and y extent, the
 * padding, the widths of the y labels, the height of the x labels and the legend. It then draws
 * grid lines, axis lines and labels at 1, 2, 5 or 10 steps, the subclass's data clipped near the
 * plot, the values unclipped, and the legend last. px and py map data linearly into the plot, so
 * they hold only after layoutChart has run. Unlike MPAndroidChart, both axes share one value
 * range: the left axis's, unless only the right one is enabled.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoom = true;

    /** Formats values when the app sets no formatter. */
    protected static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {
    };

    // Layout of the last draw (or touch): plot area and value ranges.
    protected final RectF plot = new RectF();
    protected float xMin, xMax, yMin, yMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    /** Resets zoom and scroll; this chart never zooms, so it only redraws. */
    public void fitScreen() {
        invalidate();
    }

    /** Draws the data sets inside the plot area. */
    protected abstract void drawData(Canvas canvas);

    /** Draws the values of the sets that ask for it, unclipped so a value at the edge shows whole. */
    protected abstract void drawValues(Canvas canvas);

    /** Extra x room the data needs on each side of its first and last x (e.g. half a bar). */
    protected float xSpace() {
        return 0f;
    }

    /** Whether the value axis must include 0 (bars grow from 0). */
    protected boolean startsAtZero() {
        return false;
    }

    protected float px(float x) {
        return plot.left + (x - xMin) / (xMax - xMin) * plot.width();
    }

    protected float py(float y) {
        return plot.bottom - (y - yMin) / (yMax - yMin) * plot.height();
    }

    @Override
    protected void prepareTouch() {
        layoutChart();
    }

    private void layoutChart() {
        float dataXMin = Float.MAX_VALUE, dataXMax = -Float.MAX_VALUE;
        float dataYMin = Float.MAX_VALUE, dataYMax = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                dataXMin = Math.min(dataXMin, e.getX());
                dataXMax = Math.max(dataXMax, e.getX());
                dataYMin = Math.min(dataYMin, e.getY());
                dataYMax = Math.max(dataYMax, e.getY());
            }
        }
        xMin = xAxis.getAxisMinimum() != null ? xAxis.getAxisMinimum() : dataXMin - xSpace();
        xMax = xAxis.getAxisMaximum() != null ? xAxis.getAxisMaximum() : dataXMax + xSpace();
        if (xMax <= xMin) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        if (startsAtZero()) {
            dataYMin = Math.min(dataYMin, 0f);
            dataYMax = Math.max(dataYMax, 0f);
        }
        float space = (dataYMax - dataYMin) * 0.1f;
        YAxis valueAxis = valueAxis();
        yMin = valueAxis.getAxisMinimum() != null ? valueAxis.getAxisMinimum()
                : (startsAtZero() && dataYMin == 0f ? 0f : dataYMin - space);
        yMax = valueAxis.getAxisMaximum() != null ? valueAxis.getAxisMaximum() : dataYMax + space;
        if (yMax <= yMin) {
            yMin -= 1f;
            yMax += 1f;
        }

        float left = getPaddingLeft() + yLabelWidth(axisLeft) + dp(8);
        float right = getWidth() - getPaddingRight() - yLabelWidth(axisRight) - dp(8);
        float top = getPaddingTop() + dp(8);
        float bottom = getHeight() - getPaddingBottom() - dp(8) - dp(getExtraBottomOffset());
        Legend legend = getLegend();
        float legendSpace = legendHeight(!legendLabels().isEmpty());
        if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            top += legendSpace;
        } else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
            bottom -= legendSpace;
        }
        if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            bottom -= xLabelHeight();
        } else {
            top += xLabelHeight();
        }
        plot.set(left, top, Math.max(left + 1, right), Math.max(top + 1, bottom));
    }

    @Override
    protected void drawChart(Canvas canvas) {
        layoutChart();
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        drawXAxis(canvas);

        canvas.save();
        float margin = dp(6);
        canvas.clipRect(plot.left - margin, plot.top - margin, plot.right + margin, plot.bottom + margin);
        drawData(canvas);
        canvas.restore();
        drawValues(canvas);

        List<String> labels = legendLabels();
        List<Integer> colors = new ArrayList<>();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) colors.add(set.getColor(0));
        }
        drawLegend(canvas, labels, colors, new RectF(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom()));
    }

    private List<String> legendLabels() {
        List<String> labels = new ArrayList<>();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) labels.add(set.getLabel());
        }
        return labels;
    }

    // ---- axes ----

    private static float niceStep(float raw) {
        if (raw <= 0 || Float.isNaN(raw) || Float.isInfinite(raw)) return 1f;
        double mag = Math.pow(10, Math.floor(Math.log10(raw)));
        double r = raw / mag;
        double step = r <= 1 ? 1 : r <= 2 ? 2 : r <= 5 ? 5 : 10;
        return (float) (step * mag);
    }

    private static List<Float> axisValues(float min, float max, float granularity, int count, boolean center) {
        float step = niceStep((max - min) / count);
        if (granularity > 0) step = Math.max(step, granularity);
        List<Float> values = new ArrayList<>();
        float first = (float) Math.ceil(min / step) * step;
        if (center) first -= step;
        float eps = step / 1000f;
        for (int i = 0; i < 1000; i++) {
            float v = first + i * step + (center ? step / 2f : 0f);
            if (v > max + eps) break;
            if (v >= min - eps) values.add(v);
        }
        return values;
    }

    private static String format(AxisBase axis, float value) {
        ValueFormatter f = axis.getValueFormatter();
        return (f != null ? f : DEFAULT_FORMATTER).getFormattedValue(value);
    }

    private boolean showsLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    /** The axis whose range the values follow: the left one unless only the right one is shown. */
    private YAxis valueAxis() {
        return axisLeft.isEnabled() || !axisRight.isEnabled() ? axisLeft : axisRight;
    }

    private List<Float> yValues() {
        return axisValues(yMin, yMax, valueAxis().getGranularity(), 5, false);
    }

    private float yLabelWidth(YAxis axis) {
        if (!showsLabels(axis)) return 0f;
        paint.setTextSize(dp(axis.getTextSize()));
        float w = 0;
        for (float v : yValues()) w = Math.max(w, paint.measureText(format(axis, v)));
        return w;
    }

    private List<Float> xValues() {
        return axisValues(xMin, xMax, xAxis.getGranularity(), 6, xAxis.isCenterAxisLabelsEnabled());
    }

    private float xLabelHeight() {
        if (!showsLabels(xAxis)) return 0f;
        paint.setTextSize(dp(xAxis.getTextSize()));
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float w = 0;
        for (float v : xValues()) w = Math.max(w, paint.measureText(format(xAxis, v)));
        double a = Math.toRadians(xAxis.getLabelRotationAngle());
        return (float) (Math.abs(Math.sin(a)) * w + Math.abs(Math.cos(a)) * textHeight) + dp(4);
    }

    /**
     * Grid and axis lines are always light grey and 1dp wide here, while MPAndroidChart takes
     * their colour and width from the axis.
     */
    private void setLinePaint(float[] dash) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(Color.LTGRAY);
        paint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, 0));
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) return;
        List<Float> values = yValues();
        if (axis.isDrawGridLinesEnabled()) {
            setLinePaint(axis.getGridDash());
            for (float v : values) canvas.drawLine(plot.left, py(v), plot.right, py(v), paint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            setLinePaint(null);
            float x = left ? plot.left : plot.right;
            canvas.drawLine(x, plot.top, x, plot.bottom, paint);
        }
        paint.setPathEffect(null);
        if (axis.isDrawLabelsEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            // Labels are always dark grey here, while MPAndroidChart takes the text colour from
            // the axis.
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(dp(axis.getTextSize()));
            paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = left ? plot.left - dp(4) : plot.right + dp(4);
            for (float v : values) canvas.drawText(format(axis, v), x, py(v) + paint.getTextSize() / 3f, paint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) return;
        List<Float> values = xValues();
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (xAxis.isDrawGridLinesEnabled()) {
            setLinePaint(xAxis.getGridDash());
            for (float v : values) canvas.drawLine(px(v), plot.top, px(v), plot.bottom, paint);
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            setLinePaint(null);
            float y = bottom ? plot.bottom : plot.top;
            canvas.drawLine(plot.left, y, plot.right, y, paint);
        }
        paint.setPathEffect(null);
        if (!xAxis.isDrawLabelsEnabled()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(dp(xAxis.getTextSize()));
        Paint.FontMetrics fm = paint.getFontMetrics();
        float angle = xAxis.getLabelRotationAngle();
        for (float v : values) {
            String text = format(xAxis, v);
            float x = px(v);
            if (angle == 0f) {
                paint.setTextAlign(Paint.Align.CENTER);
                float y = bottom ? plot.bottom + dp(4) - fm.ascent : plot.top - dp(4) - fm.descent;
                canvas.drawText(text, x, y, paint);
            } else {
                // The label ends at its tick and slants away from the plot.
                canvas.save();
                canvas.translate(x, bottom ? plot.bottom + dp(4) : plot.top - dp(4));
                canvas.rotate(bottom ? angle : -angle);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(text, 0, bottom ? -fm.ascent / 2f : 0, paint);
                canvas.restore();
            }
        }
    }

    /** Draws the values above the entries of a set that asks for it. */
    protected void drawValueText(Canvas canvas, String text, float x, float y, float textSizeDp) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setPathEffect(null);
        paint.setTextSize(dp(textSizeDp));
        paint.setTextAlign(Paint.Align.CENTER);
        // Kept inside the view, so a value at the edge shows whole.
        float half = paint.measureText(text) / 2f;
        canvas.drawText(text, Math.max(half, Math.min(x, getWidth() - half)), y - dp(5), paint);
    }
}
