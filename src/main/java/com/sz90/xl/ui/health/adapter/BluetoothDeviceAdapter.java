/*
 * Shows scanned Bluetooth devices as rows with a name, an address and a connect button, and passes
 * the tapped row's address to the listener. Only one position at a time is marked as connecting.
 * That row's button shows the connecting text and is disabled until updateConnectStatus clears the
 * mark for its address. The list is held by reference, so a caller that changes it must notify the
 * adapter itself.
 */
package com.sz90.xl.ui.health.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sz90.xl.R;
import com.sz90.xl.ui.health.model.BluetoothDeviceModel;

import java.util.List;

/**
 * Bluetooth设备列表适配器
 */
public class BluetoothDeviceAdapter extends RecyclerView.Adapter<BluetoothDeviceAdapter.DeviceViewHolder> {
    private final List<BluetoothDeviceModel> deviceList;
    private final OnDeviceClickListener listener;
    /**
     * Row index of the device being connected, or -1 for none. A new tap moves the mark here from
     * the old row.
     */
    private int connectingPosition = -1;

    /**
     * Receives the address of the tapped device; the adapter itself never connects.
     */
    public interface OnDeviceClickListener {
        void onDeviceConnect(String address);
    }

    public BluetoothDeviceAdapter(List<BluetoothDeviceModel> deviceList, OnDeviceClickListener listener) {
        this.deviceList = deviceList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bluetooth_device, parent, false);
        return new DeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
        BluetoothDeviceModel device = deviceList.get(position);
        holder.deviceName.setText(device.getName());
        holder.deviceAddress.setText(device.getAddress());

        // The state is worked out on every bind, so a recycled holder keeps no stale disabled
        // state. For example, with connectingPosition 2, row 2 shows the connecting text and is
        // disabled, while rows 0, 1 and 3 show connect and stay enabled.
        boolean isConnecting = position == connectingPosition;
        holder.connectButton.setText(isConnecting ? R.string.connecting_to_device : R.string.connect);
        holder.connectButton.setEnabled(!isConnecting);

        holder.connectButton.setOnClickListener(v -> {//标记为连接中，并通知监听者连接设备
            if (listener != null) {
                // Set before notifyItemChanged so the rebind sees the new value and disables the
                // button, which blocks a second tap. The row connecting before is rebound to its
                // plain state. With no listener the tap does nothing.
                int previous = connectingPosition;
                connectingPosition = position;
                if (previous != -1) {
                    notifyItemChanged(previous);
                }
                notifyItemChanged(position);
                listener.onDeviceConnect(device.getAddress());
            }
        });
    }

    /**
     * 更新连接状态
     */
    public void updateConnectStatus(String address, boolean isConnected) {
        // Only the first row whose address matches is rebound. It loses the connecting mark and
        // shows connect again. With no match the mark stays and nothing is redrawn.
        for (int i = 0; i < deviceList.size(); i++) {
            if (deviceList.get(i).getAddress().equals(address)) {
                connectingPosition = -1;
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }

    public static class DeviceViewHolder extends RecyclerView.ViewHolder {
        TextView deviceName;
        TextView deviceAddress;
        Button connectButton;

        /**
         * Looks up the row's views once per holder, so each bind only sets text and state.
         */
        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            deviceName = itemView.findViewById(R.id.device_name);
            deviceAddress = itemView.findViewById(R.id.device_address);
            connectButton = itemView.findViewById(R.id.connect_button);
        }
    }
}
