/*
 * Renders a conversation as RecyclerView rows. Each row holds a left and a right bubble, and only
 * one of them is shown. Messages with u_id 0 go on the left with a fixed default avatar and the
 * device id as the name; all others go on the right with their own thumb and nick name. Each row
 * has a time header formatted relative to now, which is hidden when the message is within ten
 * minutes of the previous one. The caller sets the voice playback state, and binding turns the
 * matching row's icon into an animated pause icon.
 */
package com.sz90.xl.ui.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sz90.xl.R;
import com.sz90.xl.bean.MessageList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class MessageDetailsAdapter extends RecyclerView.Adapter<MessageDetailsAdapter.ViewHolder> {
    private static final String DEFAULT_IMAGE = "https://assets.example/store_13/2022-08-08/1659923948257.png";
    private List<MessageList> list;
    /**
     * Index of the voice row being played, or -1 for none. Together with isPlaying it is read only
     * in onBindViewHolder. Its setters do not notify, so the caller must refresh the affected rows
     * for icons and animations to change.
     */
    private int currentPlayingPosition = -1;
    private boolean isPlaying = false;
    /**
     * Zone used to read add_time in formatRelativeTime, while midnight today, midnight yesterday
     * and the start of the year are computed in the device's default zone.
     */
    private static final String SERVER_TIMEZONE = "Asia/Shanghai";

    public interface OnItemClickListener {
        void onItemClick(MessageList info);
    }

    private MessageDetailsAdapter.OnItemClickListener onItemClickListener;

    public MessageDetailsAdapter(MessageDetailsAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Stores the caller's list by reference and redraws every row. Until this is called the list
     * is null and the adapter shows nothing.
     */
    public void setData(List<MessageList> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MessageDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_message_details, parent, false);
        return new MessageDetailsAdapter.ViewHolder(view);
    }

    private void bindCommonViews(ViewHolder holder, MessageList info, boolean isLeft) {
        Context context = holder.itemView.getContext();
        // Both values are picked by testing u_id, the same test onBindViewHolder uses to choose
        // the side. So left-side rows always get the default image and the device id.
        String contentThumb = info.getU_id() != 0 ? info.getThumb() : DEFAULT_IMAGE;
        String nickName = info.getU_id() != 0 ? info.getNick_name() : info.getDevice_id();

        ImageView userAvatar = isLeft ? holder.leftUserAvatar : holder.rightUserAvatar;
        TextView userName = isLeft ? holder.leftUserName : holder.rightUserName;
        TextView content = isLeft ? holder.leftContent : holder.rightContent;
        TextView voice = isLeft ? holder.leftVoice : holder.rightVoice;
        View showView = isLeft ? holder.leftView : holder.rightView;

        // 设置头像
        Glide.with(context)
                .load(contentThumb)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(8)))
                .into(userAvatar);
        userName.setText(nickName);

        // 设置消息内容
        if (info.getType() == 0) {
            // A voice message shows its voice_often value followed by a double quote (12 is shown
            // as 12") and hides the text bubble. Any other type shows send_ctn instead.
            voice.setText(info.getVoice_often() + "\"");
            voice.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
        } else {
            content.setText(info.getSend_ctn());
            content.setVisibility(View.VISIBLE);
            voice.setVisibility(View.GONE);
        }

        // 显示当前侧的视图，隐藏另一侧
        showView.setVisibility(View.VISIBLE);
        // Both sides must be set on every bind, because a recycled holder may still show the side
        // used by an earlier message.
        View hideView = isLeft ? holder.rightView : holder.leftView;
        hideView.setVisibility(View.GONE);
    }

    private void setupVoiceClickListener(ViewHolder holder, MessageList info) {
        // The lambda reads the listener field at tap time and passes the item bound now. Rebinding
        // replaces both listeners, so a recycled row never reports an older message.
        View.OnClickListener clickListener = v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(info);
        };
        holder.leftVoice.setOnClickListener(clickListener);
        holder.rightVoice.setOnClickListener(clickListener);
    }

    private String formatRelativeTime(Context context, String timeStr) {
        try {
            // add_time is expected as yyyy-MM-dd HH:mm:ss. On a parse error or any other
            // exception, the raw string is returned unchanged.
            SimpleDateFormat fullFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            fullFormat.setTimeZone(TimeZone.getTimeZone(SERVER_TIMEZONE));

            Date dateTime = fullFormat.parse(timeStr);
            Calendar calendar = Calendar.getInstance();
            Calendar today = (Calendar) calendar.clone();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);

            Calendar yesterday = (Calendar) calendar.clone();
            yesterday.add(Calendar.DATE, -1);
            yesterday.set(Calendar.HOUR_OF_DAY, 0);
            yesterday.set(Calendar.MINUTE, 0);
            yesterday.set(Calendar.SECOND, 0);

            // 日期标签与当前年份的第一天
            String dateLabel = context.getString(R.string.yesterday),
                    yearLabel = context.getString(R.string.year),
                    monthLabel = context.getString(R.string.month),
                    dayLabel = context.getString(R.string.day);

            Calendar firstDayOfYear = Calendar.getInstance();
            firstDayOfYear.set(Calendar.MONTH, Calendar.JANUARY);
            firstDayOfYear.set(Calendar.DAY_OF_MONTH, 1);
            firstDayOfYear.set(Calendar.HOUR_OF_DAY, 0);
            firstDayOfYear.set(Calendar.MINUTE, 0);
            firstDayOfYear.set(Calendar.SECOND, 0);

            // The checks run from newest to oldest. After today's midnight the result is only
            // HH:mm, such as 09:15. After yesterday's midnight it is the yesterday label joined to
            // the time with no space. After January 1 it is the month and day with their labels:
            // 3, the month label, 7, the day label, then 14:20. Anything older also gets the year
            // and its label in front.
            if (dateTime.after(today.getTime())) {
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                return timeFormat.format(dateTime);
            } else if (dateTime.after(yesterday.getTime())) {
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                return dateLabel + timeFormat.format(dateTime);
            } else if (dateTime.after(firstDayOfYear.getTime())) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("M" + monthLabel + "d" + dayLabel + " HH:mm", Locale.getDefault());
                return dateFormat.format(dateTime);
            } else {
                SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy" + yearLabel + "M" + monthLabel + "d" + dayLabel + " HH:mm", Locale.getDefault());
                return fullDateFormat.format(dateTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return timeStr;
        }
    }

    @Override
    public void onBindViewHolder(MessageDetailsAdapter.ViewHolder holder, int position) {
        MessageList info = list.get(position);

        // 根据 u_id 判断消息显示在左侧还是右侧
        boolean isLeftSide = info.getU_id() == 0;

        Context context = holder.itemView.getContext();

        // 格式化消息时间
        holder.addTime.setText(formatRelativeTime(context, info.getAdd_time()));

        bindCommonViews(holder, info, isLeftSide);
        setupVoiceClickListener(holder, info);

        // The header is hidden when this message and the previous one are less than 600000 ms
        // apart in either direction. For example, 10:00:00 then 10:09:59 is 599000 ms, so it is
        // hidden; 10:10:00 is exactly 600000, so it is shown. The first row, and any row whose
        // times throw ParseException, shows it.
        if (position > 0) {
            MessageList prevInfo = list.get(position - 1);
            try {
                // This parser uses the device zone rather than SERVER_TIMEZONE, but both times are
                // read with it, so only their gap is used.
                SimpleDateFormat fullFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date currentDateTime = fullFormat.parse(info.getAdd_time());
                Date prevDateTime = fullFormat.parse(prevInfo.getAdd_time());

                // 如果时间间隔小于 10 分钟（600000毫秒），则隐藏时间显示
                if (Math.abs(currentDateTime.getTime() - prevDateTime.getTime()) < 600000) {
                    holder.addTime.setVisibility(View.GONE);
                } else {
                    holder.addTime.setVisibility(View.VISIBLE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
                holder.addTime.setVisibility(View.VISIBLE); // 默认显示时间
            }
        } else {
            holder.addTime.setVisibility(View.VISIBLE); // 第一条消息始终显示时间
        }

        // A row counts as playing only when its position equals currentPlayingPosition and
        // isPlaying is true. Otherwise the icon follows the side, left or right.
        boolean isCurrentVoice = currentPlayingPosition == position && isPlaying;
        int drawableRes = isCurrentVoice ? R.drawable.ic_pause :
                (info.getU_id() == 0 ? R.drawable.ic_left_voice : R.drawable.ic_right_voice);

        // The same drawable goes on both voice views, at the start of the left one and the end of
        // the right one, because only the visible side is seen.
        holder.leftVoice.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
        holder.rightVoice.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);

        if (isCurrentVoice) {
            startAnimation(holder.leftVoice);
            startAnimation(holder.rightVoice);
        } else {
            // Clearing on every non-playing bind stops an animation left on a recycled holder by a
            // row that was playing.
            stopAnimation(holder.leftVoice);
            stopAnimation(holder.rightVoice);
        }
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout leftView;
        LinearLayout rightView;

        TextView addTime;
        TextView leftUserName;
        TextView leftContent;
        TextView leftVoice;
        TextView rightUserName;
        TextView rightContent;
        TextView rightVoice;

        ImageView leftUserAvatar;
        ImageView rightUserAvatar;

        public ViewHolder(View view) {
            super(view);
            leftView = view.findViewById(R.id.leftView);
            rightView = view.findViewById(R.id.rightView);

            addTime = view.findViewById(R.id.addTime);
            leftUserName = view.findViewById(R.id.leftUserName);
            leftContent = view.findViewById(R.id.leftContent);
            leftVoice = view.findViewById(R.id.leftVoice);
            rightUserName = view.findViewById(R.id.rightUserName);
            rightContent = view.findViewById(R.id.rightContent);
            rightVoice = view.findViewById(R.id.rightVoice);

            leftUserAvatar = view.findViewById(R.id.leftUserAvatar);
            rightUserAvatar = view.findViewById(R.id.rightUserAvatar);
        }
    }

    private void startAnimation(View v) {
        Animation animation = AnimationUtils.loadAnimation(v.getContext(), R.anim.voice_playing);
        v.startAnimation(animation);
    }

    private void stopAnimation(View v) {
        v.clearAnimation();
    }

    /**
     * Finds a message's index by comparing ids. It returns the first match, or -1 when no list is
     * set or nothing matches, giving an index of the kind setCurrentPlayingPosition expects.
     */
    public int getCurrentPosition(MessageList messageList) {
        if (list == null) return -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == messageList.getId()) {
                return i;
            }
        }
        return -1;
    }

    public int getCurrentPlayingPosition() {
        return currentPlayingPosition;
    }

    public void setCurrentPlayingPosition(int position) {
        this.currentPlayingPosition = position;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        this.isPlaying = playing;
    }

}
