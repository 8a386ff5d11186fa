/*
 * Binds the app-notification layout: a notifyStatus TextView and a switchNotify LinearLayout under
 * a root LinearLayout. inflate builds the tree and delegates to bind. bind finds both children by
 * ID and builds the binding only when both exist. Otherwise it throws a NullPointerException
 * naming the first missing ID. switchNotify is a child layout of its own, not the root returned by
 * getRoot.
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

public final class ActivityAppNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notifyStatus;

  @NonNull
  public final LinearLayout switchNotify;

  private ActivityAppNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notifyStatus, @NonNull LinearLayout switchNotify) {
    this.rootView = rootView;
    this.notifyStatus = notifyStatus;
    this.switchNotify = switchNotify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching happens only in the addView branch, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_app_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppNotifyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      // notifyStatus is checked before switchNotify, so it is the one reported when both are
      // missing.
      id = R.id.notifyStatus;
      TextView notifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (notifyStatus == null) {
        break missingId;
      }

      id = R.id.switchNotify;
      LinearLayout switchNotify = ViewBindings.findChildViewById(rootView, id);
      if (switchNotify == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a tree with another root type throws
      // ClassCastException even when both children were found.
      return new ActivityAppNotifyBinding((LinearLayout) rootView, notifyStatus, switchNotify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
