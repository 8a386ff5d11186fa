/*
 * Lists the time windows in which a clock is disabled, one row per AlarmClockDisabledBean showing
 * the start-end time, the repeat days and an on/off switch, and lets the user edit each row in
 * place. Tapping a row opens a bottom sheet filled from the item. Its time pickers and day check
 * boxes change only the sheet, and Save writes the choices into the item and straight onto the
 * row's views. The row's switch writes its state into the item at once. The caller reads the
 * edited beans back through getData.
 */
package com.sz90.xl.ui.device.adapter;

import android.app.TimePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.suke.widget.SwitchButton;
import com.sz90.xl.R;
import com.sz90.xl.bean.AlarmClockDisabledBean;
import com.sz90.xl.util.ToastUtil;

import java.util.Calendar;
import java.util.List;

public class AlarmClockDisabledAdapter extends RecyclerView.Adapter<AlarmClockDisabledAdapter.ViewHolder> {
    /**
     * Shared with the caller. Edits from the row switch and from Save change these beans in place.
     */
    private List<AlarmClockDisabledBean> list;

    public AlarmClockDisabledAdapter(List<AlarmClockDisabledBean> list) {
        this.list = list;
    }

    public void setData(List<AlarmClockDisabledBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list object the adapter edits, so the caller sees every saved change
     * without copying.
     */
    public List<AlarmClockDisabledBean> getData() {
        return this.list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alarm_clock_disabled, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AlarmClockDisabledBean item = list.get(position);
        Context context = holder.itemView.getContext();

        // The two stored strings are joined as they are, with no checks. For example, origin 22:00
        // and finish 07:00 show as 22:00-07:00.
        holder.timeView.setText(item.getOrigin_time() + "-" + item.getFinish_time());

        String dayText = context.getString(R.string.noRepeat);
        String dayType = getDayText(context, item.getCustom_day());

        // Frequency 0 puts the noRepeat text first, then a full-width comma and the days if any
        // are set. For example, Sunday alone gives the noRepeat text, "，" and Sunday. Any other
        // frequency shows just the day list, which is empty when no day is set.
        if (item.getFrequency() == 0) {
            if (!TextUtils.isEmpty(dayType)) {
                dayText += "，" + dayType;
            }
        } else
            dayText = dayType;

        holder.typeView.setText(dayText);
        holder.statusView.setChecked(item.getSwitch_status() == 1);

        holder.statusView.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Writes into the bean only. No refresh is requested, because the switch already
                // shows the new state.
                item.setSwitch_status(isChecked ? 1 : 0); // 更新item的状态
            }
        });
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new sheet with new views is built on every tap, so nothing from an earlier
                // opening carries over.
                View v = LayoutInflater.from(context).inflate(R.layout.popup_alarm_clock_disabled, null);
                BottomSheetDialog dialog = new BottomSheetDialog(context);
                dialog.setContentView(v);
                dialog.show();

                ImageView closePopup = v.findViewById(R.id.closePopup);
                ImageView saveClock = v.findViewById(R.id.saveClock);
                LinearLayout openDateView = v.findViewById(R.id.openDateView);
                TextView startTime = v.findViewById(R.id.startTime);
                LinearLayout openDateView2 = v.findViewById(R.id.openDateView2);
                TextView endTime = v.findViewById(R.id.endTime);
                SwitchButton switchStatus = v.findViewById(R.id.switchStatus);

                LinearLayout openWeekView = v.findViewById(R.id.openWeekView);

                CheckBox Sunday = v.findViewById(R.id.Sunday);
                CheckBox Monday = v.findViewById(R.id.Monday);
                CheckBox Tuesday = v.findViewById(R.id.Tuesday);
                CheckBox Wednesday = v.findViewById(R.id.Wednesday);
                CheckBox Thursday = v.findViewById(R.id.Thursday);
                CheckBox Friday = v.findViewById(R.id.Friday);
                CheckBox Saturday = v.findViewById(R.id.Saturday);

                // Index 0 is Sunday and 1 to 6 are Monday to Saturday, the same order getDayText
                // uses. The array needs at least seven entries. The sheet edits a copy, which only
                // Save puts into the item.
                int[] isDay = item.getCustom_day().clone();
                // An entry of 1 checks the box. An entry of 0 or any other value leaves it
                // unchecked.
                Sunday.setChecked(isDay[0] == 1);
                Monday.setChecked(isDay[1] == 1);
                Tuesday.setChecked(isDay[2] == 1);
                Wednesday.setChecked(isDay[3] == 1);
                Thursday.setChecked(isDay[4] == 1);
                Friday.setChecked(isDay[5] == 1);
                Saturday.setChecked(isDay[6] == 1);
                // Save reads these fields back, so any field left untouched is written again as it
                // was. The one exception is frequency, which Save works out again from the day
                // count.
                startTime.setText(item.getOrigin_time());
                endTime.setText(item.getFinish_time());
                switchStatus.setChecked(item.getSwitch_status() == 1);

                // Dismissing drops the edited day copy and the picked times, which live only in
                // this sheet.
                closePopup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss(); // 隐藏BottomSheetDialog
                    }
                });
                // 获取当前时间的小时和分钟
                final Calendar c = Calendar.getInstance();
                // Taken once when the sheet opens. Both pickers therefore start at that hour and
                // minute, not at the times already shown in the sheet.
                int mHour = c.get(Calendar.HOUR_OF_DAY);
                int mMinute = c.get(Calendar.MINUTE);
                openDateView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                // Pads both parts to two digits, so hour 7 and minute 5 give 07:05
                                // and 14 with 30 stays 14:30. The hour arrives as 0 to 23 even
                                // when the picker shows 12-hour time.
                                String strHour = (hourOfDay >= 10 ? hourOfDay + "" : "0" + hourOfDay);
                                String strMinute = (minute >= 10 ? minute + "" : "0" + minute);

                                String time = strHour + ":" + strMinute;
                                startTime.setText(time);
                            }
                        }, mHour, mMinute, DateFormat.is24HourFormat(context)).show();
                    }
                });

                openDateView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                // Uses the same formatting as the start picker, but the result
                                // goes to the end-time field.
                                String strHour = (hourOfDay >= 10 ? hourOfDay + "" : "0" + hourOfDay);
                                String strMinute = (minute >= 10 ? minute + "" : "0" + minute);

                                String time = strHour + ":" + strMinute;
                                endTime.setText(time);
                            }
                        }, mHour, mMinute, DateFormat.is24HourFormat(context)).show();
                    }
                });


                Sunday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Each box writes 1 or 0 into its own slot of the sheet's copy, so the
                        // count at Save sees the latest state.
                        isDay[0] = b ? 1 : 0;
                    }
                });

                Monday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        isDay[1] = b ? 1 : 0;
                    }
                });

                Tuesday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        isDay[2] = b ? 1 : 0;
                    }
                });

                Wednesday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        isDay[3] = b ? 1 : 0;
                    }
                });
                Thursday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        isDay[4] = b ? 1 : 0;
                    }
                });
                Friday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        isDay[5] = b ? 1 : 0;
                    }
                });
                Saturday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        isDay[6] = b ? 1 : 0;
                    }
                });

                saveClock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String clock_start_time = startTime.getText().toString();
                        String clock_finish_time = endTime.getText().toString();
                        int clock_status = switchStatus.isChecked() ? 1 : 0;

                        // Counts the entries equal to 1. For example, Monday and Friday checked
                        // give a count of 2.
                        int checkedCount = 0;
                        for (int s = 0; s < isDay.length; s++)
                            if (isDay[s] == 1) checkedCount += 1;
                        // With no day selected, a toast asks for a choice and the sheet stays open
                        // with nothing written. One day sets frequency 0, and two or more set
                        // frequency 2. For example, Monday and Friday give frequency 2 and the
                        // text Monday,Friday.
                        if (checkedCount == 0) {
                            ToastUtil.show(context, context.getString(R.string.please_select_a_time_period));
                            return;
                        } else if (checkedCount == 1) item.setFrequency(0);
                        else if (checkedCount > 1) item.setFrequency(2);
                        else if (checkedCount == 7) item.setFrequency(2);

                        // Built from the same copy that is stored next, so the row text, day_text
                        // and custom_day all describe one selection.
                        String dayText = getDayText(context, isDay);
                        // The row text is set straight on the holder as onBindViewHolder shows it,
                        // with no rebind through the adapter.
                        holder.typeView.setText(item.getFrequency() == 0 ? context.getString(R.string.noRepeat) + "，" + dayText : dayText);
                        item.setDay_text(dayText);
                        // Stores the sheet's array itself. The next opening clones it again, so a
                        // later sheet never edits this array directly.
                        item.setCustom_day(isDay);
                        item.setOrigin_time(clock_start_time);
                        item.setFinish_time(clock_finish_time);
                        item.setSwitch_status(clock_status);

                        holder.timeView.setText(clock_start_time + "-" + clock_finish_time);
                        // Shows off for status 0 and on for anything else, which mirrors the 1 or
                        // 0 just saved.
                        holder.statusView.setChecked(clock_status != 0);

                        // Closing comes last, after both the item and the row views are updated.
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Joins, with plain commas, the localized names of the days set to 1, in the order Sunday,
     * then Monday to Saturday. For example, {1,0,1,0,0,0,1} gives Sunday,Tuesday,Saturday, and all
     * zeros give an empty string. It reads indexes 0 to 6, so the array needs at least seven
     * entries, and any value other than 1 counts as unset.
     */
    public String getDayText(Context context, int[] isDay) {
        String Monday = context.getString(R.string.Monday);
        String Tuesday = context.getString(R.string.Tuesday);
        String Wednesday = context.getString(R.string.Wednesday);
        String Thursday = context.getString(R.string.Thursday);
        String Friday = context.getString(R.string.Friday);
        String Saturday = context.getString(R.string.Saturday);
        String Sunday = context.getString(R.string.Sunday);

        String dayText = "";
        // Sunday goes first with no separator. Each later day adds a comma only when a name is
        // already in the text.
        if (isDay[0] == 1)
            dayText += Sunday;
        if (isDay[1] == 1)
            dayText += dayText != "" ? "," + Monday : Monday;
        if (isDay[2] == 1)
            dayText += dayText != "" ? "," + Tuesday : Tuesday;
        if (isDay[3] == 1)
            dayText += dayText != "" ? "," + Wednesday : Wednesday;
        if (isDay[4] == 1)
            dayText += dayText != "" ? "," + Thursday : Thursday;
        if (isDay[5] == 1)
            dayText += dayText != "" ? "," + Friday : Friday;
        if (isDay[6] == 1)
            dayText += dayText != "" ? "," + Saturday : Saturday;

        return dayText;
    }

    /**
     * Holds the four row views that onBindViewHolder fills and that Save writes to directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout cardView;
        TextView timeView;
        TextView typeView;
        SwitchButton statusView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.itemView);
            timeView = itemView.findViewById(R.id.timeView);
            typeView = itemView.findViewById(R.id.typeView);
            statusView = itemView.findViewById(R.id.statusView);
        }
    }
}
