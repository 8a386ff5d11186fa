/*
 * Maps a Child's default type to a widget: 0 gives an editable text field, 1 gives a button, and
 * any other value gives a read-only text view.
 */
package com.sz90.xl.ui.device.utils;

import android.content.Context;

import com.sz90.xl.ui.device.model.Child;
import com.sz90.xl.ui.device.model.DeviceSettingBase;

public class ComponentFactoryImpl implements ComponentFactory {
    @Override
    public BaseComponent createComponent(Context context, Child child, DeviceSettingBase deviceSetting, ComponentCallback callback) {
        switch (child.getDefaultType()) {
            case 0:
                return new EditTextComponent(context, child, deviceSetting, callback);
            case 1:
                return new ButtonComponent(context, child, deviceSetting, callback);
            default:
                // The read-only view takes no callback.
                return new TextViewComponent(context, child, deviceSetting);
        }
    }
}
