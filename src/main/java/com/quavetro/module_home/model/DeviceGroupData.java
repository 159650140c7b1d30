/*
 * List row that adds only a title string to ListItem.
 */
package com.quavetro.module_home.model;

import com.zy.core.customview.ListItem;

public class DeviceGroupData extends ListItem {
    public String title;
}
