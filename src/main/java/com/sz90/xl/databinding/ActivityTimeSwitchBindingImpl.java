/*
 * Writes a TimeSwitchBean into the time-switch form. setFormData, reached directly or through
 * setVariable, stores the bean, marks it dirty and asks for a rebind; the next pass of
 * executeBindings copies of_on and of_off into two text views and sets the switch from of_status.
 * mDirtyFlags is shared between the setter and that pass, so both touch it only under
 * synchronized(this). The constructor calls invalidateAll, so the views are written once even
 * before any bean is set; with a null bean both texts are null and the switch is off.
 */
package com.sz90.xl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.suke.widget.SwitchButton;
import com.sz90.xl.BR;
import com.sz90.xl.bean.TimeSwitchBean;

/**
 * The views of activity_time_switch carry the tags binding_1 to binding_3 instead of IDs:
 * of_on goes to mboundView1, of_off to mboundView2 and of_status == 1 to the switch mboundView3.
 */
public class ActivityTimeSwitchBindingImpl extends ActivityTimeSwitchBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final SwitchButton mboundView3;

  // Bit 0x1: formData changed; bit 0x2: everything is dirty.
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityTimeSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 4 is the count of bound views: index 0 is the root and 1 to 3 are the tagged children.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityTimeSwitchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Each tag is cleared after mapBindings has matched it, so the views no longer carry the
    // binding_N tags.
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (SwitchButton) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs, but executeBindings tests both bits together, so dropping a
      // pending 0x1 loses nothing.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit counts as pending, including the all-ones start value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.formData == variableId) {
      setFormData((TimeSwitchBean) variable);
    } else {
      // Returning false for any other ID tells the caller this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFormData(@Nullable TimeSwitchBean FormData) {
    this.mFormData = FormData;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of the @Bindable formData property learn of the new bean before the views are
    // rebound.
    notifyPropertyChanged(BR.formData);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The bean is a plain object with public fields, so nothing is observed.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags in one locked step means a setFormData that arrives during this
    // pass sets its bit again and causes another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TimeSwitchBean formData = mFormData;
    String formDataOfOn = null;
    String formDataOfOff = null;
    boolean formDataOfStatusInt1 = false;

    // Either bit leads to a full write of all three views; after invalidateAll, for example, 0x2 &
    // 0x3 = 0x2, which is nonzero.
    if ((dirtyFlags & 0x3L) != 0) {
      if (formData != null) {
        formDataOfOn = formData.of_on;
        formDataOfOff = formData.of_off;
        // Only a status of exactly 1 turns the switch on; 0, 2 or any other value leaves it off.
        formDataOfStatusInt1 = formData.of_status == 1;
      }
      TextViewBindingAdapter.setText(this.mboundView1, formDataOfOn);
      TextViewBindingAdapter.setText(this.mboundView2, formDataOfOff);
      this.mboundView3.setChecked(formDataOfStatusInt1);
    }
  }
}
