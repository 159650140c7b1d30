/*
 * Started service that keeps one MQTT connection, subscribes to a request topic and answers every
 * incoming message by publishing a fixed reply on a response topic. onStartCommand replaces any
 * connected client with a new one, prepares connect options including a last-will message, and
 * calls reconnect. reconnect connects only when the client is disconnected and a network is
 * available; otherwise it schedules ReconnectTask to try again after three seconds. connectionLost
 * also calls reconnect, so a dropped connection re-enters the same retry path.
 */
package com.quavetro.mqtt;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import java.util.UUID;

import org.eclipse.paho.android.service.MqttAndroidClient;

public class MyMqttServiceA extends Service {

    public final String logTag = MyMqttServiceA.class.getSimpleName();
    /**
     * The broker URL comes from the znyw.mqtt.url system property, with a built-in default.
     */
    public String serverUri = System.getProperty("znyw.mqtt.url", "ws://203.0.113.10:10052");

    public String username = "YOUR_MQTT_USERNAME";
    public String password = "YOUR_MQTT_PASSWORD";

    @SuppressLint("MissingPermission")
    public String clientId = "";

    /**
     * Static, so the client outlives one service instance, and the next onStartCommand disconnects
     * it if it is still connected.
     */
    private static MqttAndroidClient client;
    /**
     * Rebuilt on each onStartCommand. reconnect and ReconnectTask reuse it, so reconnect needs
     * onStartCommand to have run first.
     */
    private MqttConnectOptions connectOptions;

    /**
     * Shared by every connect attempt, whether started from onStartCommand, connectionLost or
     * ReconnectTask.
     */
    private IMqttActionListener connectListener = new IMqttActionListener() {
        @Override
        public void onSuccess(IMqttToken iMqttToken) {
            Log.i(logTag, "连接成功 ");
            try {
                // Subscribes to the request topic at QoS 2, exactly-once delivery. This runs after
                // each successful connect, including those started by reconnect.
                client.subscribe("snyh_znyw_message_publish", 2);
                Log.i(logTag, "前去订阅 >>>> ");
            } catch (MqttException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            // When the token or its exception is missing, only the Throwable's message is logged.
            // onStartCommand calls this with a null token.
            if (null != asyncActionToken && null != asyncActionToken.getException()) {
                Log.i(logTag, "onFailure reasonCode >>>>>>" + asyncActionToken.getException()
                        .getReasonCode() + ">>>cause>>>" + asyncActionToken.getException()
                        .toString());
                Log.i(logTag, "onFailure >>>> " + asyncActionToken.getException()
                        .toString() + ">>Throwable>>>" + exception.toString());
            } else {
                Log.i(logTag, "onFailure >>>>>>" + exception.getMessage());
            }
        }
    };

    final void reconnect() {
        // Does nothing while the client reports connected.
        if (!client.isConnected()) {
            // getActiveNetworkInfo returns null when no network is active, which counts as
            // unavailable here.
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            boolean isConnected = networkInfo != null && networkInfo.isAvailable();
            if (isConnected) {
                String name = networkInfo.getTypeName();
                Log.i(logTag, "当前网络名称：" + name);
            } else {
                isConnected = false;
                Log.i(logTag, "没有可用网络");
                // Handler() uses the calling thread's Looper. After 3000 ms ReconnectTask calls
                // reconnect there, which may schedule again, so without a network it retries every
                // three seconds.
                Handler handler = new Handler();
                handler.postDelayed(new ReconnectTask(this), 3000);
            }
            if (isConnected) {
                try {
                    // connect is asynchronous; its result arrives in connectListener.
                    client.connect(connectOptions, null, connectListener);
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private MqttCallback messageCallback = new MqttCallback() {
        @Override
        public void connectionLost(Throwable cause) {
            Log.i(logTag, "连接断开 >>>> why ? >>>>> " + cause.getMessage());
            // A lost connection goes straight back into reconnect, which connects or waits for a
            // network.
            reconnect();
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {
            Log.i(logTag, "收到消息： " + new String(message.getPayload()));
             // Every incoming message, whatever its topic or content, is answered with the same
             // text.
             publishResponse("message arrived");
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {
            Log.i(logTag, "deliveryComplete >>>>  ");
        }
    };

    public void publishResponse(String res) {
        try {
            // The reply is published at QoS 2 and not retained, so the broker keeps no copy for
            // later subscribers.
            client.publish("snyh_znyw_message_response", res.getBytes(), 2, false);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // No callback, so this disconnect is not taken for a lost connection to reconnect.
            client.setCallback(null);
            client.disconnect();
        } catch (MqttException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String server = serverUri;
        String uuid = UUID.randomUUID().toString();
        Log.i(logTag, "init 7 >>>> " + uuid);
        clientId = "com.quavetro.znyw_" + uuid;
        // The callback is removed first so this deliberate disconnect cannot reach connectionLost
        // and reconnect the old client.
        if (client != null && client.isConnected()) {
            try {
                client.setCallback(null);
                client.disconnect();
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
        client = new MqttAndroidClient(this, server, clientId);

        client.setTraceEnabled(true);

        client.setCallback(messageCallback);

        connectOptions = new MqttConnectOptions();
        // The session is persistent, but each start uses a new client id, so a stored session only
        // carries over reconnects of the same client.
        connectOptions.setCleanSession(false);
        connectOptions.setConnectionTimeout(10);
        // The keep-alive interval is in seconds: 200000 is about 55 hours between pings.
        connectOptions.setKeepAliveInterval(200000);
        connectOptions.setUserName(username);
        connectOptions.setPassword(password.toCharArray());

        // The last will carries the client id as JSON, for example
        // {"terminal_uid":"com.quavetro.znyw_<uuid>"}. If the client drops without disconnecting,
        // the broker publishes it on the subscribed topic at QoS 0, not retained.
        String message = "{\"terminal_uid\":\"" + clientId + "\"}";
        if (!message.equals("")) {
            try {
                Integer qos = 0;
                Boolean retained = false;
                connectOptions.setWill("snyh_znyw_message_publish", message.getBytes(), qos, retained);
            } catch (Exception e) {
                Log.i(logTag, "Exception Occured", e);
                // On a setWill failure, the error goes to connectListener.onFailure with a null
                // token, and the service returns without connecting.
                connectListener.onFailure(null, e);
                return super.onStartCommand(intent, flags, startId);
            }
        }
        reconnect();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; it is driven only by start requests.
        return null;
    }

}
