/*
 * Holds typed references to the seven child views of the activity_retrieve_password layout, under
 * a LinearLayout root. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already inflated view straight to bind. bind finds every
 * required view by ID before the constructor runs, so an instance exists only when all seven were
 * found. A missing view ends the lookup with a NullPointerException naming its ID. The fields are
 * final and set once, so they point at the same view objects for the life of the binding.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sz90.xl.R;

public final class ActivityRetrievePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final EditText accountNumber;

  @NonNull
  public final EditText code;

  @NonNull
  public final Button downTime;

  @NonNull
  public final TextView loginTYpeMessage;

  @NonNull
  public final Button nextBtn;

  /**
   * Bound from the layout ID phone_prefix, whose spelling differs from this field name, so a
   * search for the field name will not find the layout entry.
   */
  @NonNull
  public final TextView phonePrefix;

  private ActivityRetrievePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountLabel, @NonNull EditText accountNumber, @NonNull EditText code,
      @NonNull Button downTime, @NonNull TextView loginTYpeMessage, @NonNull Button nextBtn,
      @NonNull TextView phonePrefix) {
    this.rootView = rootView;
    this.accountLabel = accountLabel;
    this.accountNumber = accountNumber;
    this.code = code;
    this.downTime = downTime;
    this.loginTYpeMessage = loginTYpeMessage;
    this.nextBtn = nextBtn;
    this.phonePrefix = phonePrefix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's layout_ attributes have no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that parent only supplies layout params. Attaching is
    // done by hand below, so the value handed to bind is the inflated view rather than parent.
    View root = inflater.inflate(R.layout.activity_retrieve_password, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetrievePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so on the first null the break leaves id
    // naming that view. For example, if accountLabel and accountNumber are found but code is not,
    // the exception reports the code ID and no later view is searched.
    missingId: {
      id = R.id.accountLabel;
      TextView accountLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.id.accountNumber;
      EditText accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.downTime;
      Button downTime = ViewBindings.findChildViewById(rootView, id);
      if (downTime == null) {
        break missingId;
      }

      id = R.id.loginTYpeMessage;
      TextView loginTYpeMessage = ViewBindings.findChildViewById(rootView, id);
      if (loginTYpeMessage == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.phone_prefix;
      TextView phonePrefix = ViewBindings.findChildViewById(rootView, id);
      if (phonePrefix == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // when all children are present.
      return new ActivityRetrievePasswordBinding((LinearLayout) rootView, accountLabel,
          accountNumber, code, downTime, loginTYpeMessage, nextBtn, phonePrefix);
    }
    // getResourceName turns the int ID back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
