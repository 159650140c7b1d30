/*
 * Gson model of the user profile reply, adding String fields with lowercase JSON keys to
 * BaseResponse. UserMainBindingImpl reads name and headPic from it for the profile screen.
 */
package com.quavetro.usercenter.bean;

import com.google.gson.annotations.SerializedName;
import com.zy.core.model.BaseResponse;

public class UserInfo extends BaseResponse {

    @SerializedName("mobile")
    public String mobile;
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("headPic")
    public String headPic;
    @SerializedName("realname")
    public String realname;
    @SerializedName("roleLevel")
    public String roleLevel;
    @SerializedName("mine")
    public String mine;
    @SerializedName("processed")
    public String processed;
    @SerializedName("unprocessed")
    public String unprocessed;
    @SerializedName("createTime")
    public String createTime;

}
