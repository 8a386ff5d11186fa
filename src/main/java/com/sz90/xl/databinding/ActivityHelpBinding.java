/*
 * Binds the activity_help layout, which has a single required child, a TextView, under a
 * LinearLayout root.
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

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactsTextView;

  private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView contactsTextView) {
    this.rootView = rootView;
    this.contactsTextView = contactsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain if takes the place of the labeled block used for several
    // lookups.
    int id = R.id.contactsTextView;
    TextView contactsTextView = ViewBindings.findChildViewById(rootView, id);
    if (contactsTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message uses the resource name of the id, not the raw number.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new ActivityHelpBinding((LinearLayout) rootView, contactsTextView);
  }
}
