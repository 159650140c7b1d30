/*
 * Configures the XHttp client and the XUpdate manager once for the app. It sets the network
 * timeout and the versionCode and appKey request params, and it registers UpdateErrorHandler for
 * failures. It turns off silent APK install and finally calls XUpdate.init. The debug log lines in
 * between only record text and change no settings.
 */
package com.zy.base_update;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.XHttpSDK;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.logs.UpdateLog;
import com.xuexiang.xupdate.utils.ApkInstallUtils;
import com.zy.base_update.http.UpdateHttpService;

public class UpdateInitializer {

    public static void initUpdate(Application application, String appKey, Context context) {
        XHttpSDK.init(application);
        XHttpSDK.debug("XHttp");
        // Sets the global XHttp request timeout to 20000L.
        XHttp.getInstance().setTimeout(20000L);

        XUpdate updateManager = XUpdate.get();
        UpdateLog.debug("[XUpdate]");

        //设置全局是否只在wifi下进行版本更新检查
        UpdateLog.d("\u8bbe\u7f6e\u5168\u5c40\u662f\u5426\u53ea\u5728wifi\u4e0b\u8fdb\u884c\u7248\u672c\u66f4\u65b0\u68c0\u67e5:false");

        //设置全局是否使用Get请求
        UpdateLog.d("\u8bbe\u7f6e\u5168\u5c40\u662f\u5426\u4f7f\u7528\u7684\u662fGet\u8bf7\u6c42:true");

        //设置全局是否是自动版本更新模式
        UpdateLog.d("\u8bbe\u7f6e\u5168\u5c40\u662f\u5426\u662f\u81ea\u52a8\u7248\u672c\u66f4\u65b0\u6a21\u5f0f:false");

        // Stays null if the package lookup throws, and the fallback below then applies.
        PackageInfo pi = null;
        try {
            pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Uses -1 as the version code when package info could not be read. For example, a
        // NameNotFoundException leads to a versionCode param of -1.
        int versionCode = pi != null ? pi.versionCode : -1;

        // These params are attached to the update check request on the shared XUpdate instance.
        updateManager.param("versionCode", versionCode);             //设置版本更新请求的版本号
        updateManager.param("appKey", appKey);                     //设置版本更新请求的appKey

        //设置版本更新出错的监听
        updateManager.setOnUpdateFailureListener(new UpdateErrorHandler());

        //设置全局是否使用的是Get请求
        UpdateLog.d("\u8bbe\u7f6e\u5168\u5c40\u662f\u5426\u4f7f\u7528\u7684\u662fGet\u8bf7\u6c42:true");
        // Turns off silent installation, so APK installs go through the normal install flow.
        ApkInstallUtils.setSupportSilentInstall(false);

        //使用全局自定义的版本更新服务
        UpdateLog.d("\u8bbe\u7f6e\u5168\u5c40\u66f4\u65b0\u7f51\u7edc\u8bf7\u6c42\u670d\u52a1:"
                + UpdateHttpService.class.getCanonicalName());
        // Runs last, so every param and listener set above is already in place when the manager is
        // initialised.
        updateManager.init(application);
    }
}
