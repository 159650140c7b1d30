/*
 * Gson model for a paged device reply. Data holds a Total count and a List of device records, and
 * each field is mapped from the JSON key named in its SerializedName.
 */
package com.quavetro.module_home.data;

import com.google.gson.annotations.SerializedName;
import com.zy.core.model.BaseResponse;

import java.util.List;

public class DeviceListResponse extends BaseResponse {
    /**
     * String fields stay null when their key is missing, and the double fields stay 0.0.
     */
    public static class DeviceRecord {
        @SerializedName("ID")
        public String deviceRecordId;
        @SerializedName("DetectDeviceID")
        public String detectDeviceId;
        @SerializedName("DetectDeviceName")
        public String detectDeviceName;
        @SerializedName("BelongSiteID")
        public String belongSiteId;
        @SerializedName("TaskID")
        public String taskId;
        @SerializedName("DetectStatus")
        public String detectStatus;
        @SerializedName("DetectTime")
        public String detectTime;
        @SerializedName("Remark")
        public String remark;
        @SerializedName("EntityId")
        public String entityId;
        @SerializedName("address")
        public String address;
        @SerializedName("DeviceTypeName")
        public String deviceTypeName;
        /**
         * DeviceLatX, DeviceLatY, lat and lon arrive as four separate keys, so both coordinate
         * pairs are kept.
         */
        @SerializedName("DeviceLatX")
        public double deviceLatX;
        @SerializedName("DeviceLatY")
        public double deviceLatY;
        @SerializedName("lat")
        public double lat;
        @SerializedName("lon")
        public double lon;
    }

    /**
     * Total and List arrive separately, so total need not equal records.size(). records is null
     * when "List" is absent.
     */
    public static class DeviceRecordPage {
        /**
         * Stays 0 when Total is absent.
         */
        @SerializedName("Total")
        public int total;
        @SerializedName("List")
        public List<DeviceRecord> records;
    }

    /**
     * Null when the reply has no Data key.
     */
    @SerializedName("Data")
    public DeviceRecordPage data;
}
