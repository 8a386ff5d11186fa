/*
 * Binds the activity_footprint layout under a CoordinatorLayout root. It gives access to a date
 * label, an empty-data panel, a RecyclerView, a map, a bottom sheet panel and a second text view,
 * plus the root again as main. inflate builds the tree and calls bind, which looks up six ids in
 * order and throws naming the first one not found. Two ids use underscores in the layout and are
 * exposed as camelCase fields.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.sz90.xl.R;

public final class ActivityFootprintBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final LinearLayout emptyData;

  @NonNull
  public final RecyclerView footprintRelativeView;

  /**
   * Same object as rootView; bind assigns it from the root rather than through a lookup.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final MapView map;

  @NonNull
  public final LinearLayout searchBottomSheet;

  @NonNull
  public final TextView startTrajectory;

  private ActivityFootprintBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView createDate, @NonNull LinearLayout emptyData,
      @NonNull RecyclerView footprintRelativeView, @NonNull CoordinatorLayout main,
      @NonNull MapView map, @NonNull LinearLayout searchBottomSheet,
      @NonNull TextView startTrajectory) {
    this.rootView = rootView;
    this.createDate = createDate;
    this.emptyData = emptyData;
    this.footprintRelativeView = footprintRelativeView;
    this.main = main;
    this.map = map;
    this.searchBottomSheet = searchBottomSheet;
    this.startTrajectory = startTrajectory;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFootprintBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the full form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFootprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_footprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFootprintBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.createDate;
      TextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.emptyData;
      LinearLayout emptyData = ViewBindings.findChildViewById(rootView, id);
      if (emptyData == null) {
        break missingId;
      }

      // The layout id is footprint_relative_view while the field is footprintRelativeView.
      // Renaming the id in the layout without updating this line breaks the build, because
      // R.id.footprint_relative_view would no longer exist.
      id = R.id.footprint_relative_view;
      RecyclerView footprintRelativeView = ViewBindings.findChildViewById(rootView, id);
      if (footprintRelativeView == null) {
        break missingId;
      }

      // No id is assigned here because nothing is looked up. The cast throws ClassCastException if
      // the root is not a CoordinatorLayout.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // Like the list above, the bottom sheet is found under its underscored layout id
      // search_bottom_sheet.
      id = R.id.search_bottom_sheet;
      LinearLayout searchBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (searchBottomSheet == null) {
        break missingId;
      }

      id = R.id.startTrajectory;
      TextView startTrajectory = ViewBindings.findChildViewById(rootView, id);
      if (startTrajectory == null) {
        break missingId;
      }

      // main and the constructor's root argument are the same CoordinatorLayout.
      return new ActivityFootprintBinding((CoordinatorLayout) rootView, createDate, emptyData,
          footprintRelativeView, main, map, searchBottomSheet, startTrajectory);
    }
    // Only reached after a break, so id is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
