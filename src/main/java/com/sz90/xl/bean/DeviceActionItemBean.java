/*
 * Holds two lists of ActionItem, security_protection and equipment_control, kept and returned as
 * the same list objects the caller passed in; both are null until set.
 */
package com.sz90.xl.bean;

import java.util.List;

public class DeviceActionItemBean {

    private List<ActionItem> security_protection;
    private List<ActionItem> equipment_control;

    public List<ActionItem> getSecurity_protection() {
        return security_protection;
    }

    public void setSecurity_protection(List<ActionItem> security_protection) {
        this.security_protection = security_protection;
    }

    public List<ActionItem> getEquipment_control() {
        return equipment_control;
    }

    public void setEquipment_control(List<ActionItem> equipment_control) {
        this.equipment_control = equipment_control;
    }

    /**
     * Each list prints through List.toString, which calls toString on every ActionItem inside it
     * and prints null for a list never set.
     */
    @Override
    public String toString() {
        return "DeviceActionItemBean{" +
                ", security_protection=" + security_protection +
                ", equipment_control=" + equipment_control +
                '}';
    }
}
