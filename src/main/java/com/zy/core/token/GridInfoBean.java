/*
 * Gson model of one grid record, built on ListItem. Every field is a String, so values such as
 * coordinates, order id and dates reach callers as text.
 */
package com.zy.core.token;

import com.google.gson.annotations.SerializedName;
import com.zy.core.customview.ListItem;

public class GridInfoBean extends ListItem {

    @SerializedName("id")
    public String gridId;

    @SerializedName("")
    public String gridCode;

    @SerializedName("")
    public String gridName;

    /**
     * Keys keep the server's mixed casing exactly, as in "modeL_ID"; Gson matches names
     * case-sensitively, so changing the case breaks the mapping.
     */
    @SerializedName("modeL_ID")
    public String modelId;

    @SerializedName("parenT_GRID_ID")
    public String parentGridId;

    @SerializedName("")
    public String gridAddress;

    @SerializedName("griD_INITIALS")
    public String  gridInitials;

    /**
     * Kept as text; Double.parseDouble turns it into a number but throws on null or non-numeric
     * input.
     */
    @SerializedName("latitude")
    public String latitude;

    @SerializedName("longitude")
    public String longitude;

    @SerializedName("")
    public String gridOwner;

    @SerializedName("griD_MANAGER_NAME")
    public String gridManagerName;

    @SerializedName("dutY_TELNUM")
    public String dutyTelnum;

    /**
     * Being a String, sorting on it is lexicographic: "10" comes before "9".
     */
    @SerializedName("ordeR_ID")
    public String orderId;

    @SerializedName("")
    public String gridRemark;

    @SerializedName("status")
    public String status;

    @SerializedName("creatE_DATE")
    public String createDate;

    @SerializedName("updatE_USER")
    public String updateUser;

    @SerializedName("")
    public String gridSource;

    @SerializedName("")
    public String gridArea;

    @SerializedName("")
    public String gridType;

    @SerializedName("")
    public String gridLevel;

    @SerializedName("infO_ORG_CODE")
    public String orgCode;

    @SerializedName("griD_STATUS")
    public String gridStatus;

    @SerializedName("regioN_TYPE")
    public String regionType;

    @SerializedName("griD_PROPERTY")
    public String gridProperty;

    @SerializedName("")
    public String gridNote;

    @SerializedName("")
    public String gridCategory;
}
