package com.quavetro.znyw;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.base.network.api.TokenApiClient;
import com.quavetro.aidl.backendservice.BinderPoolManager;
import com.quavetro.module_home.api.HomeApi;
import com.quavetro.usercenter.api.SiteApiClient;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** What tests need of the host: waiting for other threads, the API settings, a new process per start. */
public final class Host {

    /** Waits for work of other threads (network, broker), running the main looper meanwhile. */
    public static void until(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Points the API address settings at url and drops the API clients made for an earlier one. */
    public static void pointAt(String url) {
        System.setProperty("znyw.api.url", url);
        System.setProperty("znyw.site.url", url);
        try {
            for (Class<?> client : new Class<?>[] {HomeApi.class, SiteApiClient.class, TokenApiClient.class}) {
                Field instance = client.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Android starts the app in a new process, while tests share one JVM and so the static binder
     * pool: waits until this start's pool has connected, then drops the listeners and the MQTT
     * service that earlier tests left in it.
     */
    public static void freshProcess() throws Exception {
        until(() -> !shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        BinderPoolManager.getInstance().release();
        Field mqttService = BinderPoolManager.class.getDeclaredField("mqttService");
        mqttService.setAccessible(true);
        mqttService.set(BinderPoolManager.getInstance(), null);
    }
}
