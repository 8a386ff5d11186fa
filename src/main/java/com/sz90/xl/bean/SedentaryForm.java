/*
 * Holds a sedentaryFrequency int, a sedentarySosSwitch int and a list of SedentaryItem time
 * windows; with no constructor, both ints start at 0 and the list is null until set.
 */
package com.sz90.xl.bean;

import java.util.List;

public class SedentaryForm {

    private int sedentaryFrequency;
    private int sedentarySosSwitch;
    /**
     * The list is kept by reference, so items the caller adds to it later appear here.
     */
    private List<SedentaryItem> sedentary_alarm;

    public int getSedentaryFrequency() {
        return sedentaryFrequency;
    }

    public void setSedentaryFrequency(int sedentaryFrequency) {
        this.sedentaryFrequency = sedentaryFrequency;
    }

    public int getSedentarySosSwitch() {
        return sedentarySosSwitch;
    }

    public void setSedentarySosSwitch(int sedentarySosSwitch) {
        this.sedentarySosSwitch = sedentarySosSwitch;
    }

    public List<SedentaryItem> getSedentary_alarm() {
        return sedentary_alarm;
    }

    public void setSedentary_alarm(List<SedentaryItem> sedentary_alarm) {
        this.sedentary_alarm = sedentary_alarm;
    }
}
