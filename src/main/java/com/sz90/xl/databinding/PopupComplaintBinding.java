/*
 * Binds the popup_complaint layout, whose root is a NestedScrollView and which exposes no child
 * views, so a binding is only a typed handle on that root. Both inflate methods funnel into bind.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.sz90.xl.R;

public final class PopupComplaintBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private PopupComplaintBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupComplaintBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only null guard. A non-null view of
    // another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopupComplaintBinding((NestedScrollView) rootView);
  }
}
