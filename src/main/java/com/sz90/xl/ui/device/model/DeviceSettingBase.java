package com.sz90.xl.ui.device.model;

import java.util.Map;

/**
 * The device configuration reply: data maps each value_name to the watch's current value.
 */
public class DeviceSettingBase {

    private Map<String, Object> data;

    public Map<String, Object> getData() {
        return data;
    }
}
