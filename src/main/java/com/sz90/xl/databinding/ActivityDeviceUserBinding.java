/*
 * Wraps the device user screen's inflated root LinearLayout and exposes no child fields, so
 * binding fails only if the root is null or is not a LinearLayout.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sz90.xl.R;

/**
 * Binds R.layout.activity_device_user, which exposes no child views, only its root LinearLayout.
 */
public final class ActivityDeviceUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityDeviceUserBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the inflated layout, not the parent, as the view
    // that bind receives. The addView call that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceUserBinding bind(@NonNull View rootView) {
    // No child lookups happen, so this null check is the only one.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's root is some other ViewGroup, this cast throws ClassCastException even
    // though no children are checked.
    return new ActivityDeviceUserBinding((LinearLayout) rootView);
  }
}
