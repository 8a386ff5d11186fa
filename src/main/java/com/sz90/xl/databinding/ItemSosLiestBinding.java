/*
 * Wraps one inflated item_sos_liest row, exposing a delete button, a phone text view and the row
 * container. The inflate methods feed the new view to bind, which requires delete and then phone
 * by ID and uses the root itself as itemView. A missing child ends binding with a
 * NullPointerException naming its resource, so the returned binding has no null fields.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sz90.xl.R;

public final class ItemSosLiestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * AppCompat button in the row; click handling is attached by callers, not by this binding.
   */
  @NonNull
  public final AppCompatButton delete;

  /**
   * Same object as rootView, exposed under its own name rather than found by ID.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final TextView phone;

  private ItemSosLiestBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton delete,
      @NonNull LinearLayout itemView, @NonNull TextView phone) {
    this.rootView = rootView;
    this.delete = delete;
    this.itemView = itemView;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSosLiestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSosLiestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; addView below attaches the row when asked.
    View root = inflater.inflate(R.layout.item_sos_liest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSosLiestBinding bind(@NonNull View rootView) {
    // When a view is missing, id keeps its ID for the error below.
    int id;
    // Each step sets id before searching, so a break leaves it at the missing view's ID.
    missingId: {
      id = R.id.delete;
      AppCompatButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // The root serves as the item container, so it is cast instead of looked up; a
      // non-LinearLayout root fails here with ClassCastException.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      return new ItemSosLiestBinding((LinearLayout) rootView, delete, itemView, phone);
    }
    // The ID is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
