/*
 * Holds typed references to the nine child views of the activity_sleep layout under a LinearLayout
 * root. Among them are an MPAndroidChart BarChart, a SegmentSelector and three
 * HighlightNumberTextView fields. Callers inflate through either overload or bind an existing
 * view. bind searches for each view in order and builds the binding only once all nine are found.
 * The first missing view stops the search and raises a NullPointerException naming its ID, so a
 * returned binding never has a null field.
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

import com.github.mikephil.charting.charts.BarChart;
import com.sz90.xl.R;
import com.sz90.xl.ui.device.views.SegmentSelector;
import com.sz90.xl.util.HighlightNumberTextView;

public final class ActivitySleepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * R.id.chart is an app-wide ID that the step layouts use for other chart types. The search stays
   * under rootView, so the type bound here follows this layout.
   */
  @NonNull
  public final BarChart chart;

  @NonNull
  public final TextView currentDateView;

  @NonNull
  public final TextView dateTimeView;

  /**
   * numberView, sleepdeepTime and sleeplowTime share the HighlightNumberTextView type, so only
   * their layout IDs tell them apart.
   */
  @NonNull
  public final HighlightNumberTextView numberView;

  @NonNull
  public final SegmentSelector segmentSelector;

  @NonNull
  public final HighlightNumberTextView sleepdeepTime;

  @NonNull
  public final HighlightNumberTextView sleeplowTime;

  /**
   * R.id.title is resolved under rootView only, so a view with the same ID elsewhere in the app is
   * not picked up.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvHistory;

  private ActivitySleepBinding(@NonNull LinearLayout rootView, @NonNull BarChart chart,
      @NonNull TextView currentDateView, @NonNull TextView dateTimeView,
      @NonNull HighlightNumberTextView numberView, @NonNull SegmentSelector segmentSelector,
      @NonNull HighlightNumberTextView sleepdeepTime,
      @NonNull HighlightNumberTextView sleeplowTime, @NonNull TextView title,
      @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.chart = chart;
    this.currentDateView = currentDateView;
    this.dateTimeView = dateTimeView;
    this.numberView = numberView;
    this.segmentSelector = segmentSelector;
    this.sleepdeepTime = sleepdeepTime;
    this.sleeplowTime = sleeplowTime;
    this.title = title;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's layout_ attributes are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params, and the inflated view
    // itself is returned to bind.
    View root = inflater.inflate(R.layout.activity_sleep, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order. For example, with chart through segmentSelector found but
    // sleepdeepTime missing, id is R.id.sleepdeepTime at the break, and the last three lookups
    // never run.
    missingId: {
      id = R.id.chart;
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.numberView;
      HighlightNumberTextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.segmentSelector;
      SegmentSelector segmentSelector = ViewBindings.findChildViewById(rootView, id);
      if (segmentSelector == null) {
        break missingId;
      }

      id = R.id.sleepdeepTime;
      HighlightNumberTextView sleepdeepTime = ViewBindings.findChildViewById(rootView, id);
      if (sleepdeepTime == null) {
        break missingId;
      }

      id = R.id.sleeplowTime;
      HighlightNumberTextView sleeplowTime = ViewBindings.findChildViewById(rootView, id);
      if (sleeplowTime == null) {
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

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivitySleepBinding((LinearLayout) rootView, chart, currentDateView, dateTimeView,
          numberView, segmentSelector, sleepdeepTime, sleeplowTime, title, tvHistory);
    }
    // The failing ID is converted to its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
