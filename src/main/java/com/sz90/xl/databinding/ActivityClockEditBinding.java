/*
 * Resolves the clock-edit screen's nine views into a binding, including a third-party
 * SwitchButton. Callers either inflate the layout through one of the two inflate methods or hand
 * an existing root to bind. Every route checks the same nine IDs in the same order and casts the
 * root to LinearLayout. Nothing here reads or writes clock values; the fields only expose views.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;
import com.sz90.xl.R;

/**
 * Binding for R.layout.activity_clock_edit: the time, frequency and weekday rows with their values,
 * the on/off switch and the save and delete buttons.
 */
public final class ActivityClockEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button delete;

  @NonNull
  public final TextView frequency;

  @NonNull
  public final LinearLayout frequencyView;

  @NonNull
  public final TextView repeat;

  @NonNull
  public final LinearLayout repeatView;

  @NonNull
  public final Button save;

  /**
   * The only view of a library type here. ViewBindings resolves it like any other View, so the
   * layout must declare this ID on a com.suke.widget.SwitchButton or a subclass, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchButton status;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeView;

  /**
   * frequency, repeat and time are all TextView, and their row views are all LinearLayout. A slip
   * in the order of bind's call would therefore still compile and put a view in the wrong field.
   */
  private ActivityClockEditBinding(@NonNull LinearLayout rootView, @NonNull Button delete,
      @NonNull TextView frequency, @NonNull LinearLayout frequencyView, @NonNull TextView repeat,
      @NonNull LinearLayout repeatView, @NonNull Button save, @NonNull SwitchButton status,
      @NonNull TextView time, @NonNull LinearLayout timeView) {
    this.rootView = rootView;
    this.delete = delete;
    this.frequency = frequency;
    this.frequencyView = frequencyView;
    this.repeat = repeat;
    this.repeatView = repeatView;
    this.save = save;
    this.status = status;
    this.time = time;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout parameters for the root from its XML, and
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_clock_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockEditBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // Each value view is checked just before its row, for example frequency before frequencyView.
    // A missing view is reported by its place in this sequence, so a layout lacking all nine
    // reports delete.
    missingId: {
      id = R.id.delete;
      Button delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.frequency;
      TextView frequency = ViewBindings.findChildViewById(rootView, id);
      if (frequency == null) {
        break missingId;
      }

      id = R.id.frequencyView;
      LinearLayout frequencyView = ViewBindings.findChildViewById(rootView, id);
      if (frequencyView == null) {
        break missingId;
      }

      id = R.id.repeat;
      TextView repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.repeatView;
      LinearLayout repeatView = ViewBindings.findChildViewById(rootView, id);
      if (repeatView == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.status;
      SwitchButton status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeView;
      LinearLayout timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views of the expected types.
      return new ActivityClockEditBinding((LinearLayout) rootView, delete, frequency, frequencyView,
          repeat, repeatView, save, status, time, timeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
