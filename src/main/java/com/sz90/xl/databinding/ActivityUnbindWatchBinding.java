/*
 * Inflates the unbind-watch layout, or wraps one already inflated, and exposes its five required
 * child views. bind looks them up one at a time inside a labelled block; the first lookup that
 * returns null jumps out, and the ID it recorded is turned into a NullPointerException that names
 * that view. If every lookup succeeds, the root is cast to LinearLayout and wrapped with the five
 * views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sz90.xl.R;

/**
 * Binding for R.layout.activity_unbind_watch: the watch's avatar, name, number and QR code, and
 * the unbind button.
 */
public final class ActivityUnbindWatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final ImageView qrCodeView;

  @NonNull
  public final Button unbind;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  private ActivityUnbindWatchBinding(@NonNull LinearLayout rootView, @NonNull TextView deviceId,
      @NonNull ImageView qrCodeView, @NonNull Button unbind, @NonNull ImageView userAvatar,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.deviceId = deviceId;
    this.qrCodeView = qrCodeView;
    this.unbind = unbind;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnbindWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnbindWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached so that it still gets layout params from parent, and
    // it is added by hand only when attachToParent is set; a null parent then fails.
    View root = inflater.inflate(R.layout.activity_unbind_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnbindWatchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order decides which ID is reported: if deviceId and userName are both absent,
      // only deviceId is named.
      id = R.id.deviceId;
      TextView deviceId = ViewBindings.findChildViewById(rootView, id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.qrCodeView;
      ImageView qrCodeView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeView == null) {
        break missingId;
      }

      id = R.id.unbind;
      Button unbind = ViewBindings.findChildViewById(rootView, id);
      if (unbind == null) {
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

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityUnbindWatchBinding((LinearLayout) rootView, deviceId, qrCodeView, unbind,
          userAvatar, userName);
    }
    // id still holds the ID of the lookup that failed, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
