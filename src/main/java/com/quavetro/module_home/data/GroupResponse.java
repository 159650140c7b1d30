/*
 * Gson model of a device group reply: Data is a list of groups, each with a name, a total number,
 * and online and offline counts.
 */
package com.quavetro.module_home.data;

import com.google.gson.annotations.SerializedName;
import com.zy.core.model.BaseResponse;

import java.util.List;

public class GroupResponse extends BaseResponse {
    public static class DeviceGroup {
        @SerializedName("GroupName")
        public String groupName;
        @SerializedName("Num")
        public int num;
        @SerializedName("onlineNum")
        public int onlineNum;
        @SerializedName("offlineNum")
        public int offlineNum;
    }

    @SerializedName("Data")
    public List<DeviceGroup> data;
}
