/*
 * Gives typed access to the sixteen named views of the blood-sugar layout: the line chart and pie
 * chart, the low, normal and high counts and percentages, the min and max values and the date,
 * title and history views. inflate builds the tree and hands the root to bind, which resolves
 * every view in alphabetical ID order and only then calls the private constructor. A single absent
 * view makes bind throw, so no partly filled binding can exist.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.sz90.xl.R;
import com.sz90.xl.ui.device.views.SegmentSelector;

/**
 * Holds the views of R.layout.activity_blood_sugar: the trend chart and the pie of low, normal
 * and high readings.
 */
public final class ActivityBloodSugarBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the child views, which are public final
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final TextView currentDateView;

  @NonNull
  public final TextView dateTimeView;

  /**
   * Each count and percent of a band (low, normal, high) is a separate TextView; nothing in this
   * class ties a pair together, so filling them consistently is up to the caller.
   */
  @NonNull
  public final TextView highCount;

  @NonNull
  public final TextView highPercent;

  @NonNull
  public final TextView lowCount;

  @NonNull
  public final TextView lowPercent;

  @NonNull
  public final TextView maxValue;

  @NonNull
  public final TextView minValue;

  @NonNull
  public final TextView normalCount;

  @NonNull
  public final TextView normalPercent;

  @NonNull
  public final TextView numberView;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final SegmentSelector segmentSelector;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvHistory;

  /**
   * Arguments follow the same order as the lookups in bind; since most are TextViews, swapping two
   * in the call from bind would compile and silently bind the wrong views.
   */
  private ActivityBloodSugarBinding(@NonNull LinearLayout rootView, @NonNull LineChart chart,
      @NonNull TextView currentDateView, @NonNull TextView dateTimeView,
      @NonNull TextView highCount, @NonNull TextView highPercent, @NonNull TextView lowCount,
      @NonNull TextView lowPercent, @NonNull TextView maxValue, @NonNull TextView minValue,
      @NonNull TextView normalCount, @NonNull TextView normalPercent, @NonNull TextView numberView,
      @NonNull PieChart pieChart, @NonNull SegmentSelector segmentSelector, @NonNull TextView title,
      @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.chart = chart;
    this.currentDateView = currentDateView;
    this.dateTimeView = dateTimeView;
    this.highCount = highCount;
    this.highPercent = highPercent;
    this.lowCount = lowCount;
    this.lowPercent = lowPercent;
    this.maxValue = maxValue;
    this.minValue = minValue;
    this.normalCount = normalCount;
    this.normalPercent = normalPercent;
    this.numberView = numberView;
    this.pieChart = pieChart;
    this.segmentSelector = segmentSelector;
    this.title = title;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodSugarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so the root's layout_* attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: the inflater would otherwise return parent, not the new root,
    // and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.activity_blood_sugar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodSugarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // A labeled block instead of nested ifs: any null lookup breaks straight to the throw below,
    // skipping the constructor, with id left on the failed lookup.
    missingId: {
      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.currentDateView;
      TextView currentDateView = ViewBindings.findChildViewById(rootView, id);
      if (currentDateView == null) {
        break missingId;
      }

      id = R.id.dateTimeView;
      TextView dateTimeView = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeView == null) {
        break missingId;
      }

      id = R.id.highCount;
      TextView highCount = ViewBindings.findChildViewById(rootView, id);
      if (highCount == null) {
        break missingId;
      }

      id = R.id.highPercent;
      TextView highPercent = ViewBindings.findChildViewById(rootView, id);
      if (highPercent == null) {
        break missingId;
      }

      id = R.id.lowCount;
      TextView lowCount = ViewBindings.findChildViewById(rootView, id);
      if (lowCount == null) {
        break missingId;
      }

      id = R.id.lowPercent;
      TextView lowPercent = ViewBindings.findChildViewById(rootView, id);
      if (lowPercent == null) {
        break missingId;
      }

      id = R.id.maxValue;
      TextView maxValue = ViewBindings.findChildViewById(rootView, id);
      if (maxValue == null) {
        break missingId;
      }

      id = R.id.minValue;
      TextView minValue = ViewBindings.findChildViewById(rootView, id);
      if (minValue == null) {
        break missingId;
      }

      id = R.id.normalCount;
      TextView normalCount = ViewBindings.findChildViewById(rootView, id);
      if (normalCount == null) {
        break missingId;
      }

      id = R.id.normalPercent;
      TextView normalPercent = ViewBindings.findChildViewById(rootView, id);
      if (normalPercent == null) {
        break missingId;
      }

      id = R.id.numberView;
      TextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      // pieChart must really be a PieChart and chart a LineChart; the generic lookup casts on
      // assignment, so a mismatched view type throws ClassCastException.
      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.segmentSelector;
      SegmentSelector segmentSelector = ViewBindings.findChildViewById(rootView, id);
      if (segmentSelector == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      // If the layout's top element stops being a LinearLayout, this cast throws
      // ClassCastException after all sixteen lookups have succeeded.
      return new ActivityBloodSugarBinding((LinearLayout) rootView, chart, currentDateView,
          dateTimeView, highCount, highPercent, lowCount, lowPercent, maxValue, minValue,
          normalCount, normalPercent, numberView, pieChart, segmentSelector, title, tvHistory);
    }
    // Worked case: a layout without normalPercent passes ten lookups and fails the eleventh, id is
    // R.id.normalPercent at the break, and the message reads Missing required view with ID:
    // com.sz90.xl:id/normalPercent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
