/*
 * Binds the mobile registration layout to a holder for its agreement checkbox, phone number field,
 * register button and two agreement links. inflate builds the tree and hands its root to bind.
 * bind looks up the five views in a fixed order and builds the holder only if all of them exist.
 * Otherwise it throws, naming the first missing ID.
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

/**
 * Holds the views of R.layout.activity_mobile_register.
 */
public final class ActivityMobileRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final Button registerBtn;

  @NonNull
  public final TextView toAgreement;

  @NonNull
  public final TextView toPrivacy;

  /**
   * Arguments are positional, and toAgreement and toPrivacy share a type. Swapping them here or at
   * the call in bind would compile but would bind each link to the other view.
   */
  private ActivityMobileRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox agreeCheckBox, @NonNull EditText phoneNumber, @NonNull Button registerBtn,
      @NonNull TextView toAgreement, @NonNull TextView toPrivacy) {
    this.rootView = rootView;
    this.agreeCheckBox = agreeCheckBox;
    this.phoneNumber = phoneNumber;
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
  public static ActivityMobileRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params at inflation, so the root is returned for bind.
    // Attaching is a separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mobile_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // Checks go agreeCheckBox, phoneNumber, registerBtn, toAgreement, toPrivacy. If phoneNumber
    // and toPrivacy are both missing, only phoneNumber is named.
    missingId: {
      id = R.id.agreeCheckBox;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // The login binding also has a registerBtn, but there it is a TextView. Here the view must
      // be a Button, and each binding searches only its own layout's tree.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException after all five
      // lookups pass.
      return new ActivityMobileRegisterBinding((LinearLayout) rootView, agreeCheckBox, phoneNumber,
          registerBtn, toAgreement, toPrivacy);
    }
    // For example, if only toPrivacy is absent, the four earlier checks pass, id is
    // R.id.toPrivacy, and that entry ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
