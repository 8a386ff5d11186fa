package com.sz90.xl.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TimeUtil {

    private static final String EMPTY = "--";
    private static final Pattern DATE = Pattern.compile("\\d{4}[-/]\\d{1,2}[-/]\\d{1,2}");
    private static final Pattern TIME = Pattern.compile("\\d{1,2}:\\d{2}");
    // Server datetimes, longest first.
    private static final String[] INPUT_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * Today as "yyyy-MM-dd" (ASCII digits, as the server expects).
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * "2024-05-01 08:30:15" gives "08:30". Null, empty or "--" give "--"; text without a time is
     * returned as it is.
     */
    public static String timeExtractor(String dateTime) {
        if (dateTime == null || dateTime.trim().isEmpty() || EMPTY.equals(dateTime.trim())) {
            return EMPTY;
        }
        // The time is looked for after the date, so the date's own digits are not taken.
        Matcher date = DATE.matcher(dateTime);
        int from = date.find() ? date.end() : 0;
        Matcher time = TIME.matcher(dateTime);
        return time.find(from) ? time.group() : dateTime;
    }

    /**
     * "2024-05-01 08:30:15" gives "2024-05-01". Null, empty or "--" give "--"; text without a date
     * is returned as it is.
     */
    public static String dateExtractor(String dateTime) {
        if (dateTime == null || dateTime.trim().isEmpty() || EMPTY.equals(dateTime.trim())) {
            return EMPTY;
        }
        Matcher date = DATE.matcher(dateTime);
        return date.find() ? date.group() : dateTime;
    }

    /**
     * Reformats a server datetime ("yyyy-MM-dd HH:mm:ss", or shorter) with pattern, e.g.
     * ("2024-05-01 08:30:15", "MM/dd") gives "05/01". Null gives ""; unparsable text is returned
     * as it is.
     */
    public static String formatDate(String dateTime, String pattern) {
        if (dateTime == null) {
            return "";
        }
        String text = dateTime.trim().replace('/', '-');
        for (String inputPattern : INPUT_PATTERNS) {
            SimpleDateFormat input = new SimpleDateFormat(inputPattern, Locale.US);
            input.setLenient(false);
            try {
                Date date = input.parse(text);
                return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
            } catch (ParseException ignored) {
                // Try the next, shorter pattern.
            }
        }
        return dateTime;
    }

    /**
     * A number, or a numeric string, as float; anything else gives 0. Gson reads untyped numbers
     * as Double, so 1.0 gives 1f.
     */
    public static float getFloatValue(Object value) {
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        if (value instanceof String) {
            try {
                return Float.parseFloat(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0f;
            }
        }
        return 0f;
    }
}
