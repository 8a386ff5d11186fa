package com.sz90.xl.bean;

/**
 * One row of a setting group. default_type 0 opens a screen, 2 is a switch, anything else an
 * editable value; value_name is the key of the value in DeviceSettingBean.
 */
public class SettingItem {

    private String name;
    private int default_type;
    private String value_name;

    public String getName() {
        return name;
    }

    public int getDefault_type() {
        return default_type;
    }

    public String getValue_name() {
        return value_name;
    }

    @Override
    public String toString() {
        return "SettingItem{" +
                "name='" + name + '\'' +
                ", default_type=" + default_type +
                ", value_name='" + value_name + '\'' +
                '}';
    }
}
