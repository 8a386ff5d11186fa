package com.sz90.xl.ui.device.views;

public interface DateSelectionListener {
    /**
     * 按日选择回调
     */
    void onDaySelected(String year,String  month);

    /**
     * Week range comes as start and end strings, with the year passed last.
     */
    void onWeekSelected(String startWeek,String endWeek,String year);
    void onMonthSelected(String month, String year);



}
