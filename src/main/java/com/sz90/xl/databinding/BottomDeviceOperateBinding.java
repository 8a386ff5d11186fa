/*
 * Binds the bottom_device_operate layout. inflate produces a LinearLayout root, and bind finds its
 * three TextViews, cancel, transference and unbindWatch, keeping them with the root in final
 * fields. Any absent view stops binding with a NullPointerException that names it.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sz90.xl.R;

public final class BottomDeviceOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView transference;

  @NonNull
  public final TextView unbindWatch;

  private BottomDeviceOperateBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView transference, @NonNull TextView unbindWatch) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.transference = transference;
    this.unbindWatch = unbindWatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDeviceOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDeviceOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below rather than by inflate, and only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.bottom_device_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDeviceOperateBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // Lookups go cancel, transference, unbindWatch. If transference is absent, id holds
    // R.id.transference and unbindWatch is never searched.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.transference;
      TextView transference = ViewBindings.findChildViewById(rootView, id);
      if (transference == null) {
        break missingId;
      }

      id = R.id.unbindWatch;
      TextView unbindWatch = ViewBindings.findChildViewById(rootView, id);
      if (unbindWatch == null) {
        break missingId;
      }

      // The root is cast only after all three views are found, so a root that is not a
      // LinearLayout fails with ClassCastException.
      return new BottomDeviceOperateBinding((LinearLayout) rootView, cancel, transference,
          unbindWatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
