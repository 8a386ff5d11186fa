/*
 * Shows family members as RecyclerView rows, one per FamilyListBean. Binding loads a round avatar,
 * fills the two text fields and shows the me and admin tags only on beans flagged that way. A tap
 * on the row passes the whole bean to the listener set through setOnItemClickListener.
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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sz90.xl.R;
import com.sz90.xl.bean.FamilyListBean;

import java.util.List;

public class FamilyListAdapter extends RecyclerView.Adapter<FamilyListAdapter.ViewHolder> {
    private final List<FamilyListBean> familyList;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public FamilyListAdapter(List<FamilyListBean> familyList) {
        this.familyList = familyList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_family_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FamilyListBean data = familyList.get(position);
        // The row view's context, used for the string lookups. The avatar request falls back to
        // ic_head_128 if loading fails.
        Context context = holder.itemView.getContext();
        // user_avatar
        Glide.with(holder.itemView.getContext()).load(data.getThumb()).error(R.drawable.ic_head_128).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.userAvatar);
        // Visibility is set in both directions so a reused holder does not keep tags from an
        // earlier bean.
        holder.me.setText(context.getString(R.string.me));
        holder.me.setVisibility(data.isIs_me() ? View.VISIBLE : View.GONE);
        holder.admin.setText(context.getString(R.string.admin));
        holder.admin.setVisibility(data.isIs_admin() ? View.VISIBLE : View.GONE);
        // userName shows the device id and userTitle shows d_name.
        holder.userName.setText(data.getDevice_id());
        holder.userTitle.setText(data.getD_name());
        // The listener field is read when the row is clicked, so one set after binding still gets
        // clicks. With no listener set, a tap does nothing.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (familyList == null) {
            return 0;
        } else {
            return familyList.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        ImageView userAvatar;
        TextView userName, me, admin, userTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The clickable row container is the view with id getFamilyInfo.
            linearLayout = itemView.findViewById(R.id.getFamilyInfo);
            userAvatar = itemView.findViewById(R.id.userAvatar);
            userName = itemView.findViewById(R.id.userName);
            me = itemView.findViewById(R.id.me);
            admin = itemView.findViewById(R.id.admin);
            userTitle = itemView.findViewById(R.id.userTitle);
        }
    }

    /**
     * Receives the tapped row's bean as it is held in the list.
     */
    public interface OnItemClickListener {
        void OnItemClick(FamilyListBean data);
    }
}
