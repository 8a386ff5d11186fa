/*
 * Binds the bing-success layout: a homeBtn Button and a watchImage ImageView under a root
 * LinearLayout. inflate builds the tree from R.layout.activity_bing_success and always ends in
 * bind. bind looks up the two children in order and builds the binding only when both are found.
 * Otherwise it throws a NullPointerException naming the first missing resource ID.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sz90.xl.R;

public final class ActivityBingSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button homeBtn;

  @NonNull
  public final ImageView watchImage;

  private ActivityBingSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button homeBtn,
      @NonNull ImageView watchImage) {
    this.rootView = rootView;
    this.homeBtn = homeBtn;
    this.watchImage = watchImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view is not attached, and its root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView branch, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bing_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBingSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      // homeBtn is looked up first, so it is the one named when both children are missing.
      id = R.id.homeBtn;
      Button homeBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.watchImage;
      ImageView watchImage = ViewBindings.findChildViewById(rootView, id);
      if (watchImage == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException after both lookups
      // have passed.
      return new ActivityBingSuccessBinding((LinearLayout) rootView, homeBtn, watchImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
