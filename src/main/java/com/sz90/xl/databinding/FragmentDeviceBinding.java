/*
 * Binds the fragment_device layout. inflate creates the ConstraintLayout tree, and bind collects
 * its ten children into final fields: text views for address, status, electricity, location, map
 * label, update time and user name, a user avatar image, and a MapView from com.amap.api.maps.
 * bind searches them in field order and throws a NullPointerException naming the first one absent,
 * so a returned instance holds all ten views.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.sz90.xl.R;

public final class FragmentDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView deviceStatus;

  @NonNull
  public final TextView electricity;

  @NonNull
  public final TextView locate;

  @NonNull
  public final TextView locateType;

  /**
   * A map view from the com.amap.api.maps package, held like any other child. bind only finds and
   * stores it and makes no other call on it.
   */
  @NonNull
  public final MapView map;

  /**
   * Bound from the resource id tv_map, so an error names tv_map, not tvMap.
   */
  @NonNull
  public final TextView tvMap;

  @NonNull
  public final TextView updateTime;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  private FragmentDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull TextView deviceStatus, @NonNull TextView electricity, @NonNull TextView locate,
      @NonNull TextView locateType, @NonNull MapView map, @NonNull TextView tvMap,
      @NonNull TextView updateTime, @NonNull ImageView userAvatar, @NonNull TextView userName) {
    this.rootView = rootView;
    this.address = address;
    this.deviceStatus = deviceStatus;
    this.electricity = electricity;
    this.locate = locate;
    this.locateType = locateType;
    this.map = map;
    this.tvMap = tvMap;
    this.updateTime = updateTime;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView below adds the root to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // Ten lookups run in field order. For example, with map and userName both missing, id stops at
    // R.id.map and the error names map.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.deviceStatus;
      TextView deviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatus == null) {
        break missingId;
      }

      id = R.id.electricity;
      TextView electricity = ViewBindings.findChildViewById(rootView, id);
      if (electricity == null) {
        break missingId;
      }

      id = R.id.locate;
      TextView locate = ViewBindings.findChildViewById(rootView, id);
      if (locate == null) {
        break missingId;
      }

      id = R.id.locateType;
      TextView locateType = ViewBindings.findChildViewById(rootView, id);
      if (locateType == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.tv_map;
      TextView tvMap = ViewBindings.findChildViewById(rootView, id);
      if (tvMap == null) {
        break missingId;
      }

      id = R.id.updateTime;
      TextView updateTime = ViewBindings.findChildViewById(rootView, id);
      if (updateTime == null) {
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

      // The cast to ConstraintLayout comes only after all ten lookups succeed, so a wrong root
      // type surfaces as ClassCastException here.
      return new FragmentDeviceBinding((ConstraintLayout) rootView, address, deviceStatus,
          electricity, locate, locateType, map, tvMap, updateTime, userAvatar, userName);
    }
    // Builds the message from the id left in place by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
