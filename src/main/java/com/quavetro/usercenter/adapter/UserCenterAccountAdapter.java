/*
 * List adapter that builds every row, whatever the view type, as a UserCenterAccountItemView
 * inside the given parent.
 */
package com.quavetro.usercenter.adapter;

import android.view.ViewGroup;

import com.quavetro.usercenter.itemview.UserCenterAccountItemView;
import com.zy.core.adapter.BaseListAdapter;
import com.zy.core.customview.ItemView;

public class UserCenterAccountAdapter extends BaseListAdapter {
    @Override
    public ItemView createItemView(ViewGroup parent, int viewType) {
        return new UserCenterAccountItemView(parent);
    }
}
