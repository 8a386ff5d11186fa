/*
 * Binds the add-device layout: a bingDevice Button, three EditTexts (deviceName, deviceNumber,
 * simNumber) and a qrCode ImageView under a root LinearLayout. inflate builds the tree from
 * R.layout.activity_add_device and delegates to bind. bind resolves the five children in
 * declaration order and only then calls the private constructor. The first child that cannot be
 * found stops the whole bind, and it is reported by resource name through a NullPointerException.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sz90.xl.R;

public final class ActivityAddDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bingDevice;

  @NonNull
  public final EditText deviceName;

  @NonNull
  public final EditText deviceNumber;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final EditText simNumber;

  private ActivityAddDeviceBinding(@NonNull LinearLayout rootView, @NonNull Button bingDevice,
      @NonNull EditText deviceName, @NonNull EditText deviceNumber, @NonNull ImageView qrCode,
      @NonNull EditText simNumber) {
    this.rootView = rootView;
    this.bingDevice = bingDevice;
    this.deviceName = deviceName;
    this.deviceNumber = deviceNumber;
    this.qrCode = qrCode;
    this.simNumber = simNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the view detached and without parent layout params; the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without attaching it;
    // attachment happens only in the addView branch, which throws NullPointerException if parent
    // is null.
    View root = inflater.inflate(R.layout.activity_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order decides what the error reports: if qrCode and simNumber are both absent,
      // only qrCode is named, because the block exits at the first null.
      id = R.id.bingDevice;
      Button bingDevice = ViewBindings.findChildViewById(rootView, id);
      if (bingDevice == null) {
        break missingId;
      }

      id = R.id.deviceName;
      EditText deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.deviceNumber;
      EditText deviceNumber = ViewBindings.findChildViewById(rootView, id);
      if (deviceNumber == null) {
        break missingId;
      }

      id = R.id.qrCode;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.simNumber;
      EditText simNumber = ViewBindings.findChildViewById(rootView, id);
      if (simNumber == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. deviceName, deviceNumber and
      // simNumber are all EditTexts, so swapping them would still compile but would bind the wrong
      // field.
      return new ActivityAddDeviceBinding((LinearLayout) rootView, bingDevice, deviceName,
          deviceNumber, qrCode, simNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
