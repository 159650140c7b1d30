/*
 * Plain row data for one message; the models fill these public fields and item bindings read them
 * directly.
 */
package com.quavetro.module_home.item;

import com.zy.core.customview.ListItem;

public class MessageItemData  extends ListItem {

    public String id;
    public String deviceName; // 设备名称
    public String line; // 线路
    public double longitude; // 经度
    public double latitude; //纬度
    public String time; // 检测时间
    public String type;  // 设备类型
}
