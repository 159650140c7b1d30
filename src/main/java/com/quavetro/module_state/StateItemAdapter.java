/*
 * A list adapter whose every row, whatever its view type, is a new StateItemView for the given
 * parent; list handling comes from BaseListAdapter.
 */
package com.quavetro.module_state;

import android.view.ViewGroup;

import com.quavetro.module_state.item.StateItemView;
import com.zy.core.adapter.BaseListAdapter;
import com.zy.core.customview.ItemView;

public class StateItemAdapter extends BaseListAdapter {
    @Override
    public ItemView createItemView(ViewGroup parent, int viewType) {
        return new StateItemView(parent);
    }
}
