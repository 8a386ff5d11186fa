/*
 * Lists phone numbers as strings, each row with a delete button that passes that row's number to
 * an optional OnItemClickListener. Rows come from the constructor list or a later updateData call,
 * and both keep the caller's list by reference.
 */
package com.sz90.xl.ui.device.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sz90.xl.R;

import java.util.ArrayList;

public class SosAdapter extends RecyclerView.Adapter<SosAdapter.ViewHolder> {
    /**
     * The initializer's empty list is always replaced by the constructor argument, which may be
     * null; getItemCount then reports zero rows.
     */
    private ArrayList<String> list = new ArrayList<>();

    public SosAdapter(ArrayList<String> data){
        this.list = data;
    }


    public interface OnItemClickListener{
        void OnItemClick(String phone);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }


    /**
     * Swaps in a new list, null included, and redraws every row.
     */
    public void updateData(ArrayList<String> data){
        this.list = data;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public SosAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sos_liest,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SosAdapter.ViewHolder holder, int position) {
        String phone = this.list.get(position);
        holder.phone.setText(phone);
        // A new click listener is set on each bind, so a recycled button reports the number of the
        // row it now shows.
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener !=null){
                    listener.OnItemClick(phone);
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
        TextView phone;
        Button button;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.phone = itemView.findViewById(R.id.phone);
            this.button = itemView.findViewById(R.id.delete);
        }
    }
}
