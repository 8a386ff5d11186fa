/*
 * Holds typed references to the views of the activity_email_register layout so callers avoid
 * repeated lookups. Callers get an instance in one of two ways. inflate builds the layout and
 * hands its root to bind, or bind is called directly on a tree that is already inflated. bind
 * resolves the five child views by id in a fixed order and throws if any is absent. The fields are
 * final and set once in the private constructor, so an instance always has every view present.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sz90.xl.R;

public final class ActivityEmailRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText emailNumber;

  @NonNull
  public final CheckBox isChecked;

  @NonNull
  public final Button registerBtn;

  @NonNull
  public final TextView toAgreement;

  @NonNull
  public final TextView toPrivacy;

  private ActivityEmailRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull EditText emailNumber, @NonNull CheckBox isChecked, @NonNull Button registerBtn,
      @NonNull TextView toAgreement, @NonNull TextView toPrivacy) {
    this.rootView = rootView;
    this.emailNumber = emailNumber;
    this.isChecked = isChecked;
    this.registerBtn = registerBtn;
    this.toAgreement = toAgreement;
    this.toPrivacy = toPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the view is added by hand below. A non-null
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_email_register, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailRegisterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.emailNumber;
      EditText emailNumber = ViewBindings.findChildViewById(rootView, id);
      if (emailNumber == null) {
        break missingId;
      }

      id = R.id.isChecked;
      CheckBox isChecked = ViewBindings.findChildViewById(rootView, id);
      if (isChecked == null) {
        break missingId;
      }

      id = R.id.registerBtn;
      Button registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.toAgreement;
      TextView toAgreement = ViewBindings.findChildViewById(rootView, id);
      if (toAgreement == null) {
        break missingId;
      }

      id = R.id.toPrivacy;
      TextView toPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (toPrivacy == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityEmailRegisterBinding((LinearLayout) rootView, emailNumber, isChecked,
          registerBtn, toAgreement, toPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
