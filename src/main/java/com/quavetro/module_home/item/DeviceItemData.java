package com.quavetro.module_home.item;

import com.zy.core.customview.ListItem;

public class DeviceItemData extends ListItem {
    public String name;
    /**
     * Online and offline device counts of the group.
     */
    public int onlineNum;
    public int offlineNum;
}
