/*
 * Holds typed references to the two child views of the activity_set_password layout, a Button and
 * an EditText, under a LinearLayout root. Both inflate overloads end in bind. bind returns a
 * binding only when both views are found, and otherwise throws a NullPointerException naming the
 * missing ID.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sz90.xl.R;

public final class ActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button completeBtn;

  @NonNull
  public final EditText password;

  private ActivitySetPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button completeBtn,
      @NonNull EditText password) {
    this.rootView = rootView;
    this.completeBtn = completeBtn;
    this.password = password;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params, and the inflated view itself is
    // what reaches bind.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; a null one throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // completeBtn is checked first, so if both views are missing, only its ID is reported.
    missingId: {
      id = R.id.completeBtn;
      Button completeBtn = ViewBindings.findChildViewById(rootView, id);
      if (completeBtn == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ActivitySetPasswordBinding((LinearLayout) rootView, completeBtn, password);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
