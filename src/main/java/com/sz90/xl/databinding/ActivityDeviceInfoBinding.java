/*
 * Binds the device-info layout to six views: three TextViews, an ImageView and two LinearLayout
 * rows. Either inflate overload creates the layout and passes it to bind, which checks the six IDs
 * in order and casts the root to LinearLayout. It then returns the binding, or throws naming the
 * first ID it could not find. No view is filled in here; the fields only give callers typed
 * references.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sz90.xl.R;

/**
 * Binding for R.layout.activity_device_info: the device user's avatar, name, device number and
 * phone, and the rows leading to the QR code and user pages.
 */
public final class ActivityDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final TextView devicePhone;

  @NonNull
  public final LinearLayout toQrCode;

  @NonNull
  public final LinearLayout toUserInfo;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  /**
   * deviceId, devicePhone and userName are all TextView, and the two rows are both LinearLayout. A
   * reordering in bind's call would still compile and bind the wrong view.
   */
  private ActivityDeviceInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView deviceId,
      @NonNull TextView devicePhone, @NonNull LinearLayout toQrCode,
      @NonNull LinearLayout toUserInfo, @NonNull ImageView userAvatar,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.deviceId = deviceId;
    this.devicePhone = devicePhone;
    this.toQrCode = toQrCode;
    this.toUserInfo = toUserInfo;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root comes back unattached, and the inflater has no parent from
    // which to build its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // For example, with toUserInfo and userName both missing, the break after toUserInfo fires
    // first and the message names toUserInfo; userAvatar and userName are never looked up.
    missingId: {
      id = R.id.deviceId;
      TextView deviceId = ViewBindings.findChildViewById(rootView, id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.devicePhone;
      TextView devicePhone = ViewBindings.findChildViewById(rootView, id);
      if (devicePhone == null) {
        break missingId;
      }

      id = R.id.toQrCode;
      LinearLayout toQrCode = ViewBindings.findChildViewById(rootView, id);
      if (toQrCode == null) {
        break missingId;
      }

      id = R.id.toUserInfo;
      LinearLayout toUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (toUserInfo == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views.
      return new ActivityDeviceInfoBinding((LinearLayout) rootView, deviceId, devicePhone, toQrCode,
          toUserInfo, userAvatar, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException even though nothing was dereferenced, so
    // any code that catches it must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
