/*
 * Gson model of a check reply whose Data object carries a status string and a message string, both
 * under capitalized JSON keys.
 */
package com.quavetro.module_home.data;

import com.google.gson.annotations.SerializedName;
import com.zy.core.model.BaseResponse;

public class CheckResponse extends BaseResponse {
    public static class CheckData {
        @SerializedName("CheckStatus")
        public String checkStatus;
        @SerializedName("CheckMessage")
        public String checkMessage;
    }
    @SerializedName("Data")
    public CheckData data;
}
