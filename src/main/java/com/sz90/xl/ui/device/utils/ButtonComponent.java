/*
 * Setting widget that shows one Button with the R.string.more label. A click hands the bound Child
 * to the callback, and bindData has nothing to refresh.
 */
package com.sz90.xl.ui.device.utils;

import android.content.Context;
import android.widget.Button;

import com.sz90.xl.R;
import com.sz90.xl.ui.device.model.Child;
import com.sz90.xl.ui.device.model.DeviceSettingBase;

public class ButtonComponent extends BaseComponent {

    private Button button;

    public ButtonComponent(Context context, Child child, DeviceSettingBase deviceSetting, ComponentCallback callback) {
        super(context, child, deviceSetting, callback);
        // 初始化 Button
        button = new Button(context);
        button.setText(context.getString(R.string.more));
        // Uses the constructor argument, so clicks need a non-null callback.
        button.setOnClickListener(v -> callback.onButtonClicked(child));
        addView(button);
        bindData();
    }

    @Override
    public void bindData() {

    }
}
