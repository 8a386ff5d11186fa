/*
 * Lists alarm clocks in a RecyclerView, one item_alarm_clock row per AlarmClockBean, showing its
 * days, its time and an on/off switch. setData swaps in a new list and addData appends to the
 * current one, and each is followed by a full refresh. A click on a row's layout goes to the
 * optional OnItemClickListener with the row's position, so the screen holding the adapter decides
 * what happens next.
 */
package com.sz90.xl.ui.device.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.suke.widget.SwitchButton;
import com.sz90.xl.R;
import com.sz90.xl.bean.AlarmClockBean;

import java.util.ArrayList;
import java.util.List;

public class AlarmClockAdapter extends RecyclerView.Adapter<AlarmClockAdapter.ViewHolder> {
    /**
     * Starts empty rather than null, so addData works before any setData call. setData may replace
     * it with null, and getItemCount reads that as zero.
     */
    private List<AlarmClockBean> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<AlarmClockBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(List<AlarmClockBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alarm_clock, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AlarmClockBean data = list.get(position);
        String clock_day_msg = data.getWeekText();
        // Frequency 2 shows the localized every-day text. Any other value shows the bean's own
        // week text.
        if (data.getFrequency() == 2) {
            clock_day_msg = holder.itemView.getContext().getString(R.string.everyDay);
        }

        holder.clockText.setText(clock_day_msg);
        holder.clockTime.setText(data.getTime());
        // Status 1 means on. A status of 0 or any other value shows the switch off.
        holder.clockStatus.setChecked(data.getStatus() == 1);

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still gets clicks.
                // The position is also taken at click time, not the one the row was bound with.
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        TextView clockTime;
        TextView clockText;
        SwitchButton clockStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.itemView);
            clockTime = itemView.findViewById(R.id.clockTime);
            clockText = itemView.findViewById(R.id.clockText);
            clockStatus = itemView.findViewById(R.id.clockStatus);
        }
    }
}
