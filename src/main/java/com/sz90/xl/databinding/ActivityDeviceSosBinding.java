/*
 * Turns the SOS screen's layout into a typed holder for its views. inflate builds the view tree
 * from the layout resource, and bind finds the add button and the list under the root and stores
 * them in final fields. Callers keep one instance per inflated tree and reach the views through
 * its fields and getRoot.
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
 * Binding for R.layout.activity_device_sos: the SOS number list and its add button.
 */
public final class ActivityDeviceSosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addSos;

  @NonNull
  public final RecyclerView recycler;

  private ActivityDeviceSosBinding(@NonNull LinearLayout rootView, @NonNull Button addSos,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.addSos = addSos;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand because inflating with attach set to true returns the parent, and bind would
    // then search the wrong view. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_device_sos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSosBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addSos;
      Button addSos = ViewBindings.findChildViewById(rootView, id);
      if (addSos == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityDeviceSosBinding((LinearLayout) rootView, addSos, recycler);
    }
    // If both views are missing, id still holds R.id.addSos from the first failed check, so only
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
