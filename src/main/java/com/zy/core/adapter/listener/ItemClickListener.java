/*
 * Callback through which BaseListAdapter reports a tapped row's position and item.
 */
package com.zy.core.adapter.listener;

import com.zy.core.customview.ListItem;

public interface ItemClickListener {
    /**
     * 点击事件回调
     */
    void onItemClickListener(int position, ListItem item);


}
