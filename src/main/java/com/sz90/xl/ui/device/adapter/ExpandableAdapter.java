/*
 * Shows a collapsible history of years, months and records in one RecyclerView. flattenData walks
 * the YearItem tree and builds displayItems, a flat list of years, month headers, records and two
 * marker objects that enclose each month. getItemViewType chooses the row kind from the class of
 * each entry. Clicking a year or a month header flips the expanded flag on the shared bean, then
 * calls refreshData, which rebuilds displayItems from originalData and rebinds every row. The
 * beans' expanded flags are the only expansion state, so displayItems has to be rebuilt after any
 * change to them.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sz90.xl.R;
import com.sz90.xl.bean.HistoryDataItem;
import com.sz90.xl.bean.MonthItem;
import com.sz90.xl.bean.YearItem;
import com.sz90.xl.ui.health.HealthType;

import java.util.ArrayList;
import java.util.List;

public class ExpandableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 数据层级常量
    private static final int TYPE_YEAR = 0;
    /**
     * Row kinds returned by getItemViewType. Each maps to one layout and one holder class in
     * onCreateViewHolder.
     */
    private static final int TYPE_MONTH_HEADER = 1;
    private static final int TYPE_DATA = 2;
    private static final int TYPE_MONTH_START = 3;
    private static final int TYPE_MONTH_FOOTER = 4;

    /**
     * The tree passed in, kept by reference. The expansion flags live in its beans, so refreshData
     * picks up every toggle made through the holders.
     */
    private List<YearItem> originalData;
    /**
     * Rebuilt as a whole by flattenData. Every adapter position the holders use indexes into this
     * list.
     */
    private List<Object> displayItems; // 展示用的数据集合
    private Context context;

    public ExpandableAdapter(Context context, List<YearItem> yearItems) {
        this.context = context;
        this.originalData = yearItems;
        this.displayItems = flattenData(yearItems);
    }

    /**
     * Example: one expanded year with one expanded month holding two records flattens to six rows:
     * year, start marker, month, record, record, end marker. With the month collapsed it gives
     * four rows, and a collapsed year gives one. The start marker always comes directly before its
     * month header and holds that month.
     */
    private List<Object> flattenData(List<YearItem> yearList) {
        List<Object> result = new ArrayList<>();
        for (YearItem year : yearList) {
            result.add(year); // 添加年份
            if (year.isExpanded()) {
                for (MonthItem month : year.getMonths()) {
                    result.add(new MonthCardStartMarker(month)); // 月份卡片开始标记
                    result.add(month); // 月份头部
                    if (month.isExpanded()) {
                        result.addAll(month.getDataItems()); // 添加数据项
                    }
                    result.add(new MonthCardEndMarker()); // 月份卡片结束标记
                }
            }
        }
        return result;
    }

    /**
     * Any entry that is not a year, month or marker falls to TYPE_DATA, and onBindViewHolder casts
     * it to HistoryDataItem, so the month data lists must contain only that type.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = displayItems.get(position);
        if (item instanceof YearItem) {
            return TYPE_YEAR;
        } else if (item instanceof MonthItem) {
            return TYPE_MONTH_HEADER;
        } else if (item instanceof MonthCardStartMarker) {
            return TYPE_MONTH_START;
        } else if (item instanceof MonthCardEndMarker) {
            return TYPE_MONTH_FOOTER;
        } else {
            return TYPE_DATA;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case TYPE_YEAR:
                return new YearViewHolder(inflater.inflate(R.layout.item_year, parent, false));
            case TYPE_MONTH_HEADER:
                return new MonthHeaderViewHolder(inflater.inflate(R.layout.item_month, parent, false));
            case TYPE_DATA:
                return new DataViewHolder(inflater.inflate(R.layout.item_data, parent, false));
            case TYPE_MONTH_START:
                return new MonthStartViewHolder(inflater.inflate(R.layout.item_month_start, parent, false));
            case TYPE_MONTH_FOOTER:
                return new MonthEndViewHolder(inflater.inflate(R.layout.item_month_end, parent, false));
            default:
                // Reached only if getItemViewType returns a value outside the five constants.
                throw new IllegalArgumentException("Unknown view type");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = displayItems.get(position);
        // Switches on the holder's view type, which matches the entry at this position because
        // RecyclerView created the holder for that type.
        switch (holder.getItemViewType()) {
            case TYPE_YEAR:
                ((YearViewHolder) holder).bind((YearItem) item);
                break;
            case TYPE_MONTH_HEADER:
                ((MonthHeaderViewHolder) holder).bind((MonthItem) item);
                break;
            case TYPE_DATA:
                ((DataViewHolder) holder).bind((HistoryDataItem) item);
                break;
            case TYPE_MONTH_START:
                // 月份卡片开始标记，不需要特殊绑定
                break;
            case TYPE_MONTH_FOOTER:
                // 月份卡片结束标记，不需要特殊绑定
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts displayed rows, not years, so a collapsed section contributes only its own header
        // row.
        return displayItems.size();
    }

    public void refreshData() {
        displayItems = flattenData(originalData); // 刷新展示数据
        // Notifies for the whole list because a toggle adds or removes whole sections and no
        // per-row difference is computed.
        notifyDataSetChanged();
    }

    // 年份 ViewHolder
    class YearViewHolder extends RecyclerView.ViewHolder {
        TextView tvYear;
        ImageView ivArrow;

        YearViewHolder(View itemView) {
            super(itemView);
            tvYear = itemView.findViewById(R.id.tvYear);
            ivArrow = itemView.findViewById(R.id.ivArrow);
            itemView.setOnClickListener(v -> {
                int pos = getAdapterPosition();
                // No position until the list is laid out again after a refresh.
                if (pos == RecyclerView.NO_POSITION) return;
                // displayItems is indexed by adapter position, so the click toggles the same
                // YearItem this row displays.
                YearItem year = (YearItem) displayItems.get(pos);
                year.setExpanded(!year.isExpanded());
                refreshData(); // 刷新数据
            });
        }

        void bind(YearItem year) {
            tvYear.setText(year.getYear());
            // Rotates the arrow 180 degrees when expanded and resets it to 0 otherwise, because
            // holders are reused across rows.
            ivArrow.setRotation(year.isExpanded() ? 180 : 0); // 箭头朝向
        }
    }

    // 月份 ViewHolder
    class MonthHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tvMonth;
        ImageView ivArrow;
        View container;

        MonthHeaderViewHolder(View itemView) {
            super(itemView);
            tvMonth = itemView.findViewById(R.id.tvMonth);
            ivArrow = itemView.findViewById(R.id.ivArrow);
            container = itemView.findViewById(R.id.container);
            itemView.setOnClickListener(v -> {
                // Walks backward to the nearest start marker, which flattenData places directly
                // before each header, so one step normally finds it. For example, a header at 5
                // finds its marker at 4. NO_POSITION is -1, so in that case the loop is skipped
                // and nothing toggles.
                int pos = getAdapterPosition();
                while (pos >= 0) {
                    if (displayItems.get(pos) instanceof MonthCardStartMarker) {
                        MonthItem month = ((MonthCardStartMarker) displayItems.get(pos)).month;
                        // Toggles the MonthItem held by the marker, which is the same object this
                        // header shows, so the next flatten adds or drops that month's records.
                        month.setExpanded(!month.isExpanded());
                        refreshData();
                        break;
                    }
                    pos--;
                }
            });
        }

        void bind(MonthItem month) {
            tvMonth.setText(month.getMonth());
            ivArrow.setRotation(month.isExpanded() ? 180 : 0);
        }
    }

    // 数据 ViewHolder
    class DataViewHolder extends RecyclerView.ViewHolder {
        TextView tvStatus, tvText, tvTime, tvStatusMsg;
        View tvDivider;
        LinearLayout layout;

        DataViewHolder(View itemView) {
            super(itemView);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvStatusMsg = itemView.findViewById(R.id.tvStatusMsg);
            tvText = itemView.findViewById(R.id.tvText);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvDivider = itemView.findViewById(R.id.tvDivider);
            layout = itemView.findViewById(R.id.tvSubtitleLayout);
        }

        /**
         * Rebuilds the label arrays from resources on every bind. The record's status fields
         * select entries by index.
         */
        void bind(HistoryDataItem data) {
            // 字符串资源数组定义
            final String[] timeTypeArray = {
                    context.getString(R.string.time_midnight),
                    context.getString(R.string.time_before_breakfast),
                    context.getString(R.string.time_after_breakfast),
                    context.getString(R.string.time_before_lunch),
                    context.getString(R.string.time_after_lunch),
                    context.getString(R.string.time_before_dinner),
                    context.getString(R.string.time_after_dinner),
                    context.getString(R.string.time_before_sleep)
            };

            final String[] eatingStatusArray = {
                    context.getString(R.string.rating_poor),
                    context.getString(R.string.rating_fair),
                    context.getString(R.string.rating_good),
                    context.getString(R.string.amount_excessive)
            };

            // The status index is used only for blood sugar (eight time-of-day labels, 0 to 7) and
            // sleep (four ratings, 0 to 3). Other types leave the subtitle empty. A status outside
            // those ranges throws ArrayIndexOutOfBoundsException.
            String eatingStatusType = "";
            if (data.getType() == HealthType.BLOOD_SUGAR) {
                eatingStatusType = timeTypeArray[data.getStatus()];
            } else if (data.getType() == HealthType.SLEEP) {
                eatingStatusType = eatingStatusArray[data.getStatus()];
            }

            final String[] statusMessageArray = {
                    context.getString(R.string.status_normal),
                    context.getString(R.string.status_high),
                    context.getString(R.string.status_low)
            };

            // A healthy status of 0 gets the accent color and any other value red. The same value
            // indexes statusMessageArray, so it must be 0, 1 or 2.
            int color = ContextCompat.getColor(context,
                    data.getHealthy_status() == 0 ? R.color.accent : R.color.red);

            // 绑定数据到视图
            tvText.setText(data.getText());
            tvStatus.setText(statusMessageArray[data.getHealthy_status()]);
            tvStatus.setTextColor(color);
            tvStatusMsg.setText(eatingStatusType);
            // Steps records hide the subtitle layout; every other type shows it.
            layout.setVisibility(data.getType() == HealthType.STEPS ? View.GONE : View.VISIBLE);
            tvTime.setText(data.getTime());

            // 处理分割线显示逻辑
            int position = getAdapterPosition();
            // Decided from the next entry in displayItems. For example, with records at 3 and 4
            // and an end marker at 5, row 3 shows a divider and row 4 does not.
            boolean showDivider = shouldShowDivider(position);
            tvDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        }

        /**
         * 判断是否应该显示分割线
         */
        private boolean shouldShowDivider(int currentPosition) {
            // 检查是否是最后一项
            if (currentPosition >= displayItems.size() - 1) {
                return false;
            }

            // 检查下一项是否为数据项
            Object nextItem = displayItems.get(currentPosition + 1);
            // The last record of a month is always followed by the month's end marker, so it never
            // gets a divider.
            if (!(nextItem instanceof HistoryDataItem)) {
                return false;
            }

            return true;
        }
    }

    // 月份卡片开始 ViewHolder
    class MonthStartViewHolder extends RecyclerView.ViewHolder {

        /**
         * Marker rows bind nothing and show only what item_month_start and item_month_end inflate.
         */
        MonthStartViewHolder(View itemView) {
            super(itemView);

        }

    }

    // 月份卡片结束 ViewHolder
    class MonthEndViewHolder extends RecyclerView.ViewHolder {
        MonthEndViewHolder(View itemView) {
            super(itemView);

        }
    }

    // 月份卡片开始标记类
    private static class MonthCardStartMarker {
        /**
         * Lets a header click reach its MonthItem, since the marker and the header are separate
         * entries in displayItems.
         */
        final MonthItem month;

        MonthCardStartMarker(MonthItem month) {
            this.month = month;
        }
    }

    // 月份卡片结束标记类
    private static class MonthCardEndMarker {

    }
}
