/*
 * Binds the fragment_health layout. inflate creates a NestedScrollView tree, and bind finds its
 * connect button, deviceId text, healthRecyclerView list and showOperateView container, storing
 * them with the root. Lookups run in that order, and the first absent view ends binding with a
 * NullPointerException naming its id.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sz90.xl.R;

public final class FragmentHealthBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button connectButton;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final RecyclerView healthRecyclerView;

  /**
   * A LinearLayout found by id, not the root; the root here is the NestedScrollView.
   */
  @NonNull
  public final LinearLayout showOperateView;

  private FragmentHealthBinding(@NonNull NestedScrollView rootView, @NonNull Button connectButton,
      @NonNull TextView deviceId, @NonNull RecyclerView healthRecyclerView,
      @NonNull LinearLayout showOperateView) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.deviceId = deviceId;
    this.healthRecyclerView = healthRecyclerView;
    this.showOperateView = showOperateView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters, while attaching is left to the addView below, which runs
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // If deviceId is missing, id holds R.id.deviceId at the break, and healthRecyclerView and
    // showOperateView are not searched.
    missingId: {
      id = R.id.connectButton;
      Button connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.deviceId;
      TextView deviceId = ViewBindings.findChildViewById(rootView, id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.healthRecyclerView;
      RecyclerView healthRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (healthRecyclerView == null) {
        break missingId;
      }

      id = R.id.showOperateView;
      LinearLayout showOperateView = ViewBindings.findChildViewById(rootView, id);
      if (showOperateView == null) {
        break missingId;
      }

      // The root cast to NestedScrollView runs after all four lookups, so a different root type
      // throws ClassCastException instead of the missing-view error.
      return new FragmentHealthBinding((NestedScrollView) rootView, connectButton, deviceId,
          healthRecyclerView, showOperateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
