/*
 * Gson model of the token reply: its "Data" object holds the access token and its type, the user
 * id, a status flag and expires_in.
 */
package com.zy.core.token;

import com.google.gson.annotations.SerializedName;
import com.zy.core.model.BaseResponse;

public class TokenResponse extends BaseResponse {


    @SerializedName("Data")
    public TokenData data;

    public static class TokenData {
        @SerializedName("access_token")
        public String accessToken;

        @SerializedName("token_type")
        public String tokenType;

        @SerializedName("userid")
        public String userId;

        @SerializedName("status")
        public boolean status;

        /**
         * Left at 0 when the key is absent.
         */
        @SerializedName("expires_in")
        public long expiresIn;
    }
}
