/*
 * Shows the children of one settings card, each as a component view that the given
 * ComponentFactory builds from the child, the shared DeviceSettingBase and the callback. Each row
 * is an item_child layout whose FrameLayout holds that component. On every bind a new component is
 * created, placed in the container and then asked to bind its data.
 */
package com.sz90.xl.ui.device.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sz90.xl.R;
import com.sz90.xl.ui.device.model.Child;
import com.sz90.xl.ui.device.model.DeviceSettingBase;
import com.sz90.xl.ui.device.utils.BaseComponent;
import com.sz90.xl.ui.device.utils.ComponentCallback;
import com.sz90.xl.ui.device.utils.ComponentFactory;

import java.util.List;

public class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.ViewHolder> {
    /**
     * Used as given. getItemCount needs it to be non-null, and an empty list shows no rows.
     */
    private List<Child> children;
    private ComponentFactory componentFactory;
    private DeviceSettingBase deviceSetting;
    private ComponentCallback callback;

    public ChildAdapter(List<Child> children, ComponentFactory componentFactory, DeviceSettingBase deviceSetting, ComponentCallback callback) {
        this.children = children;
        this.componentFactory = componentFactory;
        this.deviceSetting = deviceSetting;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ChildAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child, parent, false);
        return new ChildAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChildAdapter.ViewHolder holder, int position) {
        Child child = children.get(position);
        // Created on each bind rather than kept, so scrolling back to a child builds its component
        // again.
        BaseComponent baseComponent = componentFactory.createComponent(holder.itemView.getContext(), child, deviceSetting, callback);
        // A recycled holder still holds the component of its previous item
        holder.valueContainer.removeAllViews();
        holder.valueContainer.addView(baseComponent);
        // Called only after the component is in the container, so it runs with the view already
        // attached to the row.
        baseComponent.bindData();
    }

    @Override
    public int getItemCount() {
        return children.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout valueContainer;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.valueContainer = itemView.findViewById(R.id.value_container);
        }
    }
}
