/*
 * Inflates or wraps the contact-details layout and exposes its delete button and two text views as
 * final fields. bind searches beneath the root for each ID in turn and stops at the first one
 * absent. Only a fully resolved set of views reaches the constructor.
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

/**
 * Binding for R.layout.activity_device_contacts_details: one contact's name and phone and the
 * delete button.
 */
public final class ActivityDeviceContactsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button delete;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  /**
   * name and phone are both TextView, so only the argument order in bind's call keeps them from
   * being swapped.
   */
  private ActivityDeviceContactsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button delete, @NonNull TextView name, @NonNull TextView phone) {
    this.rootView = rootView;
    this.delete = delete;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceContactsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceContactsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout root; attaching is done below, so the method can
    // return the inflated root itself.
    View root = inflater.inflate(R.layout.activity_device_contacts_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceContactsDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // The order is delete, name, phone. For example, with only phone missing, both earlier lookups
    // succeed and the message names phone.
    missingId: {
      id = R.id.delete;
      Button delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      return new ActivityDeviceContactsDetailsBinding((LinearLayout) rootView, delete, name, phone);
    }
    // Builds the message from the resource name of whichever ID was current when the break fired.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
