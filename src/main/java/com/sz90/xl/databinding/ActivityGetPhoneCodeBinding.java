/*
 * Binds the activity_get_phone_code layout: two buttons and one edit field under a LinearLayout
 * root. inflate turns the layout into views and passes the root to bind, which resolves the three
 * ids in order and throws with the name of the first missing one.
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

public final class ActivityGetPhoneCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the generic lookup result to a Button. A view of another class under this id
   * therefore fails with ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final Button downTime;

  @NonNull
  public final EditText emailCode;

  @NonNull
  public final Button nextBtn;

  private ActivityGetPhoneCodeBinding(@NonNull LinearLayout rootView, @NonNull Button downTime,
      @NonNull EditText emailCode, @NonNull Button nextBtn) {
    this.rootView = rootView;
    this.downTime = downTime;
    this.emailCode = emailCode;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.activity_get_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetPhoneCodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.downTime;
      Button downTime = ViewBindings.findChildViewById(rootView, id);
      if (downTime == null) {
        break missingId;
      }

      id = R.id.emailCode;
      EditText emailCode = ViewBindings.findChildViewById(rootView, id);
      if (emailCode == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // All three views exist. The root cast throws ClassCastException for a root that is not a
      // LinearLayout.
      return new ActivityGetPhoneCodeBinding((LinearLayout) rootView, downTime, emailCode, nextBtn);
    }
    // The reported id is the last one assigned, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
