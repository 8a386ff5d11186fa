/*
 * Binds the privacy_policy_dialog layout: a LinearLayout root with four TextViews. Each inflate
 * path ends in bind, which resolves the children by id in a fixed order and returns a binding only
 * when all four exist. Otherwise it throws a NullPointerException carrying the missing view's
 * resource name.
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

public final class PrivacyPolicyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * PrivacyPolicy and UserAgreement keep the capitalised spelling of their layout ids, while
   * agreeButton and disagreeButton are camel-cased from agree_button and disagree_button.
   */
  @NonNull
  public final TextView PrivacyPolicy;

  @NonNull
  public final TextView UserAgreement;

  @NonNull
  public final TextView agreeButton;

  @NonNull
  public final TextView disagreeButton;

  private PrivacyPolicyDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView PrivacyPolicy, @NonNull TextView UserAgreement,
      @NonNull TextView agreeButton, @NonNull TextView disagreeButton) {
    this.rootView = rootView;
    this.PrivacyPolicy = PrivacyPolicy;
    this.UserAgreement = UserAgreement;
    this.agreeButton = agreeButton;
    this.disagreeButton = disagreeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the layout root, not parent. It is
    // then added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.privacy_policy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyPolicyDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order decides the error: if both UserAgreement and disagree_button are absent, the message
      // names UserAgreement. The first failed lookup breaks out while id is still set to it.
      id = R.id.PrivacyPolicy;
      TextView PrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (PrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.UserAgreement;
      TextView UserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (UserAgreement == null) {
        break missingId;
      }

      id = R.id.agree_button;
      TextView agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.disagree_button;
      TextView disagreeButton = ViewBindings.findChildViewById(rootView, id);
      if (disagreeButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a mismatch throws ClassCastException instead of the
      // missing-view error.
      return new PrivacyPolicyDialogBinding((LinearLayout) rootView, PrivacyPolicy, UserAgreement,
          agreeButton, disagreeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
