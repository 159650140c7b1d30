/*
 * Gson model for a response whose "Data" object carries an access token, made Parcelable so it can
 * be put in a Parcel; CREATOR rebuilds instances through the protected Parcel constructor.
 */
package com.zy.core.token;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zy.core.model.BaseResponse;

public class BaseUserInfoBean extends BaseResponse implements Parcelable {

    @SerializedName("Data")
    public TokenInfo data;

    public class TokenInfo{
        @SerializedName("access_token")
        public String accessToken;
    }

    protected BaseUserInfoBean() {
    }

    protected BaseUserInfoBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Creator is used raw, so its methods return Object and Object[], though the array it builds
     * is still a BaseUserInfoBean[].
     */
    public static final Creator<BaseUserInfoBean> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new BaseUserInfoBean(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new BaseUserInfoBean[size];
        }
    };
}
