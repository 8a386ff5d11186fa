/*
 * Turns the login layout into one holder for its twenty-five named child views plus the root.
 * inflate builds the tree, and bind looks up each view by its resource ID under the root, in a
 * fixed order. The first absent view stops the search, and its ID is reported in a
 * NullPointerException. The resulting fields are final and non-null, so code that uses the binding
 * can read any of them without checks, whichever part of the layout is showing.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.sz90.xl.R;

/**
 * Holds the views of R.layout.activity_login: the first region choice and the login form, which
 * LoginActivity shows one at a time.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The same object that getRoot returns. It is kept separately from the child fields, which are
   * looked up beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountImage;

  @NonNull
  public final RelativeLayout codeRelativeLayout;

  @NonNull
  public final EditText codeValue;

  @NonNull
  public final TextView codeView;

  /**
   * This is typed as LinearLayout, not Button, so any click handling comes from listeners set on
   * this layout view.
   */
  @NonNull
  public final LinearLayout countryBtn;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final CheckBox isAgree;

  @NonNull
  public final Button loginConfirm;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RelativeLayout passwordRelativeLayout;

  @NonNull
  public final TextView phonePrefix;

  /**
   * Like countryBtn, this is a LinearLayout that acts as a button, so it has no Button behavior of
   * its own.
   */
  @NonNull
  public final LinearLayout regionSelectionButton;

  @NonNull
  public final TextView registerBtn;

  @NonNull
  public final LinearLayout regionSelectionLayout;

  @NonNull
  public final TextView selectedLabel;

  @NonNull
  public final TextView switchLoginView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView toAgreement;

  @NonNull
  public final TextView toPrivacy;

  @NonNull
  public final ImageView togglePasswordVisibility;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final EditText userName;

  @NonNull
  public final EditText userPassword;

  @NonNull
  public final TextView zoneView;

  /**
   * Arguments are matched by position, and many share a type. Swapping two TextViews or two
   * EditTexts here or at the call in bind would still compile but would bind the wrong views, so
   * both lists must keep the same order.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView accountImage,
      @NonNull RelativeLayout codeRelativeLayout, @NonNull EditText codeValue,
      @NonNull TextView codeView, @NonNull LinearLayout countryBtn,
      @NonNull TextView forgotPassword, @NonNull CheckBox isAgree, @NonNull Button loginConfirm,
      @NonNull LinearLayout loginLayout, @NonNull Button nextButton,
      @NonNull RelativeLayout passwordRelativeLayout, @NonNull TextView phonePrefix,
      @NonNull LinearLayout regionSelectionButton, @NonNull LinearLayout regionSelectionLayout,
      @NonNull TextView registerBtn,
      @NonNull TextView selectedLabel, @NonNull TextView switchLoginView,
      @NonNull TabLayout tabLayout, @NonNull TextView toAgreement, @NonNull TextView toPrivacy,
      @NonNull ImageView togglePasswordVisibility, @NonNull TextView tvPrivacyPolicy,
      @NonNull EditText userName, @NonNull EditText userPassword, @NonNull TextView zoneView) {
    this.rootView = rootView;
    this.accountImage = accountImage;
    this.codeRelativeLayout = codeRelativeLayout;
    this.codeValue = codeValue;
    this.codeView = codeView;
    this.countryBtn = countryBtn;
    this.forgotPassword = forgotPassword;
    this.isAgree = isAgree;
    this.loginConfirm = loginConfirm;
    this.loginLayout = loginLayout;
    this.nextButton = nextButton;
    this.passwordRelativeLayout = passwordRelativeLayout;
    this.phonePrefix = phonePrefix;
    this.regionSelectionButton = regionSelectionButton;
    this.regionSelectionLayout = regionSelectionLayout;
    this.registerBtn = registerBtn;
    this.selectedLabel = selectedLabel;
    this.switchLoginView = switchLoginView;
    this.tabLayout = tabLayout;
    this.toAgreement = toAgreement;
    this.toPrivacy = toPrivacy;
    this.togglePasswordVisibility = togglePasswordVisibility;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.userName = userName;
    this.userPassword = userPassword;
    this.zoneView = zoneView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind requires.
    // Attaching afterwards with addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // The lookups find views at any depth under the root, so views nested inside login_layout or
    // region_selection_layout are found as well. Only the first missing ID is ever reported,
    // because each failure breaks out at once.
    missingId: {
      id = R.id.account_image;
      ImageView accountImage = ViewBindings.findChildViewById(rootView, id);
      if (accountImage == null) {
        break missingId;
      }

      id = R.id.codeRelativeLayout;
      RelativeLayout codeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.codeValue;
      EditText codeValue = ViewBindings.findChildViewById(rootView, id);
      if (codeValue == null) {
        break missingId;
      }

      id = R.id.codeView;
      TextView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.countryBtn;
      LinearLayout countryBtn = ViewBindings.findChildViewById(rootView, id);
      if (countryBtn == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.isAgree;
      CheckBox isAgree = ViewBindings.findChildViewById(rootView, id);
      if (isAgree == null) {
        break missingId;
      }

      id = R.id.loginConfirm;
      Button loginConfirm = ViewBindings.findChildViewById(rootView, id);
      if (loginConfirm == null) {
        break missingId;
      }

      // This container is bound in addition to the views inside it. Both must exist in the layout,
      // whichever one is visible.
      id = R.id.login_layout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.passwordRelativeLayout;
      RelativeLayout passwordRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordRelativeLayout == null) {
        break missingId;
      }

      id = R.id.phone_prefix;
      TextView phonePrefix = ViewBindings.findChildViewById(rootView, id);
      if (phonePrefix == null) {
        break missingId;
      }

      id = R.id.region_selection_button;
      LinearLayout regionSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (regionSelectionButton == null) {
        break missingId;
      }

      // This is the other container. Its children, such as next_button and
      // region_selection_button, are looked up separately and must also be present.
      id = R.id.region_selection_layout;
      LinearLayout regionSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (regionSelectionLayout == null) {
        break missingId;
      }

      id = R.id.registerBtn;
      TextView registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.selected_label;
      TextView selectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectedLabel == null) {
        break missingId;
      }

      id = R.id.switch_login_view;
      TextView switchLoginView = ViewBindings.findChildViewById(rootView, id);
      if (switchLoginView == null) {
        break missingId;
      }

      // The view under this ID must be the Material TabLayout class, or the typed assignment
      // throws ClassCastException instead of following the missing-view path.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      id = R.id.togglePasswordVisibility;
      ImageView togglePasswordVisibility = ViewBindings.findChildViewById(rootView, id);
      if (togglePasswordVisibility == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.userName;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPassword;
      EditText userPassword = ViewBindings.findChildViewById(rootView, id);
      if (userPassword == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all twenty-five views were found.
      id = R.id.zoneView;
      TextView zoneView = ViewBindings.findChildViewById(rootView, id);
      if (zoneView == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout. Otherwise this cast throws ClassCastException
      // after every lookup has succeeded.
      return new ActivityLoginBinding((LinearLayout) rootView, accountImage, codeRelativeLayout,
          codeValue, codeView, countryBtn, forgotPassword, isAgree, loginConfirm, loginLayout,
          nextButton, passwordRelativeLayout, phonePrefix, regionSelectionButton,
          regionSelectionLayout, registerBtn, selectedLabel, switchLoginView, tabLayout, toAgreement, toPrivacy,
          togglePasswordVisibility, tvPrivacyPolicy, userName, userPassword, zoneView);
    }
    // For example, if only userPassword is absent, every earlier check passes, and id is set to
    // R.id.userPassword before the break. The message then ends in id/userPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
