package com.quavetro.mqtt;

import android.content.Context;
import android.util.Log;

import g.a.a.a.a.b_2;
import g.a.a.a.a.c_2;
import g.a.a.a.a.g_2;
import g.a.a.a.a.j;
import g.a.a.a.a.l;
import g.a.a.a.a.n;
import g.a.a.a.a.o;

import java.util.UUID;

import org.eclipse.paho.android.service.MqttAndroidClient;

public class MqttModel {

    private Context context;
    private String userName;

    private MessageListener listener;

    private MqttAndroidClient client;
    private String subscriptionTopic;
    private String clientId;

    public MqttModel(Context context) {
        this.context = context;
    }

    static void logMessage(MqttModel model, String message) {
        Log.i("MQTTModel", "LOG: " + message);
    }

    public void connect(String userName, String userId) {
        this.userName = userName;
        this.subscriptionTopic = "/oss/message/" + userId + "/deviceping";
        Log.i("MQTTModel", "init userName >>>> " + userName + ">>userId>>" + userId + ">>>subscriptionTopic>>>" + subscriptionTopic);
        this.clientId = "com.quavetro.znyw_" + UUID.randomUUID().toString();
        client = new MqttAndroidClient(context.getApplicationContext(),
                "ws://203.0.113.10:10052",
                clientId);

        client.d0(true);

        client.c0(new j () {
            @Override
            public void d(boolean reconnect, String serverURI) {
                if (reconnect) {
                    logMessage(MqttModel.this,  "Reconnected to : " + serverURI);
                    subscribeTopics();
                } else {
                    logMessage(MqttModel.this, "Connected to: " + serverURI);
                }
            }

            @Override
            public void b(Throwable cause) {
                logMessage(MqttModel.this, "The Connection was lost.");
            }


            @Override
            public void a(String topic, o message) throws Exception {
                if (null != listener) {
                    if (subscriptionTopic.equals(topic)) {
                        ((MqttMessageService.MessageBinder) listener).onMessageReceived(1, new String(message.b()));
                    } else  {
                        ((MqttMessageService.MessageBinder) listener).onMessageReceived(2, new String(message.b()));
                    }
                }
                logMessage(MqttModel.this, "Incoming message: " + new String(message.b()));
            }


            @Override
            public void c(g.a.a.a.a.e_2 token) {
                logMessage(MqttModel.this, "deliveryComplete message: ");
            }
        });

        l options = new l();
        options.j(true);
        options.k(true);
        options.l(10);
        options.m(20);

        options.p("YOUR_MQTT_USERNAME");
        options.o("YOUR_MQTT_PASSWORD".toCharArray());
        try {
            client.V(options, null, new c_2() {
                @Override
                public void b(g_2 iMqttToken) {
                    Log.i("MQTTModel", "onSuccess >>>> ");
                    b_2 disconnectedBufferOptions = new b_2();
                    disconnectedBufferOptions.d(100);
                    disconnectedBufferOptions.f(false);
                    disconnectedBufferOptions.e(false);
                    client.b0(disconnectedBufferOptions);
                    subscribeTopics();
                }

                @Override
                public void a(g_2 asyncActionToken, Throwable exception) {
                    if (null != asyncActionToken && null != asyncActionToken.a()) {
                        logMessage(MqttModel.this, "onFailure >>>> " + asyncActionToken.a().toString());
                    }
                }
            });
        } catch (n e) {
            e.printStackTrace();
        }
    }

    public void setListener(MessageListener listener) {
        this.listener = listener;
    }

    public void subscribeTopics() {
        try {
            String[] subTopics = new String[]{subscriptionTopic, userName};
            int[] qos = new int[]{0, 0};
            client.h0(subTopics, qos, null, new c_2() {
                @Override
                public void b(g_2 iMqttToken) {
                    logMessage(MqttModel.this, "Subscribed!");
                }

                @Override
                public void a(g_2 asyncActionToken, Throwable exception) {
                    logMessage(MqttModel.this, "Failed to subscribe");
                }
            });

        } catch (n e) {
            System.err.println("Exception whilst subscribing");
            e.printStackTrace();
        }
    }
}
