/*
 * Editable setting widget. It shows the stored value for the Child's value name, falling back to
 * the Child's default, and reports each text change to the callback under that value name. The
 * host keeps the edited values; this view does not write them back to deviceSetting.
 */
package com.sz90.xl.ui.device.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.sz90.xl.ui.device.model.Child;
import com.sz90.xl.ui.device.model.DeviceSettingBase;

public class EditTextComponent extends BaseComponent {

    private EditText editText;

    public EditTextComponent(Context context, Child child, DeviceSettingBase deviceSetting, ComponentCallback callback) {
        super(context, child, deviceSetting, callback);
        editText = new EditText(context);
        addView(editText);
        bindData();
    }

    @Override
    public void bindData() {
        editText.setText(getDisplayValue());
        // The watcher is added after setText, so the initial value is not reported as a change;
        // calling bindData again would add a second watcher.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                callback.onValueChanged(child.getValueName(), s.toString());
            }
        });
    }

    private String getDisplayValue() {
        // getOrDefault uses the default only when the key is absent; a key mapped to null gives an
        // empty string.
        Object value = deviceSetting.getData().getOrDefault(child.getValueName(), (child.getDefaultValue()));
        return value != null ? value.toString() : "";
    }
}
