/*
 * Wraps one ItemView as a RecyclerView row and forwards each bound item to it.
 */
package com.zy.core.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zy.core.customview.ItemView;
import com.zy.core.customview.ListItem;

/**
 * Holds one ItemView; customView is its root view.
 */
public class CustomViewHolder extends RecyclerView.ViewHolder {
    public final View customView;
    /**
     * Raw ItemView, so any ListItem reaches setData unchecked, and its type must match what the
     * view expects.
     */
    private final ItemView itemViewContract;

    public CustomViewHolder(ItemView itemView) {
        super(itemView.getView());
        this.itemViewContract = itemView;
        this.customView = itemView.getView();
    }

    public void bind(ListItem item) {
        itemViewContract.setData(item);
    }
}
