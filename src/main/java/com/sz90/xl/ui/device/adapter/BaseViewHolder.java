/*
 * Abstract view holder whose subclasses fill their own views from an untyped object through bind.
 */
package com.sz90.xl.ui.device.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bind(Object data);
}
