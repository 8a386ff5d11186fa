/*
 * Turns a date string into a relative-time label such as "N minutes ago". It picks the label from
 * the gap between that date and the current clock, and reads the text from string resources.
 * timeAgo uses the static context that the constructor stores, so an instance must be built before
 * timeAgo is called.
 */
package com.sz90.xl.util;

import android.content.Context;

import com.sz90.xl.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeAgoFormatter {
    private static final long SECOND_MILLIS = 1000;
    private static final long MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final long HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final long DAY_MILLIS = 24 * HOUR_MILLIS;
    private static final long MONTH_MILLIS = 30 * DAY_MILLIS; // 假设每月 30 天
    private static final long YEAR_MILLIS = 365 * DAY_MILLIS; // 假设每年 365 天
    /**
     * Shared by all calls, so the context from the last constructed instance is the one used.
     */
    private static Context context;


    public TimeAgoFormatter(Context context) {
        this.context = context;
    }

    public static String timeAgo(String dateStr, String dateFormat) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
            Date date = sdf.parse(dateStr);
            long time = date.getTime();
            long now = System.currentTimeMillis();

            // A date in the future gives a negative diff, which falls into the first branch and
            // yields the "just" text.
            long diff = now - time;

            if (diff < MINUTE_MILLIS) {
                return context.getString(R.string.just);
            } else if (diff < 2 * MINUTE_MILLIS) {
                return context.getString(R.string.one_minute_ago);
            } else if (diff < HOUR_MILLIS) {
                return diff / MINUTE_MILLIS + context.getString(R.string.minute_ago);
            } else if (diff < 2 * HOUR_MILLIS) {
                return context.getString(R.string.one_hour_ago);
            } else if (diff < DAY_MILLIS) {
                // Integer division truncates: a gap of 3.5 hours gives 3 followed by the hour
                // suffix.
                return diff / HOUR_MILLIS + context.getString(R.string.hour_ago);
            } else if (diff < 48 * HOUR_MILLIS) {
                return context.getString(R.string.yesterday);
            } else if (diff < MONTH_MILLIS) {
                return diff / DAY_MILLIS + context.getString(R.string.days_ago);
            } else if (diff < YEAR_MILLIS) {
                // Months are 30-day blocks: a gap of 45 days gives 45 / 30 = 1 followed by the
                // month suffix.
                return (int) (diff / MONTH_MILLIS) + context.getString(R.string.a_month_ago);
            } else {
                return (int) (diff / YEAR_MILLIS) + context.getString(R.string.last_year);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return context.getString(R.string.unknown_time);
        }
    }
}
