/*
 * Lists a device's phone-book contacts, with a name and phone number per row. Clicking a row
 * serializes the adapter's whole current list to JSON and opens DeviceContactsDetailsActivity with
 * it and the row's position. updateData swaps in a new list and redraws every row.
 */
package com.sz90.xl.ui.device.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sz90.xl.R;
import com.sz90.xl.bean.DeviceSettingBean;
import com.sz90.xl.ui.device.activity.DeviceContactsDetailsActivity;

import java.util.List;

/**
 * The adapter holds the list by reference, so changes made to it elsewhere show only after a
 * notify call.
 */
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ViewHolder> {
    private List<DeviceSettingBean.PHLBean> list;

    /**
     * Keeps the given list by reference. A null list shows no rows.
     */
    public ContactsAdapter(List<DeviceSettingBean.PHLBean> data) {
        this.list = data;
    }

    /**
     * Swaps the whole list and redraws every row.
     */
    public void updateData(List<DeviceSettingBean.PHLBean> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ContactsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_contacts, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactsAdapter.ViewHolder holder, int position) {
        // getItemCount reports 0 for a null list, so this is never reached with a null list.
        DeviceSettingBean.PHLBean contact = this.list.get(position);
        holder.name.setText(contact.getName());
        holder.phone.setText(contact.getPhone());
        // The details page gets the whole list and the row position, so it can send the list back
        // without this contact.
        holder.itemView.setOnClickListener(v -> {
            Context context = v.getContext();
            Intent intent = new Intent(context, DeviceContactsDetailsActivity.class);
            // The JSON is built at click time, so it reflects the list as it is then, not as it
            // was when the row was bound.
            intent.putExtra("data", new Gson().toJson(list));
            // The position is read when the click happens, so it stays correct even if rows have
            // moved since binding.
            intent.putExtra("position", holder.getLayoutPosition());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        if (this.list == null) {
            return 0;
        }
        return this.list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView phone;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.name);
            this.phone = itemView.findViewById(R.id.phone);
        }
    }
}
