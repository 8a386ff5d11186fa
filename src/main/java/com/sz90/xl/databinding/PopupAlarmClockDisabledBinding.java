/*
 * Binds the popup_alarm_clock_disabled layout, whose root is a LinearLayout holding sixteen
 * required children: seven day CheckBoxes plus TextViews, ImageViews, nested LinearLayouts and a
 * SwitchButton. Instances come only from bind, reached directly or through either inflate method.
 * bind finds the children by id one after another, and the first one missing aborts the whole
 * binding with a NullPointerException naming its resource. Callers then read the public final
 * fields, which stay fixed for the life of the binding.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;
import com.sz90.xl.R;

public final class PopupAlarmClockDisabledBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Day fields keep the capitalised spelling of their layout ids. bind finds them in alphabetical
   * order (Friday, Monday, Saturday, Sunday, Thursday, Tuesday, Wednesday), not week order.
   */
  @NonNull
  public final CheckBox Friday;

  @NonNull
  public final CheckBox Monday;

  @NonNull
  public final CheckBox Saturday;

  @NonNull
  public final CheckBox Sunday;

  @NonNull
  public final CheckBox Thursday;

  @NonNull
  public final CheckBox Tuesday;

  @NonNull
  public final CheckBox Wednesday;

  @NonNull
  public final ImageView closePopup;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout openDateView;

  @NonNull
  public final LinearLayout openDateView2;

  @NonNull
  public final LinearLayout openWeekView;

  @NonNull
  public final ImageView saveClock;

  @NonNull
  public final TextView startTime;

  /**
   * Typed as the library SwitchButton, so the view with id switchStatus must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final SwitchButton switchStatus;

  @NonNull
  public final TextView typeView;

  /**
   * Private, so bind is the only way in, and every argument it passes has already been checked
   * against null.
   */
  private PopupAlarmClockDisabledBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox Friday, @NonNull CheckBox Monday, @NonNull CheckBox Saturday,
      @NonNull CheckBox Sunday, @NonNull CheckBox Thursday, @NonNull CheckBox Tuesday,
      @NonNull CheckBox Wednesday, @NonNull ImageView closePopup, @NonNull TextView endTime,
      @NonNull LinearLayout openDateView, @NonNull LinearLayout openDateView2,
      @NonNull LinearLayout openWeekView, @NonNull ImageView saveClock,
      @NonNull TextView startTime, @NonNull SwitchButton switchStatus,
      @NonNull TextView typeView) {
    this.rootView = rootView;
    this.Friday = Friday;
    this.Monday = Monday;
    this.Saturday = Saturday;
    this.Sunday = Sunday;
    this.Thursday = Thursday;
    this.Tuesday = Tuesday;
    this.Wednesday = Wednesday;
    this.closePopup = closePopup;
    this.endTime = endTime;
    this.openDateView = openDateView;
    this.openDateView2 = openDateView2;
    this.openWeekView = openWeekView;
    this.saveClock = saveClock;
    this.startTime = startTime;
    this.switchStatus = switchStatus;
    this.typeView = typeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAlarmClockDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAlarmClockDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the new root rather than parent. attachToParent true
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.popup_alarm_clock_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAlarmClockDisabledBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup so that, on a break, it names the view that was not
      // found. With Monday and typeView both missing, the error reports Monday because it is
      // looked up earlier.
      id = R.id.Friday;
      CheckBox Friday = ViewBindings.findChildViewById(rootView, id);
      if (Friday == null) {
        break missingId;
      }

      id = R.id.Monday;
      CheckBox Monday = ViewBindings.findChildViewById(rootView, id);
      if (Monday == null) {
        break missingId;
      }

      id = R.id.Saturday;
      CheckBox Saturday = ViewBindings.findChildViewById(rootView, id);
      if (Saturday == null) {
        break missingId;
      }

      id = R.id.Sunday;
      CheckBox Sunday = ViewBindings.findChildViewById(rootView, id);
      if (Sunday == null) {
        break missingId;
      }

      id = R.id.Thursday;
      CheckBox Thursday = ViewBindings.findChildViewById(rootView, id);
      if (Thursday == null) {
        break missingId;
      }

      id = R.id.Tuesday;
      CheckBox Tuesday = ViewBindings.findChildViewById(rootView, id);
      if (Tuesday == null) {
        break missingId;
      }

      id = R.id.Wednesday;
      CheckBox Wednesday = ViewBindings.findChildViewById(rootView, id);
      if (Wednesday == null) {
        break missingId;
      }

      id = R.id.closePopup;
      ImageView closePopup = ViewBindings.findChildViewById(rootView, id);
      if (closePopup == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.openDateView;
      LinearLayout openDateView = ViewBindings.findChildViewById(rootView, id);
      if (openDateView == null) {
        break missingId;
      }

      id = R.id.openDateView2;
      LinearLayout openDateView2 = ViewBindings.findChildViewById(rootView, id);
      if (openDateView2 == null) {
        break missingId;
      }

      id = R.id.openWeekView;
      LinearLayout openWeekView = ViewBindings.findChildViewById(rootView, id);
      if (openWeekView == null) {
        break missingId;
      }

      id = R.id.saveClock;
      ImageView saveClock = ViewBindings.findChildViewById(rootView, id);
      if (saveClock == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.switchStatus;
      SwitchButton switchStatus = ViewBindings.findChildViewById(rootView, id);
      if (switchStatus == null) {
        break missingId;
      }

      id = R.id.typeView;
      TextView typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      // The root itself is not searched by id. It is cast to LinearLayout, so a layout with
      // another root type throws ClassCastException only after every child was found.
      return new PopupAlarmClockDisabledBinding((LinearLayout) rootView, Friday, Monday, Saturday,
          Sunday, Thursday, Tuesday, Wednesday, closePopup, endTime, openDateView, openDateView2,
          openWeekView, saveClock, startTime, switchStatus, typeView);
    }
    // getResourceName returns the package:type/entry form, so a missing typeView gives a message
    // ending in id/typeView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
