/*
 * Gson model of a common response envelope. Each field is read from the JSON key named in its
 * SerializedName, and Expose keeps the field when Gson excludes unannotated ones.
 */
package com.zy.core.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    /**
     * A boxed Integer, so an absent Code stays null rather than 0.
     */
    @SerializedName("Code")
    @Expose
    public Integer code;

    @SerializedName("Message")
    @Expose
    public String message;

    @SerializedName("Status")
    @Expose
    public boolean status;

    @SerializedName("success")
    @Expose
    public String success;

    @SerializedName("timestamp")
    @Expose
    public String timestamp;

    @Override
    public String toString() {
        // Leaves out status.
        return "BaseResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", success='" + success + '\'' +
                ", timestamp='" + timestamp + '\'' +
                '}';
    }
}
