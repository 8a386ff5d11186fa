/*
 * Inflates the unbind-device layout, or wraps one already inflated, and exposes its one required
 * button. bind looks the button up by ID and fails with a NullPointerException naming the missing
 * ID.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sz90.xl.R;

/**
 * Binding for R.layout.activity_unbind_device: the button that goes on to unbind the watch.
 */
public final class ActivityUnbindDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button continueUnbinding;

  private ActivityUnbindDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull Button continueUnbinding) {
    this.rootView = rootView;
    this.continueUnbinding = continueUnbinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnbindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnbindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached so that it still gets layout params from parent; it
    // is added afterwards only when asked.
    View root = inflater.inflate(R.layout.activity_unbind_device, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnbindDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.continueUnbinding;
      Button continueUnbinding = ViewBindings.findChildViewById(rootView, id);
      if (continueUnbinding == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityUnbindDeviceBinding((LinearLayout) rootView, continueUnbinding);
    }
    // The message carries the full resource name of the ID, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
