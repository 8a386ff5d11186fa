/*
 * Holds one entry made of start and finish time strings, an int switch status, an int array of
 * custom days, an int frequency and a display string day_text. The constructor fills every field
 * except day_text, which stays null until setDay_text is called. The getters and setters store and
 * return values unchecked, and toString prints each field on one line, including the array's
 * elements.
 */
package com.sz90.xl.bean;

import java.util.Arrays;

public class AlarmClockDisabledBean {
    private String day_text;
    private String origin_time;
    private String finish_time;
    private int switch_status;

    private int[] custom_day;
    private int frequency;

    public AlarmClockDisabledBean(String origin_time, String finish_time, int switch_status, int[] custom_day, int frequency) {
        this.origin_time = origin_time;
        this.finish_time = finish_time;
        this.switch_status = switch_status;
        // The array reference is stored, not copied, so later writes to that array by the caller,
        // or through getCustom_day, change this bean's days.
        this.custom_day = custom_day;
        this.frequency = frequency;
    }

    public String getOrigin_time() {
        return origin_time;
    }

    public void setOrigin_time(String origin_time) {
        this.origin_time = origin_time;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public int getSwitch_status() {
        return switch_status;
    }

    public void setSwitch_status(int switch_status) {
        this.switch_status = switch_status;
    }

    public int[] getCustom_day() {
        return custom_day;
    }

    public void setCustom_day(int[] custom_day) {
        this.custom_day = custom_day;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public String getDay_text() {
        return day_text;
    }

    public void setDay_text(String day_text) {
        this.day_text = day_text;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the elements, so {1, 3} appears as [1, 3] and a null array as
        // null, where plain concatenation would print only a type code and hash.
        return "AlarmClockDisabledBean{" +
                "origin_time='" + origin_time + '\'' +
                ", finish_time='" + finish_time + '\'' +
                ", switch_status=" + switch_status +
                ", custom_day=" + Arrays.toString(custom_day) +
                ", frequency=" + frequency +
                ", day_text='" + day_text + '\'' +
                '}';
    }
}
