/*
 * Binds the bing-watch layout. Its root LinearLayout holds a binWatchBtn Button, three TextViews
 * (cancelAccount, notDevice, switchAccount) and a watchImage ImageView. inflate builds the tree
 * from R.layout.activity_bing_watch and delegates to bind. bind resolves the five children in
 * order, then builds the binding through the private constructor. If any child is missing, bind
 * stops there with a NullPointerException naming that child's ID.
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

public final class ActivityBingWatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button binWatchBtn;

  @NonNull
  public final TextView cancelAccount;

  @NonNull
  public final TextView notDevice;

  @NonNull
  public final TextView switchAccount;

  @NonNull
  public final ImageView watchImage;

  /**
   * cancelAccount, notDevice and switchAccount share a type, so their positions here and in the
   * call from bind must match exactly.
   */
  private ActivityBingWatchBinding(@NonNull LinearLayout rootView, @NonNull Button binWatchBtn,
      @NonNull TextView cancelAccount, @NonNull TextView notDevice,
      @NonNull TextView switchAccount, @NonNull ImageView watchImage) {
    this.rootView = rootView;
    this.binWatchBtn = binWatchBtn;
    this.cancelAccount = cancelAccount;
    this.notDevice = notDevice;
    this.switchAccount = switchAccount;
    this.watchImage = watchImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBingWatchBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and its root lacks parent layout params until the caller adds
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBingWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens in the addView branch, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_bing_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBingWatchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.binWatchBtn;
      Button binWatchBtn = ViewBindings.findChildViewById(rootView, id);
      if (binWatchBtn == null) {
        break missingId;
      }

      id = R.id.cancelAccount;
      TextView cancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccount == null) {
        break missingId;
      }

      // Lookups run in field order: if notDevice and watchImage are both missing, binWatchBtn and
      // cancelAccount are found, notDevice comes back null, and only notDevice is named.
      id = R.id.notDevice;
      TextView notDevice = ViewBindings.findChildViewById(rootView, id);
      if (notDevice == null) {
        break missingId;
      }

      id = R.id.switchAccount;
      TextView switchAccount = ViewBindings.findChildViewById(rootView, id);
      if (switchAccount == null) {
        break missingId;
      }

      id = R.id.watchImage;
      ImageView watchImage = ViewBindings.findChildViewById(rootView, id);
      if (watchImage == null) {
        break missingId;
      }

      // All five lookups succeeded by this point, so the LinearLayout cast of the root is the one
      // remaining way to fail, with ClassCastException.
      return new ActivityBingWatchBinding((LinearLayout) rootView, binWatchBtn, cancelAccount,
          notDevice, switchAccount, watchImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
