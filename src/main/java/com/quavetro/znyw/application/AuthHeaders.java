/*
 * Holds the request header map whose Authorization value is "Bearer " followed by a token. The
 * constructor reads the stored user token, and updateToken overwrites that same entry in the same
 * map.
 */
package com.quavetro.znyw.application;

import com.zy.core.util.UserPreferences;

import java.util.HashMap;

/**
 * Authorization 请求头
 */

public class AuthHeaders {

    private HashMap<String, String> headers;

    public AuthHeaders() {
        headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + UserPreferences.getInstance().getUserToken());
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }


    public void updateToken(String token) {
        if(headers == null){
            headers = new HashMap<>();
        }
        headers.put("Authorization", "Bearer " + token);
    }
}
