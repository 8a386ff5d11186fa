/*
 * Holds typed references to the nine child views of the activity_sedentary_reminder layout under a
 * LinearLayout root. These are four TextViews, three SwitchButtons from com.suke.widget, a Spinner
 * and a Button. The inflate overloads produce the root view and hand it to bind. bind checks the
 * views in a fixed order and calls the private constructor only if all nine are present, so every
 * field of a returned binding is non-null. A missing view ends the lookup with a
 * NullPointerException naming its ID.
 */
package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;
import com.sz90.xl.R;

public final class ActivitySedentaryReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView afternoonEndTime;

  @NonNull
  public final TextView afternoonStartTime;

  @NonNull
  public final SwitchButton afternoonStatus;

  /**
   * frequency is bound as a SwitchButton, the same widget type as the two status fields, so code
   * reading it gets an on/off widget.
   */
  @NonNull
  public final SwitchButton frequency;

  @NonNull
  public final TextView morningEndTime;

  @NonNull
  public final TextView morningStartTime;

  @NonNull
  public final SwitchButton morningStatus;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Button tvSave;

  private ActivitySedentaryReminderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView afternoonEndTime, @NonNull TextView afternoonStartTime,
      @NonNull SwitchButton afternoonStatus, @NonNull SwitchButton frequency,
      @NonNull TextView morningEndTime, @NonNull TextView morningStartTime,
      @NonNull SwitchButton morningStatus, @NonNull Spinner spinner, @NonNull Button tvSave) {
    this.rootView = rootView;
    this.afternoonEndTime = afternoonEndTime;
    this.afternoonStartTime = afternoonStartTime;
    this.afternoonStatus = afternoonStatus;
    this.frequency = frequency;
    this.morningEndTime = morningEndTime;
    this.morningStartTime = morningStartTime;
    this.morningStatus = morningStatus;
    this.spinner = spinner;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySedentaryReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySedentaryReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only lends layout params, and bind always receives
    // the inflated view itself.
    View root = inflater.inflate(R.layout.activity_sedentary_reminder, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySedentaryReminderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters for the message. If the three afternoon views and frequency are found but
    // morningEndTime is missing, id is R.id.morningEndTime when the break runs, so the message
    // names it and the remaining four lookups are skipped.
    missingId: {
      id = R.id.afternoonEndTime;
      TextView afternoonEndTime = ViewBindings.findChildViewById(rootView, id);
      if (afternoonEndTime == null) {
        break missingId;
      }

      id = R.id.afternoonStartTime;
      TextView afternoonStartTime = ViewBindings.findChildViewById(rootView, id);
      if (afternoonStartTime == null) {
        break missingId;
      }

      id = R.id.afternoonStatus;
      SwitchButton afternoonStatus = ViewBindings.findChildViewById(rootView, id);
      if (afternoonStatus == null) {
        break missingId;
      }

      id = R.id.frequency;
      SwitchButton frequency = ViewBindings.findChildViewById(rootView, id);
      if (frequency == null) {
        break missingId;
      }

      id = R.id.morningEndTime;
      TextView morningEndTime = ViewBindings.findChildViewById(rootView, id);
      if (morningEndTime == null) {
        break missingId;
      }

      id = R.id.morningStartTime;
      TextView morningStartTime = ViewBindings.findChildViewById(rootView, id);
      if (morningStartTime == null) {
        break missingId;
      }

      id = R.id.morningStatus;
      SwitchButton morningStatus = ViewBindings.findChildViewById(rootView, id);
      if (morningStatus == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tvSave;
      Button tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the supplied root is not a LinearLayout.
      return new ActivitySedentaryReminderBinding((LinearLayout) rootView, afternoonEndTime,
          afternoonStartTime, afternoonStatus, frequency, morningEndTime, morningStartTime,
          morningStatus, spinner, tvSave);
    }
    // The resource name of the last ID tried is resolved only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
