/*
 * Groups a month label with its list of HistoryDataItem and an expanded flag, forming the lower
 * level under YearItem, which holds a list of these.
 */
package com.sz90.xl.bean;

import java.util.List;

public class MonthItem {
    private String month;
    private List<HistoryDataItem> dataItems;
    private boolean expanded;

    public MonthItem(String month, List<HistoryDataItem> dataItems) {
        this.month = month;
        this.dataItems = dataItems;
        // New months start expanded; only setExpanded changes that.
        expanded = true;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<HistoryDataItem> getDataItems() {
        return dataItems;
    }

    public void setDataItems(List<HistoryDataItem> dataItems) {
        this.dataItems = dataItems;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
