package com.sz90.xl.ui.device.utils;

import android.content.Context;
import android.widget.FrameLayout;

import com.sz90.xl.ui.device.model.Child;
import com.sz90.xl.ui.device.model.DeviceSettingBase;

/**
 * Base for generated setting widgets. Each subclass creates its inner widget, adds it to this
 * layout and then calls bindData at the end of its own constructor.
 */
public abstract class BaseComponent extends FrameLayout {
    protected Context context;
    protected Child child;
    protected DeviceSettingBase deviceSetting;
    /**
     * May be null. TextViewComponent always passes null here.
     */
    protected ComponentCallback callback;

    public BaseComponent(Context context, Child child, DeviceSettingBase deviceSetting, ComponentCallback callback) {
        super(context);
        this.context = context;
        this.child = child;
        this.deviceSetting = deviceSetting;
        this.callback = callback; // 初始化
    }

    public abstract void bindData();

}
