package com.sz90.xl.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sz90.xl.R;
import com.sz90.xl.bean.TimeSwitchBean;

/**
 * Data binding of R.layout.activity_time_switch, whose variable formData fills the form.
 * ActivityTimeSwitchBindingImpl holds the views and writes the values into them.
 */
public abstract class ActivityTimeSwitchBinding extends ViewDataBinding {
  @Bindable
  protected TimeSwitchBean mFormData;

  protected ActivityTimeSwitchBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFormData(@Nullable TimeSwitchBean formData);

  @Nullable
  public TimeSwitchBean getFormData() {
    return mFormData;
  }

  /**
   * Inflates through DataBindingUtil, which finds the Impl by the root's tag
   * "layout/activity_time_switch_0".
   */
  @NonNull
  public static ActivityTimeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityTimeSwitchBinding>inflateInternal(inflater,
        R.layout.activity_time_switch, null, false, DataBindingUtil.getDefaultComponent());
  }
}
