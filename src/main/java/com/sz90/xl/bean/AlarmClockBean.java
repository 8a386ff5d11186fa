package com.sz90.xl.bean;

import java.util.List;

/**
 * One alarm clock of the watch, sent back inside the whole clockList. frequency is 1 no repeat,
 * 2 every day, 3 custom; week holds seven '0'/'1' flags, Sunday first, and weekValue the indexes
 * of the set days.
 */
public class AlarmClockBean {

    private String time;
    private int status;
    private int frequency;
    private String week;
    private String weekText;
    private List<Integer> weekValue;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getWeekText() {
        return weekText;
    }

    public void setWeekText(String weekText) {
        this.weekText = weekText;
    }

    public void setWeekValue(List<Integer> weekValue) {
        this.weekValue = weekValue;
    }

    @Override
    public String toString() {
        return "AlarmClockBean{" +
                "time='" + time + '\'' +
                ", status=" + status +
                ", frequency=" + frequency +
                ", week='" + week + '\'' +
                ", weekText='" + weekText + '\'' +
                ", weekValue=" + weekValue +
                '}';
    }
}
