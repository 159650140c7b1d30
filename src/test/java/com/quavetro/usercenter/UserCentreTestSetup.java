package com.quavetro.usercenter;

import com.quavetro.znyw.Host;
import com.sun.net.httpserver.HttpServer;
import com.zy.core.prefs.CommonDataPreference;

import apiserver.ApiServer;

/**
 * What the user centre's tests share: privacy consent given, and the app pointed at the API stand-in.
 */
public final class UserCentreTestSetup {

    public static HttpServer start() throws Exception {
        CommonDataPreference.getInstance().setPrivacyAccepted(true);
        HttpServer server = ApiServer.start(0);
        Host.pointAt("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }
}
