package com.zy.core.util;

import android.util.Log;

/**
 * The app's log switch: info lines go to logcat while enabled.
 */
public class Logger {
    private static boolean enabled = true;

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public static void info(String tag, String msg) {
        if (enabled) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
