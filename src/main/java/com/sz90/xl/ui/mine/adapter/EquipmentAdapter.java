/*
 * Fills rows of item_equipment with an image and a name for each ActionItem and passes row taps to
 * a listener. The list arrives through setData, which swaps the reference and redraws every row;
 * until then getItemCount reports zero, so no row is bound. While binding, convertToHex turns the
 * item's "r,g,b" colour strings into "#RRGGBB" strings. Whether any survive decides between a
 * circle-cropped icon on an oval gradient and a plain image. The click listener may be set before
 * or after the data, since each row reads it only when tapped.
 */
package com.sz90.xl.ui.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import com.sz90.xl.bean.ActionItem;

import java.util.ArrayList;
import java.util.List;

public class EquipmentAdapter extends RecyclerView.Adapter<EquipmentAdapter.ViewHolder> {

    /**
     * Used for every Glide load in onBindViewHolder and kept for the adapter's whole life.
     */
    private Context context;
    /**
     * Held by reference, not copied, so it is the caller's list; it stays null until setData is
     * called.
     */
    private List<ActionItem> items;
    /**
     * May stay null, in which case taps do nothing; it is read when a row is tapped, not when it
     * is bound.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public EquipmentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Because the list is not copied, later edits the caller makes to it show up only after
     * another notify; notifyDataSetChanged rebinds every visible row.
     */
    public void setData(List<ActionItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // the row's layout params are built for it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_equipment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only reached when items is non-null, since getItemCount returns 0 otherwise.
        ActionItem data = items.get(position);
        List<String> color = data.getBg_color();

        // With colours, the icon is circle-cropped over an oval gradient running from the first
        // converted colour at the top to the last at the bottom (one colour fills it). Without a
        // colour that converts, the image loads uncropped on no background.
        List<String> hexColor = convertToHex(color);
        if (!hexColor.isEmpty()) {
            // Only the two ends are used: "#FF0000", "#00FF00", "#0000FF" give a red-to-blue fill,
            // and the green is dropped.
            int startColor = Color.parseColor(hexColor.get(0));
            int endColor = Color.parseColor(hexColor.get(hexColor.size() - 1));
            int[] colors = {startColor, endColor};

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.OVAL);
            gradientDrawable.setColors(colors);
            gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);

            holder.imageView.setBackground(gradientDrawable);
            Glide.with(context).load(data.getImage()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.imageView);

        } else {
            // Rows are recycled, so the background must be cleared here, or a row once bound to a
            // coloured item would keep that item's gradient.
            holder.imageView.setBackground(null);
            // No transform is applied, so this load does not carry over the circle crop set by an
            // earlier bind of the same view.
            Glide.with(context).load(data.getImage()).into(holder.imageView);
        }


        holder.textView.setText(data.getName());

        // The lambda keeps the position and item from this bind; after setData every row is bound
        // again, so they match the new list.
        holder.mainLinearLayout.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, data);
            }
        });
    }

    /**
     * Each entry is split on commas. Only entries with exactly three parts, each an integer after
     * trimming, produce output; the rest are dropped. The result can therefore be shorter than the
     * input, and it is empty for an empty list. Example: "255, 8 ,0" becomes "#FF0800".
     */
    public static List<String> convertToHex(List<String> colorList) {
        List<String> hexColors = new ArrayList<>();

        for (String colorString : colorList) {
            String[] rgbArray = colorString.split(",");
            // Entries such as "255,0" or "255,0,0,128" fail this check and add nothing.
            if (rgbArray.length == 3) {
                try {
                    int red = Integer.parseInt(rgbArray[0].trim());
                    int green = Integer.parseInt(rgbArray[1].trim());
                    int blue = Integer.parseInt(rgbArray[2].trim());

                    // 转换为十六进制字符串，并确保每个颜色分量两位数
                    String hexColor = String.format("#%s%s%s",
                            Integer.toHexString(red).toUpperCase().length() == 1 ? "0" + Integer.toHexString(red).toUpperCase() : Integer.toHexString(red).toUpperCase(),
                            Integer.toHexString(green).toUpperCase().length() == 1 ? "0" + Integer.toHexString(green).toUpperCase() : Integer.toHexString(green).toUpperCase(),
                            Integer.toHexString(blue).toUpperCase().length() == 1 ? "0" + Integer.toHexString(blue).toUpperCase() : Integer.toHexString(blue).toUpperCase());

                    hexColors.add(hexColor);
                } catch (NumberFormatException e) {
                    // A bad entry is only logged; the loop goes on with the next entry.
                    e.printStackTrace();
                }
            }
        }

        return hexColors;
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        return items.size();
    }

    /**
     * Looks up the three views once per inflated row, so binding does not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mainLinearLayout;
        ImageView imageView;
        TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mainLinearLayout = itemView.findViewById(R.id.mainLinearLayout);
            imageView = itemView.findViewById(R.id.imageView);
            textView = itemView.findViewById(R.id.nameView);
        }
    }

    /**
     * Receives the position captured when the row was bound and the item at that position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, ActionItem item);
    }

}
