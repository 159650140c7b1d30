/*
 * Stand-in for XUpdate's ApkInstallUtils (com.xuexiang.xupdate.utils, not served), written from the
 * app's call in UpdateInitializer: whether an update APK may be installed silently.
 */
package com.xuexiang.xupdate.utils;

public final class ApkInstallUtils {
    private static boolean sSupportSilentInstall = true;

    private ApkInstallUtils() {
    }

    public static void setSupportSilentInstall(boolean supportSilentInstall) {
        sSupportSilentInstall = supportSilentInstall;
    }
}
