/*
 * Lists fences as rows showing a name and a SwitchButton. Binding sets the switch from the bean's
 * status and then attaches a listener. When the switch changes to a state different from the
 * bean's, the listener reports the fence id and the new state through OnItemClickListener.
 */
package com.sz90.xl.ui.device.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.suke.widget.SwitchButton;
import com.sz90.xl.R;
import com.sz90.xl.bean.FenceListBean;

import java.util.List;

public class FenceAdapter extends RecyclerView.Adapter<FenceAdapter.ViewHolder> {
    private List<FenceListBean> list;
    /**
     * Public, and also settable through setOnItemClickListener. It is read on every switch change,
     * so it can be set or replaced at any time.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public FenceAdapter(List<FenceListBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fence, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FenceListBean item = list.get(position);
        holder.textView.setText(item.getName());
        // Runs before the new listener is attached, so each bind first matches the switch to this
        // row's bean.
        holder.status.setChecked(item.isStatus());
        holder.status.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // setChecked on a reused row also ends here once its animation ends: only a state
                // other than the bean's is a toggle.
                if (onItemClickListener != null && isChecked != item.isStatus()) {
                    // Passes the switch's new state. This adapter does not write isChecked back
                    // to the bean.
                    onItemClickListener.OnClickItem(item.getId(), isChecked);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView imageView;
        SwitchButton status;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            textView = itemView.findViewById(R.id.nameView);
            status = itemView.findViewById(R.id.status);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the fence id and the state its switch was turned to.
         */
        void OnClickItem(int id, boolean status);
    }
}
