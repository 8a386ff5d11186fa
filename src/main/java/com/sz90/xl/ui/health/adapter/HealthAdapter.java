/*
 * Binds health records to card rows showing a name, an amount, a company and a yyyy/MM/dd date,
 * with two images loaded through Glide. It hands the tapped record to an optional listener. The
 * list comes from the constructor or is replaced through setData, which redraws every row; a null
 * list shows no rows. The context is used only to start the Glide loads, so it must be non-null
 * before any row binds.
 */
package com.sz90.xl.ui.health.adapter;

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
import com.sz90.xl.bean.HealthBean;
import com.sz90.xl.util.TimeUtil;

import java.util.List;

public class HealthAdapter extends RecyclerView.Adapter<HealthAdapter.ViewHolder> {

    private Context context;

    private List<HealthBean> list;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(HealthBean item);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<HealthBean> list) {
        this.list = list;
        // Redraws all rows, because swapping the whole list gives no per-item change to report.
        notifyDataSetChanged();
    }

    public HealthAdapter(Context context, List<HealthBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_health, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HealthBean item = list.get(position);

        holder.title.setText(item.getName());
        holder.value.setText(item.getAmount());
        holder.company.setText(item.getCompany());

        // Records are shown by calendar day only, so two records from the same day display the
        // same date.
        String timestamp = TimeUtil.formatDate(item.getCreate_time(), "yyyy/MM/dd");
        holder.date.setText(timestamp);

        // Each bind starts new loads into this holder's image views, so a recycled row shows this
        // record's images instead of the previous one's.
        Glide.with(context).load(item.getImage()).into(holder.imageView);
        Glide.with(context).load(item.getIcon_url()).into(holder.iconView);

        // The listener is read at tap time, so a listener set after binding still gets clicks. The
        // record passed is the one bound to this row when it was last bound.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, for example one passed to the constructor, counts as empty, so no row is
        // bound and onBindViewHolder never reads it.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout cardView;

        TextView title;
        TextView value;
        TextView company;
        TextView date;
        TextView status;

        ImageView imageView;
        ImageView iconView;

        /**
         * Looks up each view once per holder, so binding only fills in values.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.cardView);

            title = itemView.findViewById(R.id.nameView);
            value = itemView.findViewById(R.id.valueView);
            company = itemView.findViewById(R.id.companyView);
            date = itemView.findViewById(R.id.dateView);
            status = itemView.findViewById(R.id.statusView);

            imageView = itemView.findViewById(R.id.imageView);
            iconView = itemView.findViewById(R.id.iconView);
        }
    }
}
