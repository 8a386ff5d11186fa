/*
 * Wraps one inflated item_setting_group row, exposing a title text view and a nested RecyclerView.
 * The inflate methods pass the new view to bind, which requires itemRecycler and then title before
 * calling the private constructor, and throws a NullPointerException naming the first one missing.
 * The binding sets no adapter or layout manager on the list.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sz90.xl.R;

public final class ItemSettingGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested list inside the row; callers must give it an adapter and layout manager before it shows
   * anything.
   */
  @NonNull
  public final RecyclerView itemRecycler;

  @NonNull
  public final TextView title;

  private ItemSettingGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemRecycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemRecycler = itemRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; addView below attaches the row when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_setting_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingGroupBinding bind(@NonNull View rootView) {
    // When a view is missing, id keeps its ID for the error below.
    int id;
    // The ID is stored before each lookup so that after a break it names the view that was not
    // found.
    missingId: {
      id = R.id.itemRecycler;
      RecyclerView itemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if it is not a LinearLayout.
      return new ItemSettingGroupBinding((LinearLayout) rootView, itemRecycler, title);
    }
    // Resolves the numeric ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
