// Stand-in for MPAndroidChart's Chart (not served by the registry): a plain View that keeps the data and
// settings the app sets, draws them simply and turns a tap into a value selection.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    /**
     * The description is kept so the app can change it, but this stub never draws it; the library
     * draws the description text in a corner of the chart when it is enabled.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private OnChartValueSelectedListener selectionListener;
    /**
     * This flag is stored but nothing here reads it, so no marker view is ever drawn; the library
     * draws the set marker over a highlighted value when markers are enabled.
     */
    private boolean drawMarkers = true;
    private float extraBottomOffset;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setDrawMarkers(boolean enabled) {
        drawMarkers = enabled;
    }

    /** Extra space below the chart in dp. */
    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    protected float getExtraBottomOffset() {
        return extraBottomOffset;
    }

    /** There is no animation here: the chart is drawn at once. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    protected float dp(float value) {
        return value * density;
    }

    protected boolean hasEntries() {
        if (mData == null) return false;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (!set.getEntries().isEmpty()) return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The library shows this text only when no data object is set at all. This stub also shows
        // it when data is set but every data set is empty.
        if (!hasEntries()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        drawChart(canvas);
    }

    protected abstract void drawChart(Canvas canvas);

    /** Lays the chart out, if needed, before touchDistance is asked. */
    protected void prepareTouch() {
    }

    /** Pixel distance from a touch to an entry, or NaN when the entry can't be picked there. */
    protected abstract float touchDistance(Entry e, float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            selectNearest(event.getX(), event.getY());
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** Selects the entry nearest to the touch and tells the listener, as a tap on the chart does. */
    private void selectNearest(float x, float y) {
        Entry best = null;
        int bestSet = -1;
        float bestDistance = Float.MAX_VALUE;
        if (mData != null) {
            prepareTouch();
            List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
            for (int i = 0; i < sets.size(); i++) {
                for (Entry e : sets.get(i).getEntries()) {
                    float d = touchDistance(e, x, y);
                    if (!Float.isNaN(d) && d < bestDistance) {
                        bestDistance = d;
                        best = e;
                        bestSet = i;
                    }
                }
            }
        }
        if (selectionListener == null) return;
        // Unlike the library, a tap here draws no highlight. A second tap on the same entry
        // selects it again instead of clearing the selection and calling onNothingSelected.
        if (best != null) {
            selectionListener.onValueSelected(best, new Highlight(best.getX(), best.getY(), bestSet));
        } else {
            selectionListener.onNothingSelected();
        }
    }

    /** Draws the legend: a colour box and the label of each item. */
    protected void drawLegend(Canvas canvas, List<String> labels, List<Integer> colors, RectF area) {
        if (!legend.isEnabled() || labels.isEmpty()) return;
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float box = dp(8);
        float gap = dp(6);
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float width = 0;
        float height = 0;
        for (String label : labels) {
            float w = box + dp(4) + paint.measureText(label);
            if (vertical) {
                width = Math.max(width, w);
                height += lineHeight + dp(legend.getYEntrySpace());
            } else {
                width += w + gap;
                height = lineHeight;
            }
        }
        float left = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT
                ? area.right - width - dp(legend.getXOffset()) : area.left + dp(legend.getXOffset());
        float top;
        switch (legend.getVerticalAlignment()) {
            case TOP:
                top = area.top + dp(legend.getYOffset());
                break;
            case CENTER:
                top = area.centerY() - height / 2f + dp(legend.getYOffset());
                break;
            default:
                top = area.bottom - height - dp(legend.getYOffset());
        }
        float x = left;
        float y = top;
        for (int i = 0; i < labels.size(); i++) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors.get(i));
            float boxTop = y + (lineHeight - box) / 2f;
            canvas.drawRect(x, boxTop, x + box, boxTop + box, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText(labels.get(i), x + box + dp(4), y - fm.ascent, paint);
            if (vertical) {
                y += lineHeight + dp(legend.getYEntrySpace());
            } else {
                x += box + dp(4) + paint.measureText(labels.get(i)) + gap;
            }
        }
    }

    /** Space the legend takes above or below the chart when it is drawn outside. */
    protected float legendHeight(boolean hasLabels) {
        if (!legend.isEnabled() || !hasLabels || legend.isDrawInsideEnabled()
                || legend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
            return 0;
        }
        paint.setTextSize(dp(legend.getTextSize()));
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent + dp(legend.getYOffset()) * 2;
    }
}
