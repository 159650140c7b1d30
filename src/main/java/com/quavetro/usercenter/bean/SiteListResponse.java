/*
 * Gson model of the site list reply: the common BaseResponse fields plus a "Data" array of Site
 * entries, each of which a picker can display.
 */
package com.quavetro.usercenter.bean;

import com.google.gson.annotations.SerializedName;
import com.zy.core.model.BaseResponse;

import java.util.List;

public class SiteListResponse extends BaseResponse {

    /**
     * Null when the reply has no "Data" key.
     */
    @SerializedName("Data")
    public List<Site> sites;

    /**
     * Each field maps a capitalized JSON key, and every value, ids and times included, is kept as
     * a String.
     */
    public static class Site implements com.contrarywind.interfaces.IPickerViewData{
        @SerializedName("ID")
        public String id;
        @SerializedName("SiteName")
        public String siteName;
        @SerializedName("SiteAddress")
        public String siteAddress;
        @SerializedName("AreaID")
        public String areaId;
        @SerializedName("ProjectName")
        public String projectName;
        @SerializedName("InsertUser")
        public String insertUser;
        @SerializedName("InsertTime")
        public String insertTime;
        @SerializedName("UpdateUser")
        public String updateUser;
        @SerializedName("UpdateTime")
        public String updateTime;
        @SerializedName("Remark")
        public String remark;
        @SerializedName("AreaName")
        public String areaName;
        @SerializedName("Status")
        public String status;
        @SerializedName("EntityId")
        public String entityId;


        @Override
        public String getPickerViewText() {
            return siteName;
        }
    }
}
