/*
 * Wraps one Paho Android MQTT client that connects with automatic reconnect, subscribes to two
 * topics and forwards each received payload to a MessageListener. connect builds a fresh client
 * and topic, and its success callback subscribes through subscribeTopics. After an automatic
 * reconnect, connectComplete subscribes again, because a clean session does not keep subscriptions
 * on the broker. Messages on the per-user topic reach the listener as stage 1 and any other topic
 * as stage 2. The listener field is read when each message arrives, so setListener may be called
 * before or after connect.
 */
package com.quavetro.mqtt;

import android.content.Context;
import android.util.Log;

import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import java.util.UUID;

import org.eclipse.paho.android.service.MqttAndroidClient;

public class MqttModel {

    private Context context;
    private String userName;

    private MessageListener listener;

    private MqttAndroidClient client;
    /**
     * Built by connect from the user id. subscribeTopics and messageArrived both read it, so they
     * rely on connect having run first.
     */
    private String subscriptionTopic;
    private String clientId;

    public MqttModel(Context context) {
        this.context = context;
    }

    static void logMessage(String message) {
        Log.i("MQTTModel", "LOG: " + message);
    }

    public void connect(String userName, String userId) {
        this.userName = userName;
        // For userId 42 the topic is /oss/message/42/deviceping; a null userId gives
        // /oss/message/null/deviceping.
        this.subscriptionTopic = "/oss/message/" + userId + "/deviceping";
        Log.i("MQTTModel", "init userName >>>> " + userName + ">>userId>>" + userId + ">>>subscriptionTopic>>>" + subscriptionTopic);
        // A random UUID suffix gives each connect a new client id, so the broker does not treat it
        // as an earlier session.
        this.clientId = "com.quavetro.znyw_" + UUID.randomUUID().toString();
        // A connected previous client is disconnected before being replaced. One that exists but
        // is not connected is simply dropped.
        if (client != null && client.isConnected()) {
            try {
                client.disconnect();
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
        // The broker URL can be overridden with the znyw.mqtt.url system property; otherwise the
        // built-in default is used.
        client = new MqttAndroidClient(context.getApplicationContext(),
                System.getProperty("znyw.mqtt.url", "ws://203.0.113.10:10052"),
                clientId);

        client.setTraceEnabled(true);

        client.setCallback(new MqttCallbackExtended () {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                // reconnect is true only for automatic reconnects. The first connection subscribes
                // from onSuccess instead, so subscribing here unconditionally would repeat it.
                if (reconnect) {
                    logMessage("Reconnected to : " + serverURI);
                    subscribeTopics();
                } else {
                    logMessage("Connected to: " + serverURI);
                }
            }

            @Override
            public void connectionLost(Throwable cause) {
                logMessage("The Connection was lost.");
            }


            @Override
            public void messageArrived(String topic, MqttMessage message) throws Exception {
                if (null != listener) {
                    // Stage 1 marks the per-user topic. Stage 2 covers any other topic, such as
                    // the one named by userName.
                    if (subscriptionTopic.equals(topic)) {
                        // new String on the payload bytes decodes with the platform default
                        // charset.
                        listener.onMessageReceived(1, new String(message.getPayload()));
                    } else  {
                        listener.onMessageReceived(2, new String(message.getPayload()));
                    }
                }
                logMessage("Incoming message: " + new String(message.getPayload()));
            }


            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                logMessage("deliveryComplete message: ");
            }
        });

        MqttConnectOptions options = new MqttConnectOptions();
        // With a clean session, the broker drops subscriptions on each loss, which is why
        // connectComplete re-subscribes after automatic reconnects.
        options.setAutomaticReconnect(true);
        options.setCleanSession(true);
        // Waits up to 10 seconds for the connection and pings every 20 seconds when idle.
        options.setConnectionTimeout(10);
        options.setKeepAliveInterval(20);

        options.setUserName("YOUR_MQTT_USERNAME");
        options.setPassword("YOUR_MQTT_PASSWORD".toCharArray());
        try {
            client.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken iMqttToken) {
                    Log.i("MQTTModel", "onSuccess >>>> ");
                    // Up to 100 messages published while disconnected are held in memory only.
                    // Once the buffer is full, further publishes are refused rather than the
                    // oldest being dropped.
                    DisconnectedBufferOptions disconnectedBufferOptions = new DisconnectedBufferOptions();
                    disconnectedBufferOptions.setBufferSize(100);
                    disconnectedBufferOptions.setPersistBuffer(false);
                    disconnectedBufferOptions.setDeleteOldestMessages(false);
                    client.setBufferOpts(disconnectedBufferOptions);
                    subscribeTopics();
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    // Failure is only logged, and the token's exception is null-checked before
                    // use. No retry is made here.
                    if (null != asyncActionToken && null != asyncActionToken.getException()) {
                        logMessage("onFailure >>>> " + asyncActionToken.getException().toString());
                    }
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    public void setListener(MessageListener listener) {
        this.listener = listener;
    }

    public void subscribeTopics() {
        try {
            // userName is used directly as a topic name. Both topics are subscribed in one call at
            // QoS 0, at-most-once delivery.
            String[] subTopics = new String[]{subscriptionTopic, userName};
            int[] qos = new int[]{0, 0};
            // Needs connect to have created client and set subscriptionTopic first.
            client.subscribe(subTopics, qos, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken iMqttToken) {
                    logMessage("Subscribed!");
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    logMessage("Failed to subscribe");
                }
            });

        } catch (MqttException e) {
            System.err.println("Exception whilst subscribing");
            e.printStackTrace();
        }
    }
}
