/*
 * Binds the add-contacts layout: two EditTexts for name and phone and a save Button under a root
 * LinearLayout. Inflating goes through inflate, which always ends in bind. bind looks up the three
 * children in a fixed order and builds the binding only when all are present. The public fields
 * point into the same view tree that getRoot returns, so they stay valid as long as that tree is
 * in use.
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

public final class ActivityAddContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText phone;

  @NonNull
  public final Button saveBtn;

  private ActivityAddContactsBinding(@NonNull LinearLayout rootView, @NonNull EditText name,
      @NonNull EditText phone, @NonNull Button saveBtn) {
    this.rootView = rootView;
    this.name = name;
    this.phone = phone;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below, not by the inflater, so a true flag
    // needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddContactsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The lookup order decides what gets reported: if both phone and saveBtn are missing, the
      // exception names phone, because the first failure breaks out.
      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      return new ActivityAddContactsBinding((LinearLayout) rootView, name, phone, saveBtn);
    }
    // getResourceName yields the package:type/entry form, so a missing phone field reads as a name
    // ending in ":id/phone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
