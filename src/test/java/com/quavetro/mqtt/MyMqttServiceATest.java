/*
 * Robolectric tests for the MQTT services against an in-memory Moquette broker, started on a free
 * websocket port before each test and stopped after it. The broker URL is published under the
 * znyw.mqtt.url system property. An intercept handler records connects, subscription topic filters
 * and disconnecting client ids, and the test polls these with Host.until. One test starts
 * MyMqttServiceA, checks its will, round-trips messages through a peer Paho client and waits for
 * its disconnect on destroy. The other binds MyMQTTService and checks the binder type.
 */
package com.quavetro.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;


import io.moquette.broker.Server;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectMessage;
import io.moquette.interception.messages.InterceptDisconnectMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;

import com.quavetro.znyw.Host;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class MyMqttServiceATest {
    private Server broker;
    /**
     * Broker threads append to these lists while the test thread reads them, hence the
     * copy-on-write lists.
     */
    private final List<InterceptConnectMessage> connects = new CopyOnWriteArrayList<>();
    private final List<String> subscriptions = new CopyOnWriteArrayList<>();
    private final List<String> disconnects = new CopyOnWriteArrayList<>();

    @Before
    public void startBroker() throws Exception {
        broker = Broker.start(0);
        // Set before any service is built, so the app's MQTT code is pointed at this test broker.
        System.setProperty("znyw.mqtt.url", Broker.url());
        broker.addInterceptHandler(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "test";
            }

            // Session loop errors are ignored here; the test relies only on the connect, subscribe
            // and disconnect events.
            @Override
            public void onSessionLoopError(Throwable error) {
            }

            @Override
            public void onConnect(InterceptConnectMessage msg) {
                connects.add(msg);
            }

            @Override
            public void onSubscribe(InterceptSubscribeMessage msg) {
                subscriptions.add(msg.getTopicFilter());
            }

            @Override
            public void onDisconnect(InterceptDisconnectMessage msg) {
                disconnects.add(msg.getClientID());
            }
        });
    }

    @After
    public void stopBroker() {
        broker.stopServer();
    }

    @Test
    public void startedItConnectsWithWillSubscribesAnswersEachMessageAndDisconnectsWhenStopped() throws Exception {
        // create followed by startCommand with flags 0 and start id 1, as a started service would
        // receive them.
        ServiceController<MyMqttServiceA> started = Robolectric.buildService(MyMqttServiceA.class).create().startCommand(0, 1);
        MyMqttServiceA service = started.get();
        // The service's subscription to the publish topic signals that it is connected and ready
        // for messages.
        Host.until(() -> subscriptions.contains("snyh_znyw_message_publish"));
        // the app's own start may connect its push client too: pick the service's connection
        InterceptConnectMessage connect = connects.stream().filter(c -> c.getClientID().equals(service.clientId)).findFirst().get();
        // The will is registered on the same publish topic, with a JSON payload naming the
        // client's own id as terminal_uid.
        assertEquals("snyh_znyw_message_publish", connect.getWillTopic());
        assertEquals("{\"terminal_uid\":\"" + connect.getClientID() + "\"}",
                new String(connect.getWillMessage(), StandardCharsets.UTF_8));

        MqttClient peer = new MqttClient(Broker.url(), "peer", new MemoryPersistence());
        peer.connect();
        List<String> responses = new CopyOnWriteArrayList<>();
        // The peer subscribes to the response topic at QoS 2 before publishing, so neither reply
        // can be missed.
        peer.subscribe("snyh_znyw_message_response", 2, (topic, message) -> responses.add(new String(message.getPayload())));
        peer.publish("snyh_znyw_message_publish", "one".getBytes(), 2, false);
        peer.publish("snyh_znyw_message_publish", "two".getBytes(), 2, false);
        Host.until(() -> responses.size() == 2);
        // Each of the two messages gets its own identical reply.
        assertEquals(List.of("message arrived", "message arrived"), responses);
        peer.disconnect();

        started.destroy();
        Host.until(() -> disconnects.contains(service.clientId));
        // a second for the client to hand the disconnect to its callback
        long settled = System.currentTimeMillis() + 1000;
        // Host.until is used as a timed wait: the condition only turns true once the deadline has
        // passed.
        Host.until(() -> System.currentTimeMillis() > settled);
    }

    @Test
    public void myMqttServiceBinds() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A one-element array lets the anonymous connection write the binder back to the test
        // method.
        IBinder[] bound = new IBinder[1];
        app.bindService(new Intent(app, MyMQTTService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                bound[0] = service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        Host.until(() -> bound[0] != null);
        assertTrue(bound[0] instanceof MyMQTTService.LocalBinder);
    }
}
