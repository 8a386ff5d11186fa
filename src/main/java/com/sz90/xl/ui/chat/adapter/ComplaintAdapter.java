/*
 * Shows complaint reason strings in an AdapterView and draws a check icon beside each position
 * marked as checked. Check state lives in a SparseBooleanArray keyed by position, separate from
 * the items. Every change calls notifyDataSetChanged so that visible rows redraw their icons.
 */
package com.sz90.xl.ui.chat.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sz90.xl.R;

import java.util.List;

public class ComplaintAdapter extends ArrayAdapter<String> {
    private final LayoutInflater inflater;
    private final SparseBooleanArray checkedItems = new SparseBooleanArray();

    public ComplaintAdapter(Context context, List<String> items) {
        // Resource 0 is passed because getView inflates item_complaint itself.
        super(context, 0, items);
        this.inflater = LayoutInflater.from(context);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_complaint, parent, false);
        }

        String item = getItem(position);
        TextView textView = convertView.findViewById(R.id.textView);
        ImageView checkedImageView = convertView.findViewById(R.id.checkedImageView);

        textView.setText(item);

        // 根据选中状态显示或隐藏图标
        checkedImageView.setVisibility(checkedItems.get(position, false) ? View.VISIBLE : View.GONE);

        return convertView;
    }

    public void setItemChecked(int position, boolean checked) {
        // Does not clear other positions, so several can be marked unless the caller calls
        // clearAllChecked first.
        checkedItems.put(position, checked);
        notifyDataSetChanged();
    }

    public void clearAllChecked() {
        checkedItems.clear();
        notifyDataSetChanged();
    }

    public int getCheckedItemPosition() {
        // SparseBooleanArray keeps its keys in ascending order, so this returns the lowest checked
        // position. Entries set to false are skipped.
        for (int i = 0; i < checkedItems.size(); i++) {
            if (checkedItems.valueAt(i)) {
                return checkedItems.keyAt(i);
            }
        }
        return -1; // 没有选中的项
    }
}
