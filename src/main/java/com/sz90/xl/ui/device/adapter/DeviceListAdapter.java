/*
 * Lists devices as single-choice rows, each with a round thumbnail, name, id and radio button. The
 * constructor stores, as selectedPosition, the index of the row whose device id equals the given
 * id. Binding checks the radio only on that row. A click on either the radio or the row moves the
 * selection and asks RecyclerView to rebind the old and new rows so only one stays checked. The
 * click then reports the position and bean to the listener.
 */
package com.sz90.xl.ui.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sz90.xl.R;
import com.sz90.xl.bean.DeviceInfoBean;

import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.ViewHolder> {
    private final Context context;
    private List<DeviceInfoBean> list;
    private OnItemClickListener onItemClickListener;
    /**
     * -1 means no row is selected, which is the state when no device id matches in the
     * constructor.
     */
    private int selectedPosition = -1;
    private String selectedDeviceId;

    public DeviceListAdapter(Context context, List<DeviceInfoBean> list, String selectedDeviceId) {
        this.context = context;
        this.list = list;
        this.selectedDeviceId = selectedDeviceId;
        // The loop stops at the first match, so with duplicate ids the earliest row is selected.
        // equals is called on each bean's id, so every bean scanned needs a non-null id.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getDevice_id().equals(selectedDeviceId)) {
                selectedPosition = i;
                return;
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DeviceInfoBean item = list.get(position);

        // bitmapTransform with CircleCrop crops the loaded thumbnail to a circle before it is
        // shown.
        Glide.with(context).load(item.getThumb()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.thumb);
        holder.name.setText(item.getD_name());
        holder.deviceId.setText(item.getDevice_id());
        // Set on every bind because holders are reused. For example, with selectedPosition 2, row
        // 2 is checked and rows 0, 1 and 3 are cleared.
        holder.radioButton.setChecked(position == selectedPosition);
        holder.radioButton.setOnClickListener(view -> {
            // Rebinding the previously selected row clears its radio. For example, moving from row
            // 1 to row 4 refreshes row 1 and then row 4. The refresh is skipped when nothing was
            // selected or when the same row is clicked again.
            if (selectedPosition != -1 && selectedPosition != position) {
                notifyItemChanged(selectedPosition);
            }
            selectedPosition = holder.getLayoutPosition();
            notifyItemChanged(position);
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClick(position, item);
            }
        });
        // Repeats the radio's click steps, so tapping anywhere on the row selects it and notifies
        // the listener the same way.
        holder.linearLayoutView.setOnClickListener(view -> {
            if (selectedPosition != -1 && selectedPosition != position) {
                notifyItemChanged(selectedPosition);
            }
            selectedPosition = holder.getLayoutPosition();
            notifyItemChanged(position);
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClick(position, item);
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayoutView;
        TextView name, deviceId;
        ImageView thumb;
        RadioButton radioButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            linearLayoutView = itemView.findViewById(R.id.itemView);
            thumb = itemView.findViewById(R.id.thumb);
            name = itemView.findViewById(R.id.name);
            deviceId = itemView.findViewById(R.id.deviceId);
            radioButton = itemView.findViewById(R.id.radioButton);

        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int position, DeviceInfoBean item);
    }
}
