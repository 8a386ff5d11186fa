/*
 * Wraps one inflated item_month_start layout that has no child views to bind, so the binding holds
 * only its LinearLayout root. Both inflate methods pass the new view to bind, which checks for
 * null and casts it.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sz90.xl.R;

public final class ItemMonthStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemMonthStartBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachment is done by addView below when requested.
    View root = inflater.inflate(R.layout.item_month_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthStartBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null argument at runtime, so this check reports it by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the root is not a LinearLayout.
    return new ItemMonthStartBinding((LinearLayout) rootView);
  }
}
