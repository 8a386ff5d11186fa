// Stand-in for XPopup (not served by the registry): the builder calls the app makes, shown as plain
// AlertDialogs that call the app's listeners.
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        /** The view an attach list opens at. */
        public Builder atView(View view) {
            atView = view;
            return this;
        }

        /** Title, message and two buttons; the cancel button is left out when isHideCancel. */
        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                       CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                       OnCancelListener cancelListener, boolean isHideCancel) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(content)
                    .setPositiveButton(confirmBtnText, (dialog, which) -> {
                        if (confirmListener != null) confirmListener.onConfirm();
                    });
            if (!isHideCancel) {
                builder.setNegativeButton(cancelBtnText, (dialog, which) -> {
                    if (cancelListener != null) cancelListener.onCancel();
                });
            }
            return new BasePopupView(builder.create());
        }

        /** A list with a title at the bottom of the screen. */
        public BasePopupView asBottomList(CharSequence title, String[] data, OnSelectListener selectListener) {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setItems(data, (d, which) -> selectListener.onSelect(which, data[which]))
                    .create();
            if (dialog.getWindow() != null) dialog.getWindow().setGravity(Gravity.BOTTOM);
            return new BasePopupView(dialog);
        }

        /** A list of items with icons, opened by the atView view. */
        public BasePopupView asAttachList(String[] data, int[] iconIds, OnSelectListener selectListener) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, data) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView view = (TextView) super.getView(position, convertView, parent);
                    if (iconIds != null && position < iconIds.length) {
                        view.setCompoundDrawablesRelativeWithIntrinsicBounds(iconIds[position], 0, 0, 0);
                        view.setCompoundDrawablePadding(view.getPaddingStart());
                    }
                    return view;
                }
            };
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setAdapter(adapter, (d, which) -> selectListener.onSelect(which, data[which]))
                    .create();
            if (atView != null && dialog.getWindow() != null) {
                // Opens just below the view, as an attached list does.
                int[] location = new int[2];
                atView.getLocationOnScreen(location);
                dialog.getWindow().setGravity(Gravity.TOP | Gravity.START);
                dialog.getWindow().getAttributes().x = location[0];
                dialog.getWindow().getAttributes().y = location[1] + atView.getHeight();
            }
            return new BasePopupView(dialog);
        }
    }
}
