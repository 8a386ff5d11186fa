/*
 * Wraps the device-apply layout, giving typed access to its RecyclerView and its LinearLayout
 * emptyData view. Both are required: bind throws rather than return a binding with either one
 * missing, so callers can use the fields without null checks.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sz90.xl.R;

/**
 * Binding for R.layout.activity_device_apply: the application list and the view shown when it is
 * empty.
 */
public final class ActivityDeviceApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyData;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private: the only caller is bind, after both views have passed their null checks.
   */
  private ActivityDeviceApplyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyData, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyData = emptyData;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards makes the returned root the layout's
    // LinearLayout in both cases, never parent.
    View root = inflater.inflate(R.layout.activity_device_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceApplyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // emptyData is looked up before recyclerView, so if both IDs are absent the exception names
    // emptyData.
    missingId: {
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

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityDeviceApplyBinding((LinearLayout) rootView, emptyData, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
