/*
 * Stand-in for XHttp2's XHttpSDK (com.xuexiang.xhttp2.XHttpSDK, not served), written from the app's
 * calls in UpdateInitializer: the HTTP client's global set-up with the application and a debug tag.
 */
package com.xuexiang.xhttp2;

import android.app.Application;

public final class XHttpSDK {
    private XHttpSDK() {
    }

    public static void init(Application application) {
        XHttp.getInstance().mContext = application;
    }

    /** Logs the client's requests under the given tag. */
    public static void debug(String tag) {
        XHttp.getInstance().mLogTag = tag;
    }
}
