/*
 * Gives direct access to the two child views of the activity_family_list layout, a RecyclerView
 * and a TextView, under a LinearLayout root. inflate creates the tree and calls bind, which finds
 * the list first and the text view second and throws naming the first one absent.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sz90.xl.R;

public final class ActivityFamilyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView familyListView;

  @NonNull
  public final TextView qrCodeView;

  /**
   * Private; bind is the only caller.
   */
  private ActivityFamilyListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView familyListView, @NonNull TextView qrCodeView) {
    this.rootView = rootView;
    this.familyListView = familyListView;
    this.qrCodeView = qrCodeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root without a parent, so it has no parent layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_family_list, parent, false);
    // Passing true with a null parent throws NullPointerException on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.familyListView;
      RecyclerView familyListView = ViewBindings.findChildViewById(rootView, id);
      if (familyListView == null) {
        break missingId;
      }

      id = R.id.qrCodeView;
      TextView qrCodeView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeView == null) {
        break missingId;
      }

      // Both views were found. The root is cast, which throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new ActivityFamilyListBinding((LinearLayout) rootView, familyListView, qrCodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
