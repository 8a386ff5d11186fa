/*
 * Binds the fragment_mine layout, rooted in a NestedScrollView, to sixteen child views. These are
 * text views such as amount, appSetting, deviceId and userName, several images, two RecyclerViews
 * (equipmentView and securityProtectionView), and the stepView and toDeviceInfo containers.
 * inflate builds the tree and calls bind, which searches each id in field-name order and returns
 * only when every one is found. A missing view stops binding with a NullPointerException that
 * names it, so no instance holds a partial set.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sz90.xl.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * The scroll container returned by getRoot; bind searches for all sixteen children beneath it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView appSetting;

  @NonNull
  public final ImageView bindMembersImage;

  @NonNull
  public final TextView bindMembersTitle;

  @NonNull
  public final ImageView bindingImage;

  @NonNull
  public final TextView deviceId;

  /**
   * One of two RecyclerViews here. Each is only located and stored; this class sets no adapter or
   * layout manager on either.
   */
  @NonNull
  public final RecyclerView equipmentView;

  @NonNull
  public final RecyclerView securityProtectionView;

  @NonNull
  public final ImageView setUpImage;

  /**
   * A container looked up by id, and bind requires it like any other child.
   */
  @NonNull
  public final LinearLayout stepView;

  @NonNull
  public final LinearLayout toDeviceInfo;

  /**
   * The bottom_device_operate binding uses the same resource id, but this field refers to the view
   * inside fragment_mine.
   */
  @NonNull
  public final TextView unbindWatch;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView watchImage;

  @NonNull
  public final TextView watchTitle;

  private FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull TextView amount,
      @NonNull TextView appSetting, @NonNull ImageView bindMembersImage,
      @NonNull TextView bindMembersTitle, @NonNull ImageView bindingImage,
      @NonNull TextView deviceId, @NonNull RecyclerView equipmentView,
      @NonNull RecyclerView securityProtectionView, @NonNull ImageView setUpImage,
      @NonNull LinearLayout stepView, @NonNull LinearLayout toDeviceInfo,
      @NonNull TextView unbindWatch, @NonNull ImageView userAvatar, @NonNull TextView userName,
      @NonNull ImageView watchImage, @NonNull TextView watchTitle) {
    this.rootView = rootView;
    this.amount = amount;
    this.appSetting = appSetting;
    this.bindMembersImage = bindMembersImage;
    this.bindMembersTitle = bindMembersTitle;
    this.bindingImage = bindingImage;
    this.deviceId = deviceId;
    this.equipmentView = equipmentView;
    this.securityProtectionView = securityProtectionView;
    this.setUpImage = setUpImage;
    this.stepView = stepView;
    this.toDeviceInfo = toDeviceInfo;
    this.unbindWatch = unbindWatch;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.watchImage = watchImage;
    this.watchTitle = watchTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below attaches the root to parent only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // With sixteen lookups the error names only the first missing view. If setUpImage and
    // watchTitle are both absent, id is R.id.setUpImage, and only after setUpImage is added to the
    // layout does the next call report watchTitle.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.appSetting;
      TextView appSetting = ViewBindings.findChildViewById(rootView, id);
      if (appSetting == null) {
        break missingId;
      }

      id = R.id.bindMembersImage;
      ImageView bindMembersImage = ViewBindings.findChildViewById(rootView, id);
      if (bindMembersImage == null) {
        break missingId;
      }

      id = R.id.bindMembersTitle;
      TextView bindMembersTitle = ViewBindings.findChildViewById(rootView, id);
      if (bindMembersTitle == null) {
        break missingId;
      }

      id = R.id.bindingImage;
      ImageView bindingImage = ViewBindings.findChildViewById(rootView, id);
      if (bindingImage == null) {
        break missingId;
      }

      id = R.id.deviceId;
      TextView deviceId = ViewBindings.findChildViewById(rootView, id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.equipmentView;
      RecyclerView equipmentView = ViewBindings.findChildViewById(rootView, id);
      if (equipmentView == null) {
        break missingId;
      }

      id = R.id.securityProtectionView;
      RecyclerView securityProtectionView = ViewBindings.findChildViewById(rootView, id);
      if (securityProtectionView == null) {
        break missingId;
      }

      id = R.id.setUpImage;
      ImageView setUpImage = ViewBindings.findChildViewById(rootView, id);
      if (setUpImage == null) {
        break missingId;
      }

      id = R.id.stepView;
      LinearLayout stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.toDeviceInfo;
      LinearLayout toDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (toDeviceInfo == null) {
        break missingId;
      }

      id = R.id.unbindWatch;
      TextView unbindWatch = ViewBindings.findChildViewById(rootView, id);
      if (unbindWatch == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.watchImage;
      ImageView watchImage = ViewBindings.findChildViewById(rootView, id);
      if (watchImage == null) {
        break missingId;
      }

      id = R.id.watchTitle;
      TextView watchTitle = ViewBindings.findChildViewById(rootView, id);
      if (watchTitle == null) {
        break missingId;
      }

      // The NestedScrollView cast comes last, after all sixteen views are found.
      return new FragmentMineBinding((NestedScrollView) rootView, amount, appSetting,
          bindMembersImage, bindMembersTitle, bindingImage, deviceId, equipmentView,
          securityProtectionView, setUpImage, stepView, toDeviceInfo, unbindWatch, userAvatar,
          userName, watchImage, watchTitle);
    }
    // Translates the id where the lookups stopped into its package:id/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
