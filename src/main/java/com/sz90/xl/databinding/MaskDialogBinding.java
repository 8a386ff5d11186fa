/*
 * Gives typed access to the views of the mask_dialog layout: a RelativeLayout root holding a
 * message TextView and a title TextView. Both inflate methods end in bind, which looks up each
 * child by id. It either returns a binding holding all of them or throws, so a binding never holds
 * a null view.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sz90.xl.R;

public final class MaskDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView maskMessage;

  @NonNull
  public final TextView maskTitle;

  private MaskDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView maskMessage,
      @NonNull TextView maskTitle) {
    this.rootView = rootView;
    this.maskMessage = maskMessage;
    this.maskTitle = maskTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaskDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters while the inflater returns the new root
    // instead of parent. Attaching is done by hand, so attachToParent true with a null parent
    // fails in addView.
    View root = inflater.inflate(R.layout.mask_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaskDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mask_message;
      TextView maskMessage = ViewBindings.findChildViewById(rootView, id);
      if (maskMessage == null) {
        break missingId;
      }

      id = R.id.mask_title;
      TextView maskTitle = ViewBindings.findChildViewById(rootView, id);
      if (maskTitle == null) {
        break missingId;
      }

      return new MaskDialogBinding((RelativeLayout) rootView, maskMessage, maskTitle);
    }
    // Reached only by a break, so id still holds the first child that was not found, in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
