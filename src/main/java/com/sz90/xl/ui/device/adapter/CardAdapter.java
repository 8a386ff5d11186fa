/*
 * Shows device setting groups as cards, where each DataP becomes an item_card row with its title
 * above a nested vertical list of its children. ChildAdapter drives the nested list. It is given
 * ComponentFactoryImpl to build a view for each child, the DeviceSettingBase shared by every card,
 * and a callback made here. Of that callback only onValueChanged does anything, and it logs the
 * key and value. Success, error and button events are ignored.
 */
package com.sz90.xl.ui.device.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sz90.xl.R;
import com.sz90.xl.ui.device.model.Child;
import com.sz90.xl.ui.device.model.DataP;
import com.sz90.xl.ui.device.model.DeviceSettingBase;
import com.sz90.xl.ui.device.utils.ComponentCallback;
import com.sz90.xl.ui.device.utils.ComponentFactoryImpl;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {
    /**
     * Supplied by the caller and only read, never changed. getItemCount needs it to be non-null.
     */
    private List<DataP> dataPList;
    private DeviceSettingBase deviceSetting;

    public CardAdapter(List<DataP> dataPList, DeviceSettingBase deviceSetting) {
        this.dataPList = dataPList;
        this.deviceSetting = deviceSetting;
    }

    @NonNull
    @Override
    public CardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
        return new CardAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardAdapter.ViewHolder holder, int position) {
        DataP dataP = dataPList.get(position);
        holder.title.setText(dataP.getTitle());
        // A new callback, child adapter and layout manager are made on every bind, so a recycled
        // card drops the previous group's children.
        ComponentCallback componentCallback = new ComponentCallback() {

            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(List<String> msg) {
            }

            @Override
            public void onValueChanged(String key, String value) {
                // Logs at error level in the form key:k ,value:v. The value is not stored
                // anywhere.
                Log.e("onValueChanged: ", "key:" + key + " ,value:" + value);
            }

            @Override
            public void onButtonClicked(Child child) {
            }
        };
        ChildAdapter childAdapter = new ChildAdapter(dataP.getChildren(), new ComponentFactoryImpl(), deviceSetting, componentCallback);
        holder.childRecyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        holder.childRecyclerView.setAdapter(childAdapter);
    }

    @Override
    public int getItemCount() {
        return dataPList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        RecyclerView childRecyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.title);
            this.childRecyclerView = itemView.findViewById(R.id.child_recyclerView);
        }
    }
}
