package com.sz90.xl.bean;

/**
 * One history entry of a month. healthy_status is 0 normal, 1 high, 2 low; status is the index
 * of the label of its type.
 */
public class HistoryDataItem {

    private int type;
    private int status;
    private int healthy_status;
    private String text;
    private String time;

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getHealthy_status() {
        return healthy_status;
    }

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }
}
