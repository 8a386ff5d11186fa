/*
 * Builds one setting widget for a Child; ComponentFactoryImpl picks the widget kind from the
 * Child's default type.
 */
package com.sz90.xl.ui.device.utils;

import android.content.Context;

import com.sz90.xl.ui.device.model.Child;
import com.sz90.xl.ui.device.model.DeviceSettingBase;

public interface ComponentFactory {
    BaseComponent createComponent(Context context, Child child, DeviceSettingBase deviceSetting, ComponentCallback callback);
}
