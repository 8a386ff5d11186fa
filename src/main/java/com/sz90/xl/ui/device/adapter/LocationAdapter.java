/*
 * Lists LocationBean entries, showing each name and, when present, its address, and reports a
 * tapped row to an optional OnItemClickListener. The list is held by the reference given to the
 * constructor, and there is no method to replace it.
 */
package com.sz90.xl.ui.device.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sz90.xl.R;
import com.sz90.xl.bean.LocationBean;

import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.ViewHolder>{
    private List<LocationBean> list;

    public LocationAdapter(List<LocationBean> list){
        this.list = list;
    }

    /**
     * Receives the LocationBean of the row whose layout was tapped.
     */
    public interface OnItemClickListener{
        void OnClickItem(LocationBean data);
    }

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public LocationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating without a parent means the row root's layout params from XML are not resolved
        // against the RecyclerView; the lint warning for this is suppressed.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LocationAdapter.ViewHolder holder, int position) {
        LocationBean item = this.list.get(position);
        holder.name.setText(item.getName());
        holder.address.setText(item.getAddress());
        // Visibility is set on both branches because holders are recycled; otherwise a row without
        // an address could keep a previous row's VISIBLE state, or the reverse.
        if (TextUtils.isEmpty(item.getAddress())){
            holder.address.setVisibility(View.GONE);
        }else {
            holder.address.setVisibility(View.VISIBLE);
        }
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // clicks; with none set, taps do nothing.
                if (onItemClickListener != null){
                    onItemClickListener.OnClickItem(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (this.list == null){
            return 0;
        }
        return this.list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout layout;
        TextView name;
        TextView address;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.layout = itemView.findViewById(R.id.itemView);
            this.name = itemView.findViewById(R.id.name);
            this.address = itemView.findViewById(R.id.address);
        }
    }
}
