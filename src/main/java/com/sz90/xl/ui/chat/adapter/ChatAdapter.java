/*
 * Binds a list of chat summary beans to RecyclerView rows inflated from item_chat. Each row shows
 * a circle-cropped avatar, a name, a one-line content preview and a time. Taps on a row go to an
 * optional OnItemClickListener along with that row's bean. The listener can be set at any time,
 * because it is read when the tap happens rather than when the row is bound.
 */
package com.sz90.xl.ui.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sz90.xl.R;
import com.sz90.xl.bean.WeChatItemBean;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {
    /**
     * Holds the caller's list by reference, so later changes show only after the owner notifies
     * the adapter. The constructor replaces this empty default, possibly with null.
     */
    private List<WeChatItemBean> list = new ArrayList<>();

    public ChatAdapter(List<WeChatItemBean> list) {
        this.list = list;
    }

    private ChatAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(ChatAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chat, parent, false);
        return new ChatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        final WeChatItemBean itemBean = list.get(position);

        // Glide loads the thumbnail into the recycled ImageView, replacing any earlier request for
        // that view, and falls back to the default head drawable when loading fails.
        Glide.with(holder.imageView.getContext())
                .load(itemBean.getThumb())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.drawable.ic_head_128)
                .into(holder.imageView);

        holder.userName.setText(itemBean.getD_name());

        Context context = holder.itemView.getContext();

        //0：语音格式
        if (itemBean.getType() == 0){
            // Type 0 is a voice message, shown as the voice label in brackets instead of text. Any
            // other type shows send_ctn, or the empty-data string when send_ctn is null or empty.
            holder.content.setText("[" + context.getString(R.string.voice) + "]");
        }else {
            holder.content.setText(TextUtils.isEmpty(itemBean.getSend_ctn()) ? context.getString(R.string.emptyData) : itemBean.getSend_ctn());
        }
        holder.time.setText(itemBean.getAdd_time());

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(itemBean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 when the constructor was given null, so an empty screen shows instead of a
        // crash.
        if (list != null) return list.size();
        return 0;
    }

    public class ChatViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        ImageView imageView;
        TextView userName;
        TextView content;
        TextView time;

        public ChatViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.itemView);
            imageView = view.findViewById(R.id.chat_image);
            userName = view.findViewById(R.id.chat_name);
            content = view.findViewById(R.id.chat_content);
            time = view.findViewById(R.id.chat_time);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(WeChatItemBean itemBean);
    }
}
