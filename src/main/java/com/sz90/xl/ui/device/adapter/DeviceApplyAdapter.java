/*
 * Shows binding requests in a RecyclerView, one row per DeviceApplyBean in the list given to the
 * constructor. onCreateViewHolder inflates item_device_apply, and ViewHolder looks up its views
 * once. onBindViewHolder fills those views from the bean's status, device id, user fields and
 * avatar. The accept and refuse controls are visible only on rows with status 1. Their clicks go
 * to the listener set through setOnItemClickListener, which is read on each click, so it can be
 * set before or after binding.
 */
package com.sz90.xl.ui.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sz90.xl.R;
import com.sz90.xl.bean.DeviceApplyBean;

import java.util.List;

public class DeviceApplyAdapter extends RecyclerView.Adapter<DeviceApplyAdapter.ViewHolder> {
    /**
     * Kept by reference, not copied, so the caller must notify the adapter after changing it
     * before rows reflect the change.
     */
    private List<DeviceApplyBean> list;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public DeviceApplyAdapter(List<DeviceApplyBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_apply, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DeviceApplyBean item = list.get(position);
        Context context = holder.itemView.getContext();
        // Status 0 picks the refused text and 1 the pending text. Every other value picks the
        // passed text, including 2, which is the value accept sends.
        String status = context.getString(item.getStatus() == 0 ? R.string.Refused
                : item.getStatus() == 1 ? R.string.Pending : R.string.passed);
        // Joins the apply-binding string, the raw device id and the equipment string with no
        // separator added, so any spacing has to come from the string resources.
        String applyMessage = context.getString(R.string.apply_binding) + item.getDevice_id() + context.getString(R.string.equipment);
        holder.message.setText(applyMessage);
        holder.type.setText(status);
        // Status 0 is red, 1 textAuxiliary and any other the layout's primary, set on every bind
        // because holders are reused.
        if (item.getStatus() == 0) {
            holder.type.setBackgroundResource(R.color.red);
        } else if (item.getStatus() == 1) {
            holder.type.setBackgroundResource(R.color.textAuxiliary);
        } else {
            holder.type.setBackgroundResource(R.color.primary);
        }

        Glide.with(context).load(item.getUser_head())
                .into(holder.user_head);
        holder.nick_name.setText(item.getNick_name());
        holder.device_id.setText(item.getDevice_id());
        holder.remarks.setText(item.getRemarks());
        holder.binding_time.setText(item.getBinding_time());


        // The hideView block and the divider appear only for pending requests. Both are set in
        // either case so a holder reused from a pending row does not keep them visible.
        if (item.getStatus() == 1) {
            holder.hideView.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.hideView.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        }


        // Each bind replaces the previous listeners, and the lambda captures this bind's item, so
        // a click reports the bean bound last to this holder.
        holder.accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The 2 sent here and the 0 sent on refuse are the same status values that the
                    // bind step maps to the passed and refused texts.
                    onItemClickListener.OnItemClick(item.getDevice_id(), 2, item.getU_id());
                }
            }
        });
        holder.refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(item.getDevice_id(), 0, item.getU_id());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads it.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    /**
     * Finds every child view once per inflated row, so repeated binds do not call findViewById
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView message, type, nick_name, device_id, remarks, binding_time, accept, refuse;
        ImageView user_head;
        View divider;
        LinearLayout hideView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            message = itemView.findViewById(R.id.message);
            type = itemView.findViewById(R.id.type);
            user_head = itemView.findViewById(R.id.user_head);
            nick_name = itemView.findViewById(R.id.nick_name);
            device_id = itemView.findViewById(R.id.device_id);
            remarks = itemView.findViewById(R.id.remarks);
            binding_time = itemView.findViewById(R.id.binding_time);
            accept = itemView.findViewById(R.id.accept);
            refuse = itemView.findViewById(R.id.refuse);
            divider = itemView.findViewById(R.id.divider);
            hideView = itemView.findViewById(R.id.hideItemView);

        }
    }

    /**
     * Receives the device id, the status to apply (2 from accept, 0 from refuse) and the
     * applicant's user id.
     */
    public interface OnItemClickListener {
        void OnItemClick(String deviceId, int status, int userId);
    }
}
