/*
 * Inflates the Bluetooth scan layout, or wraps one that is already inflated, and looks up its four
 * named child views once so callers read them from final fields. Both inflate overloads end in
 * bind, which checks each view in a fixed order. It then either builds the binding through the
 * private constructor or throws an exception naming the first absent ID.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sz90.xl.R;

/**
 * Holds the views of R.layout.activity_bluetooth_scan. The device list and the empty state take
 * turns in the same space.
 */
public final class ActivityBluetoothScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView deviceRecyclerView;

  @NonNull
  public final TextView emptyStateView;

  @NonNull
  public final ImageView radarImage;

  @NonNull
  public final Button reconnect;

  /**
   * Private, so bind is the only way to get an instance, and every field filled here has already
   * passed a null check there.
   */
  private ActivityBluetoothScanBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView deviceRecyclerView, @NonNull TextView emptyStateView,
      @NonNull ImageView radarImage, @NonNull Button reconnect) {
    this.rootView = rootView;
    this.deviceRecyclerView = deviceRecyclerView;
    this.emptyStateView = emptyStateView;
    this.radarImage = radarImage;
    this.reconnect = reconnect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent. Attaching, when asked for, happens separately below, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_bluetooth_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothScanBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // Lookups run in declaration order. For example, if radar_image is absent, id still holds
    // R.id.radar_image when the break fires, so the message names it and reconnect is never
    // searched.
    missingId: {
      id = R.id.device_recycler_view;
      RecyclerView deviceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deviceRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_state_view;
      TextView emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.radar_image;
      ImageView radarImage = ViewBindings.findChildViewById(rootView, id);
      if (radarImage == null) {
        break missingId;
      }

      id = R.id.reconnect;
      Button reconnect = ViewBindings.findChildViewById(rootView, id);
      if (reconnect == null) {
        break missingId;
      }

      return new ActivityBluetoothScanBinding((LinearLayout) rootView, deviceRecyclerView,
          emptyStateView, radarImage, reconnect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
