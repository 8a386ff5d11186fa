package com.sz90.xl.ui.device.model;

import com.google.gson.annotations.SerializedName;

/**
 * One setting of a DataP card. defaultType 0 is an edit field, 1 a button, anything else text;
 * valueName is the key of the value in DeviceSettingBase.getData(), defaultValue the value
 * shown when that key is missing.
 */
public class Child {

    @SerializedName("default_type")
    private int defaultType;
    @SerializedName("value_name")
    private String valueName;
    @SerializedName("default_value")
    private Object defaultValue;

    public int getDefaultType() {
        return defaultType;
    }

    public String getValueName() {
        return valueName;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }
}
