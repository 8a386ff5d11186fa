/*
 * Lists LanguageItem rows and marks the one whose type equals the language stored in
 * SettingsManager. That row shows a check mark and hides its subtitle; every other row shows its
 * subtitle and no check. A divider is drawn under each row except the last. A tap only hands the
 * item to the listener: the adapter neither changes the stored language nor refreshes itself, so
 * the check moves only when rows are bound again after the stored value changes.
 */
package com.sz90.xl.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sz90.xl.R;
import com.sz90.xl.bean.LanguageItem;
import com.sz90.xl.util.SettingsManager;

import java.util.List;
import java.util.Objects;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

    /**
     * Given once in the constructor and held by reference; a null list gives zero rows.
     */
    private List<LanguageItem> list;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public LanguageAdapter(List<LanguageItem> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public LanguageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        return new LanguageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LanguageItem item = list.get(position);
        // Read on every bind, not cached, so a rebind after the setting changes shows the new
        // selection; Objects.equals also counts two null values as a match.
        String language = SettingsManager.getInstance(holder.itemView.getContext()).getLanguage();
        holder.title.setText(item.getTitle());
        holder.subtitle.setText(item.getSubtitle());
        holder.subtitle.setVisibility(Objects.equals(language, item.getType()) ? View.GONE : View.VISIBLE);
        // Example: with three items, rows 0 and 1 show a divider and row 2 hides it.
        holder.tv_divider.setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
        holder.iv_check.setVisibility(Objects.equals(language, item.getType()) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (list == null) return 0;
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView subtitle;
        ImageView iv_check;
        View tv_divider;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            subtitle = itemView.findViewById(R.id.tv_subtitle);
            iv_check = itemView.findViewById(R.id.tv_check);
            tv_divider = itemView.findViewById(R.id.tv_divider);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(LanguageItem item);
    }

}
