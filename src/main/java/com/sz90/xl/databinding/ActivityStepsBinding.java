/*
 * Holds typed references to the eight child views of the activity_steps layout: a BarChart, a
 * ProgressBar and six TextViews. Unlike the LinearLayout-rooted bindings, the root here is a
 * NestedScrollView, and getRoot returns it with that type. Either inflate overload hands the
 * inflated root to bind. bind finds every view in a fixed order before calling the private
 * constructor, and otherwise throws a NullPointerException naming the first missing ID.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.sz90.xl.R;

public final class ActivityStepsBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView to match the layout's root element; bind casts to this type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView nowValue;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView targetValue;

  @NonNull
  public final TextView tvDayStep;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvStep;

  private ActivityStepsBinding(@NonNull NestedScrollView rootView, @NonNull BarChart chart,
      @NonNull TextView dateTime, @NonNull TextView nowValue, @NonNull ProgressBar progressBar,
      @NonNull TextView targetValue, @NonNull TextView tvDayStep, @NonNull TextView tvHistory,
      @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.chart = chart;
    this.dateTime = dateTime;
    this.nowValue = nowValue;
    this.progressBar = progressBar;
    this.targetValue = targetValue;
    this.tvDayStep = tvDayStep;
    this.tvHistory = tvHistory;
    this.tvStep = tvStep;
  }

  /**
   * Returns the NestedScrollView itself, so callers can use its scrolling methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout_ attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only lends layout params, and bind receives the
    // inflated NestedScrollView rather than parent.
    View root = inflater.inflate(R.layout.activity_steps, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStepsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup. If chart through targetValue are found but tvDayStep is
    // missing, id is R.id.tvDayStep at the break, and tvHistory and tvStep are never searched.
    missingId: {
      id = R.id.chart;
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.dateTime;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.nowValue;
      TextView nowValue = ViewBindings.findChildViewById(rootView, id);
      if (nowValue == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.targetValue;
      TextView targetValue = ViewBindings.findChildViewById(rootView, id);
      if (targetValue == null) {
        break missingId;
      }

      id = R.id.tvDayStep;
      TextView tvDayStep = ViewBindings.findChildViewById(rootView, id);
      if (tvDayStep == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvStep;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind gets a view that is not a NestedScrollView,
      // such as a LinearLayout root.
      return new ActivityStepsBinding((NestedScrollView) rootView, chart, dateTime, nowValue,
          progressBar, targetValue, tvDayStep, tvHistory, tvStep);
    }
    // The resource name is looked up only here, on failure, to label the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
