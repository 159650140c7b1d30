/*
 * End-to-end Robolectric test of MQTT pushes. An in-process broker records every topic filter that
 * is subscribed to, the main screen is started as a stored user, and a separate Paho client
 * publishes in the server's place. It checks three things: while the home screen lives, a device
 * message goes to its callback and posts no notification; once the screen is destroyed, the same
 * message becomes one notification; and a message on the user-name topic reaches a callback
 * registered on the binder pool's MQTT service.
 */
package com.quavetro.znyw.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.quavetro.aidl.backendservice.BinderPoolManager;
import com.quavetro.mqtt.Broker;
import com.quavetro.mqtt.IMQTTMessageCallback;
import com.quavetro.znyw.Host;
import com.zy.core.util.UserPreferences;

import io.moquette.broker.Server;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptSubscribeMessage;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private Server broker;
    /**
     * Written from the broker's threads and read by the test thread.
     */
    private final List<String> subscriptions = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        broker = Broker.start(0);
        System.setProperty("znyw.mqtt.url", Broker.url());
        // The intercept handler sees each SUBSCRIBE the app's client sends, which lets the test
        // wait for both topics.
        broker.addInterceptHandler(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "test";
            }

            // Left empty because this test ignores broker session errors.
            @Override
            public void onSessionLoopError(Throwable error) {
            }

            @Override
            public void onSubscribe(InterceptSubscribeMessage msg) {
                subscriptions.add(msg.getTopicFilter());
            }
        });
        // Runs after the broker is up and its address is set, so the new start of the app reads
        // this broker.
        Host.freshProcess();
    }

    @After
    public void tearDown() {
        broker.stopServer();
    }

    @Test
    public void homeSubscribesAsTheStoredUserAndPushesReachCallbacksOrNotifications() throws Exception {
        UserPreferences.getInstance().putString("user_name", "alice");
        UserPreferences.getInstance().putString("user_id", "7");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // Both topics come from the stored values: one device topic built from the id, and the
        // bare user name.
        Host.until(() -> subscriptions.containsAll(List.of("/oss/message/7/deviceping", "alice")));

        // Uses in-memory persistence, so the publishing client writes no files.
        MqttClient server = new MqttClient(Broker.url(), "server", new MemoryPersistence());
        server.connect();
        // QoS 0 and not retained, so the message reaches only clients that are already subscribed.
        server.publish("/oss/message/7/deviceping", "{\"DetectDeviceName\":\"Pump 3\"}".getBytes(), 0, false);
        // the home screen's own callback takes it
        Host.until(() -> ShadowLog.getLogsForTag("MQTTMessageImpl").stream().anyMatch(log -> log.msg.equals("app首页在运行")));
        ShadowNotificationManager notifications = shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        // The home screen's callback took the message, so no notification was posted.
        assertEquals(0, notifications.size());

        // with the home screen gone, a push becomes a notification naming the device
        home.destroy();
        // The same message is sent again; with the home screen destroyed it is turned into a
        // notification.
        server.publish("/oss/message/7/deviceping", "{\"DetectDeviceName\":\"Pump 3\"}".getBytes(), 0, false);
        Host.until(() -> notifications.size() == 1);
        // The notification text is built from the message's DetectDeviceName field.
        assertEquals("地址:Pump 3", notifications.getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT));

        List<String> received = new CopyOnWriteArrayList<>();
        // Registered directly on the binder pool's MQTT service to observe messages on the
        // user-name topic.
        BinderPoolManager.getInstance().getMqttService().registerCallback(new IMQTTMessageCallback.Stub() {
            @Override
            public void onMessage(int callbackType, String msg) {
                received.add(callbackType + " " + msg);
            }
        });
        server.publish("alice", "hello".getBytes(), 0, false);
        Host.until(() -> received.size() == 1);
        // The callback receives the type and the raw payload, and the notification count stays at
        // 1, so this message posts no notification.
        assertEquals("2 hello", received.get(0));
        assertEquals(1, notifications.size());
        server.disconnect();
    }
}
