/*
 * Binds the alarm-clock layout. Its root is a CoordinatorLayout holding a FloatingActionButton
 * addClock, a LinearLayout emptyData and a RecyclerView. inflate builds the tree from
 * R.layout.activity_alarm_clock and delegates to bind. bind looks up the three children in order
 * and builds the binding only if all exist. Otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sz90.xl.R;

public final class ActivityAlarmClockBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton addClock;

  @NonNull
  public final LinearLayout emptyData;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityAlarmClockBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addClock, @NonNull LinearLayout emptyData,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addClock = addClock;
    this.emptyData = emptyData;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns CoordinatorLayout rather than plain View, which the interface allows as a narrower
   * return type, so callers can use coordinator APIs without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView branch below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_alarm_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmClockBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addClock;
      FloatingActionButton addClock = ViewBindings.findChildViewById(rootView, id);
      if (addClock == null) {
        break missingId;
      }

      // If addClock is present but both emptyData and recyclerView are missing, the message names
      // emptyData, since it is checked before recyclerView.
      id = R.id.emptyData;
      LinearLayout emptyData = ViewBindings.findChildViewById(rootView, id);
      if (emptyData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Unlike the other screens, the root is cast to CoordinatorLayout, so binding a tree whose
      // root is a LinearLayout throws ClassCastException.
      return new ActivityAlarmClockBinding((CoordinatorLayout) rootView, addClock, emptyData,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
