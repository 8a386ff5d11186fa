/*
 * Read-only setting widget that shows the stored value for the Child's value name, or the Child's
 * default when the key is absent, with an empty string for null.
 */
package com.sz90.xl.ui.device.utils;

import android.content.Context;
import android.widget.TextView;

import com.sz90.xl.ui.device.model.Child;
import com.sz90.xl.ui.device.model.DeviceSettingBase;

public class TextViewComponent extends BaseComponent {

    private TextView textView;

    public TextViewComponent(Context context, Child child, DeviceSettingBase deviceSetting) {
        // No callback is passed, since the view takes no input.
        super(context, child, deviceSetting, null);
        textView = new TextView(context);
        addView(textView);
        bindData();
    }

    @Override
    public void bindData() {
        textView.setText(getDisplayValue());
    }

    private String getDisplayValue() {
        Object value = deviceSetting.getData().getOrDefault(child.getValueName(), (child.getDefaultValue()));
        return value != null ? value.toString() : "";
    }
}
