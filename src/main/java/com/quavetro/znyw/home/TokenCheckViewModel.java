/*
 * Posts the stored user token as a payload when it is non-empty; a null or empty token posts a
 * null message instead.
 */
package com.quavetro.znyw.home;

import android.text.TextUtils;

import com.zy.core.event.EventSource;
import com.zy.core.util.UserPreferences;

public class TokenCheckViewModel extends EventSource {

    public void checkLoginState() {
        if (!TextUtils.isEmpty(UserPreferences.getInstance().getUserToken())) {
            postPayload(UserPreferences.getInstance().getUserToken());
        } else {
            postMessage(null);
        }
    }

    @Override
    protected void onRelease() {

    }
}
