/*
 * Binds the popup_voice_window layout, a CardView root holding an ImageView and a recording-tip
 * TextView. Both inflate methods route through bind, which finds the two children by id and reuses
 * the root for the popup field. It throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sz90.xl.R;

public final class PopupVoiceWindowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPro;

  /**
   * Refers to the same CardView object as rootView, so changes made through popup and through
   * getRoot affect one view.
   */
  @NonNull
  public final CardView popup;

  @NonNull
  public final TextView recordingTip;

  private PopupVoiceWindowBinding(@NonNull CardView rootView, @NonNull ImageView ivPro,
      @NonNull CardView popup, @NonNull TextView recordingTip) {
    this.rootView = rootView;
    this.ivPro = ivPro;
    this.popup = popup;
    this.recordingTip = recordingTip;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVoiceWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVoiceWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_voice_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVoiceWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_pro;
      ImageView ivPro = ViewBindings.findChildViewById(rootView, id);
      if (ivPro == null) {
        break missingId;
      }

      // popup is the root itself, so no id lookup is made for it and it cannot be missing. A root
      // that is not a CardView throws ClassCastException here, after iv_pro was found.
      CardView popup = (CardView) rootView;

      id = R.id.recording_tip;
      TextView recordingTip = ViewBindings.findChildViewById(rootView, id);
      if (recordingTip == null) {
        break missingId;
      }

      return new PopupVoiceWindowBinding((CardView) rootView, ivPro, popup, recordingTip);
    }
    // id is iv_pro or recording_tip here, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
