package com.quavetro.usercenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.network.api.TokenApiClient;
import com.kingja.loadsir.core.LoadSir;
import com.quavetro.usercenter.api.SiteApiClient;
import com.sun.net.httpserver.HttpServer;
import com.zy.core.prefs.BasePreferenceStore;
import com.zy.core.prefs.CommonDataPreference;
import com.zy.core.state.EmptyState;
import com.zy.core.state.ErrorState;
import com.zy.core.state.LoadMoreLoadingState;
import com.zy.core.state.LoadingState;
import com.zy.core.state.LoginLoadingState;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * What the user centre's tests share: the part of the app's start that it rests on (as
 * SnyhApplication does it: preferences, ARouter, LoadSir's states, privacy consent given), and the
 * API clients pointed at the stand-in server.
 */
public final class UserCentreTestSetup {

    public static HttpServer start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BasePreferenceStore.setApplication(app);
        CommonDataPreference.getInstance().setPrivacyAccepted(true);
        ARouter.init(app);
        ARouter.openLog();
        LoadSir.beginBuilder().addCallback(new ErrorState()).addCallback(new EmptyState())
                .addCallback(new LoadingState()).addCallback(new LoginLoadingState())
                .addCallback(new LoadMoreLoadingState()).setDefaultCallback(LoadingState.class).commit();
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

    /** Runs the main looper until the condition holds: requests answer on RxJava's io thread. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
