/*
 * Plain data holder that Gson fills from a JSON record: each public String field is bound to a
 * capitalized key through its SerializedName annotation, and a key missing from the JSON leaves
 * its field null.
 */
package com.quavetro.mqtt.model;

import com.google.gson.annotations.SerializedName;

/**
 * 设备信息
 */
public class DetectRecord {

    @SerializedName("ID")
    public String id;
    @SerializedName("DetectDeviceID")
    public String detectDeviceId;
    @SerializedName("DetectStatus")
    public String detectStatus;
    @SerializedName("BelongSiteID")
    public String belongSiteId;
    /**
     * The only field read by MqttMessageImpl, which shows it as the notification text.
     */
    @SerializedName("DetectDeviceName")
    public String detectDeviceName;
    @SerializedName("Remark")
    public String remark;
    @SerializedName("DetectTime")
    public String detectTime;
    @SerializedName("TaskID")
    public String taskId;
    @SerializedName("EntityId")
    public String entityId;
}
