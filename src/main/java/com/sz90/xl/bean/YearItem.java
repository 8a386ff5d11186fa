/*
 * Groups a year label with its MonthItem list and its own expanded flag, the top of a year, month
 * and data tree.
 */
package com.sz90.xl.bean;

import java.util.List;

public class YearItem {
    private String year;
    private List<MonthItem> months;
    private boolean expanded;

    public YearItem(String year, List<MonthItem> months) {
        this.year = year;
        this.months = months;
        // Starts expanded, like MonthItem; changing a year's flag leaves each month's flag
        // unchanged.
        expanded = true;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<MonthItem> getMonths() {
        return months;
    }

    public void setMonths(List<MonthItem> months) {
        this.months = months;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
