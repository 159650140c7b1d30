package com.quavetro.usercenter;

import com.base.network.api.TokenApiClient;
import com.quavetro.usercenter.api.SiteApiClient;
import com.sun.net.httpserver.HttpServer;
import com.zy.core.prefs.CommonDataPreference;

import java.lang.reflect.Field;

import apiserver.ApiServer;

/**
 * What the user centre's tests share: privacy consent given, and the API clients pointed at the
 * stand-in server.
 */
public final class UserCentreTestSetup {

    public static HttpServer start() throws Exception {
        CommonDataPreference.getInstance().setPrivacyAccepted(true);
        HttpServer server = ApiServer.start(0);
        pointAt("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }

    /** Sets both address settings and drops the clients made for an earlier address. */
    public static void pointAt(String url) throws Exception {
        System.setProperty("znyw.api.url", url);
        System.setProperty("znyw.site.url", url);
        for (Class<?> client : new Class<?>[] {SiteApiClient.class, TokenApiClient.class}) {
            Field instance = client.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }
}
