package com.sz90.xl.ui.device.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sz90.xl.bean.DeviceSettingBean;
import com.sz90.xl.bean.SettingGroup;
import com.sz90.xl.databinding.ItemSettingGroupBinding;

import java.util.List;

/**
 * One row per setting group: its title above a nested list of its items. Every nested
 * SettingItemAdapter edits the one DeviceSettingBean held here, which getData returns.
 */
public class SettingGroupAdapter extends RecyclerView.Adapter<SettingGroupAdapter.ViewHolder> {
    private List<SettingGroup> list;
    private DeviceSettingBean data;

    public void setList(List<SettingGroup> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * The groups usually arrive before the values, so every row is bound again once they come.
     */
    public void setData(DeviceSettingBean data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public DeviceSettingBean getData() {
        return this.data;
    }

    @NonNull
    @Override
    public SettingGroupAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSettingGroupBinding binding = ItemSettingGroupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SettingGroupAdapter.ViewHolder holder, int position) {
        SettingGroup group = this.list.get(position);
        holder.binding.title.setText(group.getTitle());
        // The item rows read the values without a null check, so they wait for setData.
        if (this.data == null) {
            holder.binding.itemRecycler.setAdapter(null);
            return;
        }
        holder.binding.itemRecycler.setAdapter(new SettingItemAdapter(group.getChildren(), this.data));
    }

    @Override
    public int getItemCount() {
        if (this.list == null) {
            return 0;
        }
        return this.list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemSettingGroupBinding binding;

        public ViewHolder(@NonNull ItemSettingGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.itemRecycler.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        }
    }
}
