package com.sz90.xl.ui.device.views;

public interface DateSelectionListener {
    /**
     * 按日选择回调
     */
    void onDaySelected(String date,String  day);

    /**
     * The picked date comes first, then the start and end of its week.
     */
    void onWeekSelected(String date,String weekStart,String weekEnd);
    void onMonthSelected(String date, String month);



}
