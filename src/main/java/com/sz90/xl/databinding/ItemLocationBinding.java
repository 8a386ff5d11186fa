/*
 * Wraps one inflated item_location row, exposing its address and name text views and the row
 * container itself. The inflate methods feed the new view into bind, which requires both text
 * views before calling the private constructor and throws a NullPointerException naming the first
 * one it cannot find. The itemView field and getRoot return the same LinearLayout object.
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

public final class ItemLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * Same object as rootView, exposed under its own name rather than found by ID.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final TextView name;

  private ItemLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull LinearLayout itemView, @NonNull TextView name) {
    this.rootView = rootView;
    this.address = address;
    this.itemView = itemView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is done below by addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationBinding bind(@NonNull View rootView) {
    // When a view is missing, id keeps its ID for the error below.
    int id;
    // The id variable is set before each lookup, so after a break it still names the missing view.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // The root itself is the item container, so it is cast instead of searched for; a
      // non-LinearLayout root fails here with ClassCastException.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemLocationBinding((LinearLayout) rootView, address, itemView, name);
    }
    // The ID is resolved to its resource name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
