/*
 * Holds one record as plain values: a double amount, shrink and diastole ints, an add_time string
 * and two doubles, sleeplow and sleepdeep. Each field has a getter and setter that store it
 * unchecked, and toString prints all six on one line.
 */
package com.sz90.xl.bean;

public class BloodPressureRecord {
    /**
     * No constructor is declared, so numeric fields start at 0 or 0.0 and add_time at null; a 0
     * reading can't be told apart from one never set.
     */
    private double amount;
    private int shrink;
    private int diastole;
    private String add_time;
    private double sleeplow;
    private double sleepdeep;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getShrink() {
        return shrink;
    }

    public void setShrink(int shrink) {
        this.shrink = shrink;
    }

    public int getDiastole() {
        return diastole;
    }

    public void setDiastole(int diastole) {
        this.diastole = diastole;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public double getSleeplow() {
        return sleeplow;
    }

    public void setSleeplow(double sleeplow) {
        this.sleeplow = sleeplow;
    }

    public double getSleepdeep() {
        return sleepdeep;
    }

    public void setSleepdeep(double sleepdeep) {
        this.sleepdeep = sleepdeep;
    }

    @Override
    public String toString() {
        return "BloodPressureRecord{" +
                "amount=" + amount +
                ", shrink=" + shrink +
                ", diastole=" + diastole +
                ", add_time='" + add_time + '\'' +
                ", sleeplow=" + sleeplow +
                ", sleepdeep=" + sleepdeep +
                '}';
    }
}
