/*
 * Binds the complaint layout to seven views: an EditText, a ListView, two Buttons, a TextView and
 * two LinearLayout sections. bind looks each view up beneath the root and constructs the binding
 * only when all seven are present; otherwise it throws naming the missing one. The two inflate
 * overloads differ only in whether a parent is supplied and whether the root is attached.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sz90.xl.R;

/**
 * Holds the views of R.layout.activity_complaint: step one (view, the reason list) and step two
 * (view2, the text).
 */
public final class ActivityComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final ListView listView;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView opPopup;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final LinearLayout view;

  @NonNull
  public final LinearLayout view2;

  /**
   * view and view2 share a type, as do nextBtn and submitBtn, so only the argument order in bind's
   * call keeps them from crossing.
   */
  private ActivityComplaintBinding(@NonNull LinearLayout rootView, @NonNull EditText editContent,
      @NonNull ListView listView, @NonNull Button nextBtn, @NonNull TextView opPopup,
      @NonNull Button submitBtn, @NonNull LinearLayout view, @NonNull LinearLayout view2) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.listView = listView;
    this.nextBtn = nextBtn;
    this.opPopup = opPopup;
    this.submitBtn = submitBtn;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. If attachToParent is true, the root is added to
    // parent afterwards, which fails when parent is null.
    View root = inflater.inflate(R.layout.activity_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // Checks run from editContent to view2. For example, a layout lacking both listView and view2
    // reports listView, because the break at the first gap skips the rest.
    missingId: {
      id = R.id.editContent;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.opPopup;
      TextView opPopup = ViewBindings.findChildViewById(rootView, id);
      if (opPopup == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.view;
      LinearLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      LinearLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root cast assumes the layout's outermost element is a LinearLayout, matching getRoot's
      // return type.
      return new ActivityComplaintBinding((LinearLayout) rootView, editContent, listView, nextBtn,
          opPopup, submitBtn, view, view2);
    }
    // id always holds an R.id constant set in the block above, so getResourceName finds it, and
    // the message carries the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
