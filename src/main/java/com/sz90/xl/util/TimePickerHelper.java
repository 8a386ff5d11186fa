/*
 * Opens a 24-hour time dialog and hands the chosen time back as HH:mm. The dialog starts at the
 * time in the given HH:mm string, or at the current time when that string is missing or malformed.
 */
package com.sz90.xl.util;

import android.app.TimePickerDialog;
import android.content.Context;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerHelper {

    public interface TimePickerCallback {
        void onTimeSelected(String time);
    }

    public static void showTimePicker(Context context,String existingTime, TimePickerCallback callback) {
        Calendar calendar = Calendar.getInstance();

        int hour, minute;

        // Only exactly two digits on each side pass, so "9:05" falls back to the current time,
        // while values like "25:99" also pass the pattern.
        if (existingTime != null && existingTime.matches("^\\d{2}:\\d{2}$")) {
            String[] parts = existingTime.split(":");
            hour = Integer.parseInt(parts[0]);
            minute = Integer.parseInt(parts[1]);
        } else {
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
        }

        TimePickerDialog timePickerDialog = new TimePickerDialog(context,
                (view, hourOfDay, selectedMinute) -> {
                    String selectedTime = String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, selectedMinute);
                    callback.onTimeSelected(selectedTime);
                },
                hour, minute, true);

        timePickerDialog.show();
    }
}
