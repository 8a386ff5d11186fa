/*
 * Shows the platform date picker opened on today's date. Once the user confirms, it reports the
 * chosen date to a DateSelectionListener in one of three shapes chosen by the mode given to
 * newInstance: the day, a week range from DateUtils.getWeekRange, or the month. Each call also
 * carries the full formatted date. Mode and listener are set only in newInstance, so the dialog is
 * built through it.
 */
package com.sz90.xl.ui.device.utils;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.sz90.xl.ui.device.views.DateSelectionListener;
import com.sz90.xl.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class DatePickerDialog extends DialogFragment implements android.app.DatePickerDialog.OnDateSetListener {
    private int mode;
    private DateSelectionListener listener;

    public static DatePickerDialog newInstance(int mode, DateSelectionListener listener) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.mode = mode;
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        return new android.app.DatePickerDialog(getActivity(), this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Calendar months are zero-based on both sides, so the picker's month passes through
        // unchanged; the time-of-day fields keep the current time.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        Date selectedDate = calendar.getTime();
        String[] weekRange;

        // 0: 按日，1: 按周，2: 按月
        switch (mode) {
            // Any mode other than 0, 1 or 2 matches no case, and the listener hears nothing.
            case 0:
                if (listener != null) listener.onDaySelected(DateUtils.formatFullDate(selectedDate), DateUtils.formatDay(selectedDate));
                break;
            case 1:
                weekRange = DateUtils.getWeekRange(selectedDate);
                if (listener != null) listener.onWeekSelected(DateUtils.formatFullDate(selectedDate), weekRange[0], weekRange[1]);
                break;
            case 2:
                if (listener != null) listener.onMonthSelected(DateUtils.formatFullDate(selectedDate), DateUtils.formatMonth(selectedDate));
                break;
        }
    }

}
