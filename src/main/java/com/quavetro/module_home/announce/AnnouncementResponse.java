/*
 * Gson shape of the carousel response. The serialized names fix the JSON keys, which mix
 * capitalised ("Data", "ID", "Title", "ImageUrl") and lower-case ("content", "createTime")
 * spelling, so each field must keep its exact annotation.
 */
package com.quavetro.module_home.announce;

import com.google.gson.annotations.SerializedName;
import com.zy.core.model.BaseResponse;

import java.util.List;

/**
 * 描述：主页公告栏
 */
public class AnnouncementResponse extends BaseResponse {
    @SerializedName("Data")
    public List<AnnouncementItem> data;

    public class AnnouncementItem {
        @SerializedName("ID")
        public String itemId;
        @SerializedName("Title")
        public String title;
        @SerializedName("content")
        public String content;
        @SerializedName("createTime")
        public String createTime;
        @SerializedName("ImageUrl")
        public String imageUrl;
    }
}
