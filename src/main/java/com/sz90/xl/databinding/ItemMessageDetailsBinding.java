/*
 * Wraps one inflated item_message_details row whose LinearLayout root holds a time label plus two
 * mirrored groups, left and right, each made of a container, a bubble, an avatar image and name,
 * content and voice text views. The inflate methods hand the new view to bind, which looks up all
 * thirteen children in a fixed order and builds the binding only when every one is found. The
 * first missing child ends the lookup with a NullPointerException naming that resource, so callers
 * never receive a binding with a null field.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sz90.xl.R;

public final class ItemMessageDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTime;

  /**
   * Left-side bubble layout; bind requires it to exist even if a caller only ever fills one side
   * of the row.
   */
  @NonNull
  public final LinearLayout leftBubble;

  @NonNull
  public final TextView leftContent;

  @NonNull
  public final ImageView leftUserAvatar;

  @NonNull
  public final TextView leftUserName;

  /**
   * Outer container of the left group; showing or hiding the whole side goes through this view
   * rather than its children.
   */
  @NonNull
  public final LinearLayout leftView;

  @NonNull
  public final TextView leftVoice;

  /**
   * Right-side counterpart of leftBubble, found and required the same way.
   */
  @NonNull
  public final LinearLayout rightBubble;

  @NonNull
  public final TextView rightContent;

  @NonNull
  public final ImageView rightUserAvatar;

  @NonNull
  public final TextView rightUserName;

  /**
   * Outer container of the right group, mirroring leftView.
   */
  @NonNull
  public final LinearLayout rightView;

  @NonNull
  public final TextView rightVoice;

  /**
   * Parameters come in the same order bind finds them: root, the time label, then the six left
   * views, then the six right views.
   */
  private ItemMessageDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView addTime,
      @NonNull LinearLayout leftBubble, @NonNull TextView leftContent,
      @NonNull ImageView leftUserAvatar, @NonNull TextView leftUserName,
      @NonNull LinearLayout leftView, @NonNull TextView leftVoice,
      @NonNull LinearLayout rightBubble, @NonNull TextView rightContent,
      @NonNull ImageView rightUserAvatar, @NonNull TextView rightUserName,
      @NonNull LinearLayout rightView, @NonNull TextView rightVoice) {
    this.rootView = rootView;
    this.addTime = addTime;
    this.leftBubble = leftBubble;
    this.leftContent = leftContent;
    this.leftUserAvatar = leftUserAvatar;
    this.leftUserName = leftUserName;
    this.leftView = leftView;
    this.leftVoice = leftVoice;
    this.rightBubble = rightBubble;
    this.rightContent = rightContent;
    this.rightUserAvatar = rightUserAvatar;
    this.rightUserName = rightUserName;
    this.rightView = rightView;
    this.rightVoice = rightVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent with attach false: layout params come from the parent, the returned view is the row,
    // and addView below attaches it only on request.
    View root = inflater.inflate(R.layout.item_message_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageDetailsBinding bind(@NonNull View rootView) {
    // When a view is missing, id keeps its ID for the error below.
    int id;
    // Each of the thirteen steps sets id and then searches, so a break carries the failing ID out
    // of the block; for example, if only rightVoice is absent, twelve lookups succeed and the
    // error names rightVoice's resource.
    missingId: {
      id = R.id.addTime;
      TextView addTime = ViewBindings.findChildViewById(rootView, id);
      if (addTime == null) {
        break missingId;
      }

      // Bubble lookups expect LinearLayout; a view with this ID of another type makes the
      // assignment fail with ClassCastException.
      id = R.id.leftBubble;
      LinearLayout leftBubble = ViewBindings.findChildViewById(rootView, id);
      if (leftBubble == null) {
        break missingId;
      }

      id = R.id.leftContent;
      TextView leftContent = ViewBindings.findChildViewById(rootView, id);
      if (leftContent == null) {
        break missingId;
      }

      id = R.id.leftUserAvatar;
      ImageView leftUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (leftUserAvatar == null) {
        break missingId;
      }

      id = R.id.leftUserName;
      TextView leftUserName = ViewBindings.findChildViewById(rootView, id);
      if (leftUserName == null) {
        break missingId;
      }

      id = R.id.leftView;
      LinearLayout leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.leftVoice;
      TextView leftVoice = ViewBindings.findChildViewById(rootView, id);
      if (leftVoice == null) {
        break missingId;
      }

      // The right group is checked only after all left views are found, so a layout missing views
      // on both sides reports a left-side ID first.
      id = R.id.rightBubble;
      LinearLayout rightBubble = ViewBindings.findChildViewById(rootView, id);
      if (rightBubble == null) {
        break missingId;
      }

      id = R.id.rightContent;
      TextView rightContent = ViewBindings.findChildViewById(rootView, id);
      if (rightContent == null) {
        break missingId;
      }

      id = R.id.rightUserAvatar;
      ImageView rightUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rightUserAvatar == null) {
        break missingId;
      }

      id = R.id.rightUserName;
      TextView rightUserName = ViewBindings.findChildViewById(rootView, id);
      if (rightUserName == null) {
        break missingId;
      }

      id = R.id.rightView;
      LinearLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.rightVoice;
      TextView rightVoice = ViewBindings.findChildViewById(rootView, id);
      if (rightVoice == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; the arguments match the constructor's
      // left-then-right order.
      return new ItemMessageDetailsBinding((LinearLayout) rootView, addTime, leftBubble, leftContent,
          leftUserAvatar, leftUserName, leftView, leftVoice, rightBubble, rightContent,
          rightUserAvatar, rightUserName, rightView, rightVoice);
    }
    // Converts the failing numeric ID into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
