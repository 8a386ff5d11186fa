/*
 * Holds typed references to the two TextViews of the activity_stay_binding layout, cancelAccount
 * and switchAccount, under a LinearLayout root. Both inflate overloads inflate that layout and
 * pass the root to bind. bind builds the binding only when both views are found, and otherwise
 * throws a NullPointerException naming the missing ID.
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

public final class ActivityStayBindingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelAccount;

  @NonNull
  public final TextView switchAccount;

  private ActivityStayBindingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelAccount, @NonNull TextView switchAccount) {
    this.rootView = rootView;
    this.cancelAccount = cancelAccount;
    this.switchAccount = switchAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStayBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStayBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not parent, before bind
    // looks inside it.
    View root = inflater.inflate(R.layout.activity_stay_binding, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStayBindingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // cancelAccount is searched first, so if both views are missing, only its ID appears in the
    // message.
    missingId: {
      id = R.id.cancelAccount;
      TextView cancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccount == null) {
        break missingId;
      }

      id = R.id.switchAccount;
      TextView switchAccount = ViewBindings.findChildViewById(rootView, id);
      if (switchAccount == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ActivityStayBindingBinding((LinearLayout) rootView, cancelAccount, switchAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
