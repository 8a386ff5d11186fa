/*
 * Wraps the activity_family_details layout. It exposes two text labels, two edit fields, an image,
 * an unbind button, a user name label, and the root itself as mainView. Both inflate overloads end
 * in bind, which resolves the seven child views by id in declaration order and fails with the name
 * of the first one missing. mainView and rootView hold the same object, so getRoot and mainView
 * give the same view.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sz90.xl.R;

public final class ActivityFamilyDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView devicePhone;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPhone;

  /**
   * Not looked up by id: bind fills it from the root view itself.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final Button unbind;

  @NonNull
  public final TextView userName;

  /**
   * Takes the root twice, once as rootView and once as mainView; bind passes the same LinearLayout
   * for both.
   */
  private ActivityFamilyDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceName, @NonNull TextView devicePhone, @NonNull EditText editName,
      @NonNull EditText editPhone, @NonNull LinearLayout mainView, @NonNull ImageView thumb,
      @NonNull Button unbind, @NonNull TextView userName) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.devicePhone = devicePhone;
    this.editName = editName;
    this.editPhone = editPhone;
    this.mainView = mainView;
    this.thumb = thumb;
    this.unbind = unbind;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false and a non-null parent, the root still gets layout params sized for
    // that parent but stays detached.
    View root = inflater.inflate(R.layout.activity_family_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.deviceName;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.devicePhone;
      TextView devicePhone = ViewBindings.findChildViewById(rootView, id);
      if (devicePhone == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editPhone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      // The root doubles as mainView with no lookup, so id still holds the editPhone id here. That
      // is harmless, because nothing between this line and the next lookup can break out. The cast
      // throws ClassCastException if the root is another view type.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.unbind;
      Button unbind = ViewBindings.findChildViewById(rootView, id);
      if (unbind == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ActivityFamilyDetailsBinding((LinearLayout) rootView, deviceName, devicePhone,
          editName, editPhone, mainView, thumb, unbind, userName);
    }
    // Only reached through a break, so id names a view that bind could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
