/*
 * Supplies list items for a BaseListAdapter: whatever view type is passed in, createItemView
 * builds a GridSwitchItemView in the given parent.
 */
package com.quavetro.usercenter.user.adapter;

import android.view.ViewGroup;

import com.quavetro.usercenter.user.itemview.GridSwitchItemView;
import com.zy.core.adapter.BaseListAdapter;
import com.zy.core.customview.ItemView;

/**
 * 简易 item view 工厂
 */

public class GridSwitchItemViewFactory extends BaseListAdapter {
    @Override
    public ItemView createItemView(ViewGroup parentView, int type) {
        return new GridSwitchItemView(parentView);
    }
}
