/*
 * Shows a list of alarm records in a RecyclerView, one item_alarm_center row per AlarmListBean.
 * The caller hands over data with setData and can append more with addData, and each call
 * refreshes the whole list at once. onBindViewHolder fills each row from its bean, picks the icon
 * in front of the type text from the type code, and loads the thumbnail into the avatar view
 * through Glide.
 */
package com.sz90.xl.ui.device.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sz90.xl.R;
import com.sz90.xl.bean.AlarmListBean;

import java.util.List;

public class AlarmCenterAdapter extends RecyclerView.Adapter<AlarmCenterAdapter.ViewHolder> {
    /**
     * Stays null until setData is called. Meanwhile getItemCount reports zero, and addData needs a
     * list that has been set first and that accepts addAll.
     */
    private List<AlarmListBean> list;
    private Context context;

    public AlarmCenterAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<AlarmListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    /**
     * Appends into the same list object last given to setData, so the caller's own list grows too.
     */
    public void addData(List<AlarmListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alarm_center, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AlarmListBean alarmListBean = list.get(position);
        holder.alarmType.setText(alarmListBean.getType_name());
        // Default icon for every type except the two checked below. Type 2 gets the SOS icon and
        // type 4 the fall icon, while types 1 or 3 keep this one.
        Drawable titleIcon = ContextCompat.getDrawable(context, R.drawable.ic_notice_24);
        if (alarmListBean.getType() == 2) {
            titleIcon = ContextCompat.getDrawable(context, R.drawable.ic_sos_24);
        }else if (alarmListBean.getType() == 4){
            titleIcon = ContextCompat.getDrawable(context, R.drawable.ic_fall_24);
        }
        // The relative start position puts the icon before the text in both left-to-right and
        // right-to-left layouts.
        holder.alarmType.setCompoundDrawablesRelativeWithIntrinsicBounds(titleIcon,null,null,null);
        Glide.with(context).load(alarmListBean.getThumb())
                .into(holder.imageView);
        holder.createDate.setText(alarmListBean.getCreate_date());
        holder.userName.setText(alarmListBean.getD_name());
        holder.content.setText(alarmListBean.getContent_text());
    }

    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView alarmType;
        TextView userName;
        TextView createDate;
        TextView content;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.userAvatar);
            alarmType = itemView.findViewById(R.id.type);
            userName = itemView.findViewById(R.id.userName);
            createDate = itemView.findViewById(R.id.createDate);
            content = itemView.findViewById(R.id.message);
        }
    }
}
