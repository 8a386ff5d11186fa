/*
 * Binds the activity_heart_rate layout under a LinearLayout root. It holds a LineChart from the
 * MPAndroidChart library, a SegmentSelector from this app's device views, and six TextViews.
 * inflate creates the tree and hands the root to bind, which looks up all eight ids in the order
 * the fields are declared and throws naming the first absent one. Instances are only built after
 * every lookup succeeds, so each field is non-null.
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

public final class ActivityHeartRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final TextView commitBtn;

  @NonNull
  public final TextView currentDateView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView heartRateValue;

  /**
   * The lookup assigns the found view to SegmentSelector, so a view of another class with this id
   * fails with ClassCastException rather than the NullPointerException below.
   */
  @NonNull
  public final SegmentSelector segmentSelector;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvHistory;

  private ActivityHeartRateBinding(@NonNull LinearLayout rootView, @NonNull LineChart chart,
      @NonNull TextView commitBtn, @NonNull TextView currentDateView, @NonNull TextView dateView,
      @NonNull TextView heartRateValue, @NonNull SegmentSelector segmentSelector,
      @NonNull TextView title, @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.chart = chart;
    this.commitBtn = commitBtn;
    this.currentDateView = currentDateView;
    this.dateView = dateView;
    this.heartRateValue = heartRateValue;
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
  public static ActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so the returned view is always
    // the layout root.
    View root = inflater.inflate(R.layout.activity_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      // The chart is the first lookup, so if it and any later view are both missing, the chart's
      // id is the one reported.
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

      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.heartRateValue;
      TextView heartRateValue = ViewBindings.findChildViewById(rootView, id);
      if (heartRateValue == null) {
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

      // Arguments follow the constructor's parameter order; all eight views are non-null at this
      // point.
      return new ActivityHeartRateBinding((LinearLayout) rootView, chart, commitBtn,
          currentDateView, dateView, heartRateValue, segmentSelector, title, tvHistory);
    }
    // Turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
