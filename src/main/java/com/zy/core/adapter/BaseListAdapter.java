/*
 * Abstract RecyclerView adapter over a list of ListItem. Subclasses supply each row's ItemView
 * through createItemView; onCreateViewHolder wraps it in a CustomViewHolder, and onBindViewHolder
 * later binds that holder to the item at its position. The list is filled through setItems,
 * replaceItems or addItems, and each of them notifies RecyclerView of the change. One optional
 * ItemClickListener receives the row taps wired up in bindItem.
 */
package com.zy.core.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zy.core.adapter.listener.ItemClickListener;
import com.zy.core.customview.ItemView;
import com.zy.core.customview.ListItem;
import com.zy.core.viewholder.CustomViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ListItem> items = new ArrayList<>();
    private ItemClickListener itemClickListener;

    @Override
    public int getItemCount() {
        // A null backing list, for example after setItems(null), counts as zero rows instead of
        // failing.
        if (null != items && items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CustomViewHolder instances.
        bindItem((CustomViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CustomViewHolder viewHolder =
                new CustomViewHolder(createItemView(parent, viewType));
        return viewHolder;
    }

    public void addItems(List<ListItem> addItems) {
        if (null == this.items) {
            this.items = new ArrayList<>();
        }
        // The inserted range starts at the old end: with 3 items and 2 added, rows 3 and 4 are
        // reported as inserted.
        int positionStart = items.size();
        this.items.addAll(items.size(), addItems);
        notifyItemRangeInserted(positionStart, addItems.size());
    }

    public abstract ItemView createItemView(ViewGroup parent, int viewType);

    public ListItem getItem(int position) {
        if (null != items) {
            // A position at or past the end returns null instead of throwing.
            if (items.size() > position) {
                return this.items.get(position);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public void bindItem(CustomViewHolder holder, int position) {
        holder.bind(items.get(position));
        // A new listener is set on every bind, so a recycled row view reports the position it was
        // most recently bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemClickListener) {
                    itemClickListener.onItemClickListener(position, items.get(position));
                }
            }
        });
    }

    /**
     * Lets subclasses send taps from inner views through the same listener; it does nothing when
     * no listener is set.
     */
    protected void dispatchItemClick(int position, ListItem item) {
        if (null != itemClickListener) {
            itemClickListener.onItemClickListener(position, item);
        }
    }

    public void setItems(List<ListItem> items) {
        if (null == this.items) {
            this.items = new ArrayList<>();
        }
        // The caller's list becomes the backing list itself, so later edits to it appear once a
        // notify call follows.
        this.items = items;
        notifyDataSetChanged();
    }


    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void replaceItems(List<ListItem> items) {
        if (null == this.items) {
            this.items = new ArrayList<>();
        }
        // The old backing list is emptied before the passed one replaces it, unless it is that
        // same list.
        if (this.items != items) {
            this.items.clear();
        }
        this.items = items;
        notifyDataSetChanged();
    }
}
