/*
 * Binds the alert_dialog_week layout. inflate creates the view tree and passes its LinearLayout
 * root to bind, which finds the cancel and confirm buttons and seven day checkboxes and keeps them
 * in final fields. The root is stored twice, as rootView for getRoot and as the public mainDialog
 * field, so both name the same object. A failed lookup ends bind with a NullPointerException
 * naming the missing id, and no partial binding is returned.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sz90.xl.R;

public final class AlertDialogWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final CheckBox friCheckBox;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout mainDialog;

  @NonNull
  public final CheckBox monCheckBox;

  @NonNull
  public final CheckBox saturCheckBox;

  @NonNull
  public final CheckBox sunCheckBox;

  @NonNull
  public final CheckBox thursCheckBox;

  @NonNull
  public final CheckBox tuesCheckBox;

  @NonNull
  public final CheckBox wednesCheckBox;

  private AlertDialogWeekBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton cancel,
      @NonNull AppCompatButton confirm, @NonNull CheckBox friCheckBox,
      @NonNull LinearLayout mainDialog, @NonNull CheckBox monCheckBox,
      @NonNull CheckBox saturCheckBox, @NonNull CheckBox sunCheckBox,
      @NonNull CheckBox thursCheckBox, @NonNull CheckBox tuesCheckBox,
      @NonNull CheckBox wednesCheckBox) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.friCheckBox = friCheckBox;
    this.mainDialog = mainDialog;
    this.monCheckBox = monCheckBox;
    this.saturCheckBox = saturCheckBox;
    this.sunCheckBox = sunCheckBox;
    this.thursCheckBox = thursCheckBox;
    this.tuesCheckBox = tuesCheckBox;
    this.wednesCheckBox = wednesCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still supplies layout parameters, but the tree is inflated detached. The addView
    // below attaches it, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.alert_dialog_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogWeekBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // Views are checked as cancel, confirm, then the checkboxes in field-name order (fri, mon,
    // satur, sun, thurs, tues, wednes), not weekday order. The first absent one is what the error
    // reports.
    missingId: {
      id = R.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.friCheckBox;
      CheckBox friCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (friCheckBox == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root that is not a LinearLayout throws
      // ClassCastException here even if a later checkbox is also missing.
      LinearLayout mainDialog = (LinearLayout) rootView;

      id = R.id.monCheckBox;
      CheckBox monCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (monCheckBox == null) {
        break missingId;
      }

      id = R.id.saturCheckBox;
      CheckBox saturCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (saturCheckBox == null) {
        break missingId;
      }

      id = R.id.sunCheckBox;
      CheckBox sunCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sunCheckBox == null) {
        break missingId;
      }

      id = R.id.thursCheckBox;
      CheckBox thursCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (thursCheckBox == null) {
        break missingId;
      }

      id = R.id.tuesCheckBox;
      CheckBox tuesCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (tuesCheckBox == null) {
        break missingId;
      }

      id = R.id.wednesCheckBox;
      CheckBox wednesCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (wednesCheckBox == null) {
        break missingId;
      }

      // The same root object is passed again as both rootView and mainDialog.
      return new AlertDialogWeekBinding((LinearLayout) rootView, cancel, confirm, friCheckBox,
          mainDialog, monCheckBox, saturCheckBox, sunCheckBox, thursCheckBox, tuesCheckBox,
          wednesCheckBox);
    }
    // Resolves the id left by the last lookup into its package:id/entry name, for example
    // R.id.sunCheckBox if that was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
