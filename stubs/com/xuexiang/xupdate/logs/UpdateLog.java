/*
 * Stand-in for XUpdate's UpdateLog (com.xuexiang.xupdate.logs.UpdateLog, not served), written from the
 * app's calls in UpdateInitializer: debug logging under a tag, off until a tag is set.
 */
package com.xuexiang.xupdate.logs;

import android.text.TextUtils;
import android.util.Log;

public final class UpdateLog {
    private static String sTag = "";

    private UpdateLog() {
    }

    /** Turns debug logging on under the given tag; an empty tag turns it off. */
    public static void debug(String tag) {
        sTag = tag == null ? "" : tag;
    }

    public static void d(String msg) {
        if (!TextUtils.isEmpty(sTag)) {
            Log.d(sTag, msg);
        }
    }
}
