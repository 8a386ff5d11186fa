/*
 * Turns the electronic fence layout into a holder with the fence button and the fence list.
 * inflate creates the view tree and hands its root to bind. bind checks each required view in a
 * fixed order and either builds the holder or throws as soon as one view is absent.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sz90.xl.R;

/**
 * Binding for R.layout.activity_electronic_fence: the fence list and the add fence button.
 */
public final class ActivityElectronicFenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button fenceBtn;

  @NonNull
  public final RecyclerView fenceRecycler;

  private ActivityElectronicFenceBinding(@NonNull LinearLayout rootView, @NonNull Button fenceBtn,
      @NonNull RecyclerView fenceRecycler) {
    this.rootView = rootView;
    this.fenceBtn = fenceBtn;
    this.fenceRecycler = fenceRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElectronicFenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectronicFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params. Attaching happens separately so that
    // the return value stays the inflated root that bind needs.
    View root = inflater.inflate(R.layout.activity_electronic_fence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectronicFenceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // Lookups run fenceBtn first, then fenceRecycler. With both absent, the break happens while id
    // holds fenceBtn's ID, so the list's absence goes unreported until the button exists.
    missingId: {
      id = R.id.fenceBtn;
      Button fenceBtn = ViewBindings.findChildViewById(rootView, id);
      if (fenceBtn == null) {
        break missingId;
      }

      id = R.id.fenceRecycler;
      RecyclerView fenceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fenceRecycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have succeeded.
      return new ActivityElectronicFenceBinding((LinearLayout) rootView, fenceBtn, fenceRecycler);
    }
    // This is reached only through a break, so id names the view that was not found.
    // getResourceName gives it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
