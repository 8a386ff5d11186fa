/*
 * Holds one window made of start and end time strings and an int switch, filled by the constructor
 * and readable through getters and setters.
 */
package com.sz90.xl.bean;

import com.google.gson.annotations.SerializedName;

public class SedentaryItem {

    private String startTime;
    private String endTime;
    /**
     * switch is a Java keyword, so the field is named switch_ and Gson's SerializedName maps it to
     * the key switch when reading or writing JSON.
     */
    @SerializedName("switch")
    private int switch_;

    public SedentaryItem(String startTime, String endTime, int switch_) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.switch_ = switch_;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getSwitch_() {
        return switch_;
    }

    public void setSwitch_(int switch_) {
        this.switch_ = switch_;
    }

    @Override
    public String toString() {
        return "SedentaryItem{" +
                "startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", switch_=" + switch_ +
                '}';
    }
}
