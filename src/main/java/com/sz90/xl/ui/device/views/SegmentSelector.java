/*
 * Draws a rounded, shadowless card holding a row of equal-width text segments, one of which is
 * highlighted as selected. Every constructor goes through init, which reads optional XML
 * attributes, styles the card and adds the single horizontal LinearLayout that later methods fetch
 * as child 0. createSegmentViews rebuilds that row from the segments array, and
 * updateSelectionState repaints each child with the selected or normal colours and backgrounds. A
 * tap changes selectedIndex, repaints, then reports the position and label to the listener;
 * setSelectedIndex repaints without notifying anyone.
 */
package com.sz90.xl.ui.device.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.sz90.xl.R;

public class SegmentSelector extends CardView {

    // 片段数据
    private String[] segments;
    /**
     * Index of the highlighted segment; a value matching no child leaves every segment
     * unhighlighted, since updateSelectionState only highlights an equal index.
     */
    private int selectedIndex = 0;

    // 样式属性
    private int segmentTextColor = Color.BLACK;
    private int selectedTextColor = Color.WHITE;
    /**
     * 0 means no drawable: setBackgroundResource(0) clears the background of unselected segments.
     */
    private int segmentBackground = 0;
    private int selectedBackground = R.drawable.selector_primary_16dp;
    /**
     * Called only for taps, never by setSelectedIndex.
     */
    private OnSegmentSelectedListener listener;


    public SegmentSelector(@NonNull Context context) {
        super(context);
        init(null);
    }

    public SegmentSelector(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SegmentSelector(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Attributes are read only when inflated from XML; the single-argument constructor keeps the
     * field defaults and starts with no segments.
     */
    private void init(@Nullable AttributeSet attrs) {
        // 解析自定义属性
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.SegmentSelector);
            // 获取分段数据
            int segmentsResId = ta.getResourceId(R.styleable.SegmentSelector_segments, 0);
            // Without a segments attribute, segments stays null and no segment views are built
            // until setSegments is called.
            if (segmentsResId != 0) {
                segments = getResources().getStringArray(segmentsResId);
            }

            // 获取选中项
            selectedIndex = ta.getInteger(R.styleable.SegmentSelector_selectedIndex, 0);

            // 获取颜色
            segmentTextColor = ta.getColor(R.styleable.SegmentSelector_segmentTextColor, Color.BLACK);
            selectedTextColor = ta.getColor(R.styleable.SegmentSelector_selectedTextColor, Color.WHITE);

            // 获取背景
            segmentBackground = ta.getResourceId(R.styleable.SegmentSelector_segmentBackground, 0);
            selectedBackground = ta.getResourceId(R.styleable.SegmentSelector_selectedBackground, R.drawable.selector_primary_16dp);

            ta.recycle();
        }

        // 设置CardView属性
        setCardBackgroundColor(Color.parseColor("#F3F3FF"));
        // Radius and padding are given in dp and converted by dpToPx so they scale with screen
        // density.
        setRadius(dpToPx(16));
        setCardElevation(0); // 无阴影
        setMaxCardElevation(0);
        setUseCompatPadding(false);
        setPreventCornerOverlap(false);

        // 创建内部线性布局
        LinearLayout innerLayout = new LinearLayout(getContext());
        innerLayout.setOrientation(LinearLayout.HORIZONTAL);
        int padding = dpToPx(3);
        innerLayout.setPadding(padding, padding, padding, padding);
        // This layout must be the first child, because createSegmentViews and updateSelectionState
        // both fetch it with getChildAt(0) and cast it.
        addView(innerLayout);

        // 创建分段视图
        if (segments != null) {
            createSegmentViews();
        }
    }

    /**
     * 设置分段数据
     */
    public void setSegments(String[] segments) {
        this.segments = segments;
        // Replaces all segment views and their click listeners; selectedIndex is kept, so after a
        // shorter array it may match no segment and highlight nothing.
        createSegmentViews();
    }

    /**
     * 设置选中项
     */
    public void setSelectedIndex(int index) {
        // Out-of-range indices are ignored, leaving the current selection as it was.
        if (index >= 0 && index < segments.length) {
            selectedIndex = index;
            updateSelectionState();
        }
    }


    /**
     * 设置选中监听器
     */
    public void setOnSegmentSelectedListener(OnSegmentSelectedListener listener) {
        this.listener = listener;
    }

    private void createSegmentViews() {
        LinearLayout innerLayout = (LinearLayout) getChildAt(0);
        innerLayout.removeAllViews();

        for (int i = 0; i < segments.length; i++) {
            TextView segmentView = new TextView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, dpToPx(32));
            params.weight = 1;
            segmentView.setLayoutParams(params);
            segmentView.setText(segments[i]);
            segmentView.setGravity(Gravity.CENTER);
            segmentView.setTextColor(segmentTextColor);

            // 设置点击事件
            final int position = i;
            segmentView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state is repainted before the listener runs, so the listener sees the
                    // new selection already drawn.
                    selectedIndex = position;
                    updateSelectionState();
                    if (listener != null) {
                        listener.onSegmentSelected(position, segments[position]);
                    }
                }
            });

            innerLayout.addView(segmentView);
        }

        // 初始状态更新
        updateSelectionState();
    }

    /**
     * Sets both background and text colour on every child, so from any prior state exactly the
     * segment at selectedIndex ends up highlighted.
     */
    private void updateSelectionState() {
        LinearLayout innerLayout = (LinearLayout) getChildAt(0);

        for (int i = 0; i < innerLayout.getChildCount(); i++) {
            TextView segmentView = (TextView) innerLayout.getChildAt(i);

            if (i == selectedIndex) {
                // 选中状态
                segmentView.setBackgroundResource(selectedBackground);
                segmentView.setTextColor(selectedTextColor);
            } else {
                // 未选中状态
                segmentView.setBackgroundResource(segmentBackground);
                segmentView.setTextColor(segmentTextColor);
            }
        }
    }

    private int dpToPx(int dp) {
        // Example: 16dp at density 2.75 gives 44px; 3dp gives 8.25, rounded to 8px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * 分段选择监听器接口
     */
    public interface OnSegmentSelectedListener {
        /**
         * Receives the tapped index and its label from segments.
         */
        void onSegmentSelected(int position, String segment);
    }
}
