/*
 * Keeps typed references to the ten named views of the blood-pressure layout beside its root.
 * inflate builds the view tree and passes its root to bind; bind looks up each view in a fixed
 * order, stops at the first one that is absent, and otherwise calls the private constructor, whose
 * fields then stay final and non-null for the life of the object.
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
import com.sz90.xl.R;
import com.sz90.xl.ui.device.views.SegmentSelector;

/**
 * Holds the views of R.layout.activity_blood_pressure.
 */
public final class ActivityBloodPressureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView averageBloodPressure;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final TextView commitBtn;

  @NonNull
  public final TextView currentDateView;

  @NonNull
  public final TextView dateTimeView;

  @NonNull
  public final TextView numberView;

  @NonNull
  public final SegmentSelector segmentSelector;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvHistory;

  private ActivityBloodPressureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView averageBloodPressure, @NonNull LineChart chart, @NonNull TextView commitBtn,
      @NonNull TextView currentDateView, @NonNull TextView dateTimeView,
      @NonNull TextView numberView, @NonNull SegmentSelector segmentSelector,
      @NonNull TextView status, @NonNull TextView title, @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.averageBloodPressure = averageBloodPressure;
    this.chart = chart;
    this.commitBtn = commitBtn;
    this.currentDateView = currentDateView;
    this.dateTimeView = dateTimeView;
    this.numberView = numberView;
    this.segmentSelector = segmentSelector;
    this.status = status;
    this.title = title;
    this.tvHistory = tvHistory;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach; the root then has no LayoutParams until
    // it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_blood_pressure, parent, false);
    // Adding happens after inflation, not inside it, so the returned binding still wraps the new
    // root rather than parent; a null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodPressureBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first,
      // averageBloodPressure if it is missing, is named in the exception.
      id = R.id.averageBloodPressure;
      TextView averageBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (averageBloodPressure == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.commitBtn;
      TextView commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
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

      id = R.id.numberView;
      TextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.segmentSelector;
      SegmentSelector segmentSelector = ViewBindings.findChildViewById(rootView, id);
      if (segmentSelector == null) {
        break missingId;
      }

      // The ID named status is a TextView here; if the layout gives that ID to another view type,
      // this assignment throws ClassCastException.
      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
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

      // The cast holds only while the layout's top element is a LinearLayout; otherwise bind fails
      // here with ClassCastException after all ten lookups succeed.
      return new ActivityBloodPressureBinding((LinearLayout) rootView, averageBloodPressure, chart,
          commitBtn, currentDateView, dateTimeView, numberView, segmentSelector, status, title,
          tvHistory);
    }
    // Only reachable through break missingId, so id is the ID that was not found; getResourceName
    // turns, say, R.id.numberView into com.sz90.xl:id/numberView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
