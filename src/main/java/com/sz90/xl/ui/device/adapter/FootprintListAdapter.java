/*
 * Shows footprint records in a RecyclerView, one row per FootprintListBean with an update-time
 * line and an address. The caller fills the rows through setData, which replaces the list, and
 * addData, which appends to it. Each call redraws every row with notifyDataSetChanged.
 */
package com.sz90.xl.ui.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sz90.xl.R;
import com.sz90.xl.bean.FootprintListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:足迹
 */
public class FootprintListAdapter extends RecyclerView.Adapter<FootprintListAdapter.FootprintViewHolder> {
    /**
     * Starts as an empty list so addData can append before any setData call.
     */
    private List<FootprintListBean> list = new ArrayList<>();

    /**
     * Used only to look up the update-time label string while binding.
     */
    private final Context context;

    public FootprintListAdapter(Context context){
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference, so a later addData appends into that same list. A null
     * list shows no rows, as an empty one.
     */
    public void setData(List<FootprintListBean> data){
        this.list = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Appends to whatever list is currently held, which after setData is the caller's own list.
     * data must not be null because addAll is called on it.
     */
    public void addData(List<FootprintListBean> data){
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FootprintListAdapter.FootprintViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footprint_list, parent, false);
        return new FootprintViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FootprintListAdapter.FootprintViewHolder holder, int position) {
        FootprintListBean data = list.get(position);
        // The row text is the localized update-time label, then a full-width colon, then
        // getCreate_date() appended directly with no space.
        String time = this.context.getString(R.string.update_time) +"\uff1a";
        holder.updateTime.setText(time+data.getCreate_date());
        holder.address.setText(data.getAddr());
    }

    @Override
    public int getItemCount() {
        // setData stores a null list as an empty one, so it renders as empty instead of throwing.
        if (list == null){
            return 0;
        }
        return list.size();
    }

    public class FootprintViewHolder extends RecyclerView.ViewHolder{
        TextView updateTime;
        TextView address;

        public FootprintViewHolder(@NonNull View itemView) {
            super(itemView);
            this.updateTime = itemView.findViewById(R.id.updateTime);
            this.address = itemView.findViewById(R.id.address);
        }
    }
}
