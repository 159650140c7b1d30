package com.quavetro.module_home.item;

import com.zy.core.customview.ListItem;

public class DeviceItemData extends ListItem {
    public String name;
    /**
     * type holds the online count and status the offline count.
     */
    public int type;
    public int status;
}
