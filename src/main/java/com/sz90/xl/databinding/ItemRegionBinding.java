/*
 * Wraps one inflated item_region row and exposes four text views for the check mark, country code,
 * letter and name. The inflate methods send the new view to bind, which finds each child by ID in
 * that order and calls the private constructor only when all four exist. If any lookup fails,
 * binding stops with a NullPointerException naming that resource, so a returned binding never has
 * a null field.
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

public final class ItemRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so the check state is shown through text rather than an image.
   */
  @NonNull
  public final TextView checkView;

  @NonNull
  public final TextView countryCodeView;

  @NonNull
  public final TextView letterView;

  @NonNull
  public final TextView nameView;

  /**
   * The argument order matches the order bind finds the views.
   */
  private ItemRegionBinding(@NonNull LinearLayout rootView, @NonNull TextView checkView,
      @NonNull TextView countryCodeView, @NonNull TextView letterView,
      @NonNull TextView nameView) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.countryCodeView = countryCodeView;
    this.letterView = letterView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent with attach false yields parent-based layout params while returning the row; addView
    // below attaches it only on request.
    View root = inflater.inflate(R.layout.item_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionBinding bind(@NonNull View rootView) {
    // When a view is missing, id keeps its ID for the error below.
    int id;
    // Each step records its ID before searching, so a break carries the missing ID out; for
    // example, if letter_view is absent, the first two lookups succeed and the error names
    // letter_view.
    missingId: {
      id = R.id.check_view;
      TextView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.country_code_view;
      TextView countryCodeView = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeView == null) {
        break missingId;
      }

      id = R.id.letter_view;
      TextView letterView = ViewBindings.findChildViewById(rootView, id);
      if (letterView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise ClassCastException is thrown here.
      return new ItemRegionBinding((LinearLayout) rootView, checkView, countryCodeView, letterView,
          nameView);
    }
    // The numeric ID is turned into its resource name so the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
