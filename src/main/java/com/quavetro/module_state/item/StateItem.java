package com.quavetro.module_state.item;

import com.zy.core.customview.ListItem;

/**
 * 列表item的data model
 */
public class StateItem extends ListItem {
}
