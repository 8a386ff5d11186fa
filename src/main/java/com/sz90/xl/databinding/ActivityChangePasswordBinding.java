/*
 * Turns the change-password layout into a binding of eight typed views: three EditTexts, three
 * ImageViews, a TextView and a Button. Inflation and binding are split so the same lookup code
 * serves both freshly inflated layouts and ones that already exist. bind checks all eight views
 * before constructing, so a binding never exists with a field missing.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sz90.xl.R;

/**
 * Holds the views of R.layout.activity_change_password: three password fields, each with its
 * visibility toggle.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button complete;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final ImageView newPasswordVisibility;

  @NonNull
  public final EditText password;

  @NonNull
  public final ImageView passwordVisibility;

  @NonNull
  public final EditText reNewPassword;

  @NonNull
  public final ImageView reNewPasswordVisibility;

  /**
   * password, newPassword and reNewPassword are all EditText, and the three visibility views are
   * all ImageView. A swap of two of them in bind's call would therefore still compile and bind the
   * wrong field.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull Button complete,
      @NonNull TextView forgotPassword, @NonNull EditText newPassword,
      @NonNull ImageView newPasswordVisibility, @NonNull EditText password,
      @NonNull ImageView passwordVisibility, @NonNull EditText reNewPassword,
      @NonNull ImageView reNewPasswordVisibility) {
    this.rootView = rootView;
    this.complete = complete;
    this.forgotPassword = forgotPassword;
    this.newPassword = newPassword;
    this.newPasswordVisibility = newPasswordVisibility;
    this.password = password;
    this.passwordVisibility = passwordVisibility;
    this.reNewPassword = reNewPassword;
    this.reNewPasswordVisibility = reNewPasswordVisibility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call; the binding holds no state besides the final view
    // fields.
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's root. The manual addView below is what
    // honours attachToParent, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // IDs are checked in alphabetical order of field name. So if both password and reNewPassword
    // are missing, the exception names password, the one reached first.
    missingId: {
      id = R.id.complete;
      Button complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.newPassword;
      // findChildViewById is generic, so the cast to EditText happens on this assignment. A view
      // with this ID but another type throws ClassCastException rather than taking the break.
      EditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.newPasswordVisibility;
      ImageView newPasswordVisibility = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordVisibility == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordVisibility;
      ImageView passwordVisibility = ViewBindings.findChildViewById(rootView, id);
      if (passwordVisibility == null) {
        break missingId;
      }

      id = R.id.reNewPassword;
      EditText reNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (reNewPassword == null) {
        break missingId;
      }

      id = R.id.reNewPasswordVisibility;
      ImageView reNewPasswordVisibility = ViewBindings.findChildViewById(rootView, id);
      if (reNewPasswordVisibility == null) {
        break missingId;
      }

      return new ActivityChangePasswordBinding((LinearLayout) rootView, complete, forgotPassword,
          newPassword, newPasswordVisibility, password, passwordVisibility, reNewPassword,
          reNewPasswordVisibility);
    }
    // Reached only through a break, with id naming the first view not found. The labeled block
    // cannot complete normally because it ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
