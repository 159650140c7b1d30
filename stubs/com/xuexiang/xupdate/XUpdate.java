/*
 * Stand-in for XUpdate's entry point (com.xuexiang.xupdate.XUpdate, not served), written from the
 * app's calls in UpdateInitializer: the global set-up of the update manager with its common request
 * parameters and failure listener.
 */
package com.xuexiang.xupdate;

import android.app.Application;

import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.logs.UpdateLog;

import java.util.LinkedHashMap;
import java.util.Map;

public class XUpdate {
    private static XUpdate sInstance;

    private final Map<String, Object> mParams = new LinkedHashMap<>();
    private OnUpdateFailureListener mOnUpdateFailureListener;

    public static synchronized XUpdate get() {
        if (sInstance == null) {
            sInstance = new XUpdate();
        }
        return sInstance;
    }

    /** A parameter sent with every update request. */
    public XUpdate param(String key, Object value) {
        UpdateLog.d("common request param " + key + "=" + value);
        mParams.put(key, value);
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        mOnUpdateFailureListener = listener;
        return this;
    }

    public void init(Application application) {
        UpdateLog.d("initialised, params " + mParams);
    }
}
