/*
 * Gives typed access to the device-setting layout's RecyclerView and save button, with a
 * LinearLayout root. bind requires both IDs beneath the root and checks recycler first. It throws
 * a NullPointerException naming the first one missing; the inflate overloads only create the view
 * tree and hand it to bind.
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

/**
 * Binding for R.layout.activity_device_setting: the grouped parameter list and the save button.
 */
public final class ActivityDeviceSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Button saveSettings;

  /**
   * Private constructor; instances come only from bind, after both fields have been checked as
   * non-null.
   */
  private ActivityDeviceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler, @NonNull Button saveSettings) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.saveSettings = saveSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so bind receives the inflated root rather than parent; the
    // addView below is what honours attachToParent.
    View root = inflater.inflate(R.layout.activity_device_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Reached only if recycler was found. With both views absent, the exception names recycler
      // and this lookup never runs.
      id = R.id.saveSettings;
      Button saveSettings = ViewBindings.findChildViewById(rootView, id);
      if (saveSettings == null) {
        break missingId;
      }

      // Casts the root without a check, so a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityDeviceSettingBinding((LinearLayout) rootView, recycler, saveSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
