/*
 * Binds the app-settings layout. The root LinearLayout holds nine TextView entries (about,
 * appVersion, cancelAccount, changePassword, clearCache, feedback, help, language, notify) and a
 * signOut Button. inflate builds the tree from R.layout.activity_app_settings and delegates to
 * bind. bind runs ten lookups in that fixed order and stops at the first missing child, which it
 * names in a NullPointerException. When all ten are found, it passes them with the cast root to
 * the private constructor, whose parameter order matches the lookup order.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sz90.xl.R;

public final class ActivityAppSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView about;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView cancelAccount;

  @NonNull
  public final TextView changePassword;

  @NonNull
  public final TextView clearCache;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView help;

  @NonNull
  public final TextView language;

  @NonNull
  public final TextView notify;

  @NonNull
  public final Button signOut;

  /**
   * Nine of the ten parameters are TextViews, so the compiler cannot catch two of them passed in
   * swapped positions; the call in bind must keep this order.
   */
  private ActivityAppSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView about,
      @NonNull TextView appVersion, @NonNull TextView cancelAccount,
      @NonNull TextView changePassword, @NonNull TextView clearCache, @NonNull TextView feedback,
      @NonNull TextView help, @NonNull TextView language, @NonNull TextView notify,
      @NonNull Button signOut) {
    this.rootView = rootView;
    this.about = about;
    this.appVersion = appVersion;
    this.cancelAccount = cancelAccount;
    this.changePassword = changePassword;
    this.clearCache = clearCache;
    this.feedback = feedback;
    this.help = help;
    this.language = language;
    this.notify = notify;
    this.signOut = signOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form gives an unattached tree whose root has no parent layout params;
    // adding getRoot() to a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only sets the root's layout params; the explicit addView below does the
    // attaching and throws NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_app_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      // Only the first failed lookup is reported. If, say, language and signOut are both missing,
      // the first seven lookups succeed, language returns null, the block exits, and the message
      // names language alone.
      id = R.id.about;
      TextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.appVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.cancelAccount;
      TextView cancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccount == null) {
        break missingId;
      }

      id = R.id.changePassword;
      TextView changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.clearCache;
      TextView clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.notify;
      TextView notify = ViewBindings.findChildViewById(rootView, id);
      if (notify == null) {
        break missingId;
      }

      // signOut is the only Button and the last lookup, so its absence is reported only when all
      // nine TextViews were found first.
      id = R.id.signOut;
      Button signOut = ViewBindings.findChildViewById(rootView, id);
      if (signOut == null) {
        break missingId;
      }

      // Reaching this return means all ten lookups succeeded; the LinearLayout cast is the one
      // remaining way to fail, with ClassCastException.
      return new ActivityAppSettingsBinding((LinearLayout) rootView, about, appVersion,
          cancelAccount, changePassword, clearCache, feedback, help, language, notify, signOut);
    }
    // getResourceName turns the integer ID held in id into its package:type/entry name, such as
    // one ending in ":id/language", so the message shows a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
