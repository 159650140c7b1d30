/*
 * Stand-in for XHttp2's XHttp (com.xuexiang.xhttp2.XHttp, not served), written from the app's calls in
 * UpdateInitializer: the one HTTP client with its application, log tag and timeout.
 */
package com.xuexiang.xhttp2;

import android.app.Application;

public final class XHttp {
    private static XHttp sInstance;

    Application mContext;
    String mLogTag;
    private long mTimeout;

    public static synchronized XHttp getInstance() {
        if (sInstance == null) {
            sInstance = new XHttp();
        }
        return sInstance;
    }

    /** Connect, read and write timeout in milliseconds. */
    public XHttp setTimeout(long timeout) {
        mTimeout = timeout;
        return this;
    }
}
