/*
 * Binds the disabled-alarm-clock layout: a RecyclerView and a saveData Button under a root
 * LinearLayout. inflate builds the tree from R.layout.activity_alarm_clock_disabled and always
 * finishes in bind. bind resolves both children by ID before calling the private constructor. A
 * missing child ends bind with a NullPointerException that names its resource ID.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sz90.xl.R;

public final class ActivityAlarmClockDisabledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button saveData;

  private ActivityAlarmClockDisabledBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Button saveData) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.saveData = saveData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmClockDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is unattached and its root lacks parent layout params until the
    // caller places it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmClockDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; the flag is honoured by addView below,
    // which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.activity_alarm_clock_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmClockDisabledBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      // recyclerView is checked first, so if both children are absent only recyclerView appears in
      // the exception message.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.saveData;
      Button saveData = ViewBindings.findChildViewById(rootView, id);
      if (saveData == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have succeeded.
      return new ActivityAlarmClockDisabledBinding((LinearLayout) rootView, recyclerView, saveData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
