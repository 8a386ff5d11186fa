package com.sz90.xl.ui.device.utils;

import android.content.Context;
import android.view.View;

import com.sz90.xl.ui.device.model.Child;
import com.sz90.xl.ui.device.model.DeviceSettingBase;

/**
 * Base for generated setting widgets. Each subclass creates its inner widget first and then calls
 * bindData at the end of its own constructor.
 */
public abstract class BaseComponent extends View {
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
