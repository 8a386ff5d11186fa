/*
 * Wraps one inflated item_setting_children row, exposing two text views, a SwitchButton and an
 * EditText as final fields. The inflate methods hand the new view to bind, which looks up more,
 * name, type and value in that order and builds the binding only when all four exist. A missing
 * child stops binding with a NullPointerException naming its resource. The switch type comes from
 * the com.suke.widget library, so the layout must declare that class for the lookup to match.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;
import com.sz90.xl.R;

public final class ItemSettingChildrenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView name;

  /**
   * Toggle view from the com.suke.widget library, exposed under the name type.
   */
  @NonNull
  public final SwitchButton type;

  /**
   * Editable field; the binding only holds it, and reading or watching its text is left to
   * callers.
   */
  @NonNull
  public final EditText value;

  private ItemSettingChildrenBinding(@NonNull LinearLayout rootView, @NonNull TextView more,
      @NonNull TextView name, @NonNull SwitchButton type, @NonNull EditText value) {
    this.rootView = rootView;
    this.more = more;
    this.name = name;
    this.type = type;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but attaching waits for addView below and happens only
    // when asked.
    View root = inflater.inflate(R.layout.item_setting_children, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingChildrenBinding bind(@NonNull View rootView) {
    // When a view is missing, id keeps its ID for the error below.
    int id;
    // id is set before each search so a break leaves it at the first absent view.
    missingId: {
      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.type;
      // The view found by this ID must be a SwitchButton, or the assignment throws
      // ClassCastException.
      SwitchButton type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.value;
      EditText value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemSettingChildrenBinding((LinearLayout) rootView, more, name, type, value);
    }
    // The failing ID is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
