/*
 * Formats dates as strings through three shared static SimpleDateFormat instances in the default
 * locale, and works out the Monday-to-Sunday week around a given date.
 */
package com.sz90.xl.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private static final SimpleDateFormat MONTH_FORMAT = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
    private static final SimpleDateFormat DAY_FORMAT = new SimpleDateFormat("MM-dd", Locale.getDefault());

    public static String getCurrentDate() {
        return DATE_FORMAT.format(new Date());
    }

    // 获取某日期所在的星期范围（起始和结束日期）
    public static String[] getWeekRange(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.setFirstDayOfWeek(Calendar.MONDAY);  // 设置一周的第一天为周一

        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday 1, so the general rule would add +1 and land on the next Monday;
        // stepping back 6 days reaches this week's Monday instead.
        if (dayOfWeek == Calendar.SUNDAY) {
            calendar.add(Calendar.DAY_OF_MONTH, -6);
        } else {
            // For a Wednesday (4) this adds 2 - 4 = -2 days, which reaches Monday; for a Monday it
            // adds 0.
            calendar.add(Calendar.DAY_OF_MONTH, Calendar.MONDAY - dayOfWeek);
        }

        String start = DATE_FORMAT.format(calendar.getTime());
        // Monday plus 6 days is Sunday, so both ends of the returned range are inclusive.
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        String end = DATE_FORMAT.format(calendar.getTime());

        return new String[]{start, end};
    }

    /**
     * Year and month only, for example a "yyyy-MM" month label.
     */
    public static String formatMonth(Date date) {
        return MONTH_FORMAT.format(date);
    }

    /**
     * Month and day without the year, for short labels.
     */
    public static String formatDay(Date date) {
        return DAY_FORMAT.format(date);
    }

    public static String formatFullDate(Date date) {
        return DATE_FORMAT.format(date);
    }

}
