package com.quavetro.mqtt;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import g.a.a.a.a.c_2;
import g.a.a.a.a.g_2;
import g.a.a.a.a.i;
import g.a.a.a.a.l;
import g.a.a.a.a.n;
import g.a.a.a.a.o;

import java.util.UUID;

import org.eclipse.paho.android.service.MqttAndroidClient;

public class MyMqttServiceA extends Service {

    public final String logTag = MyMqttServiceA.class.getSimpleName();
    public String serverUri = "ws://203.0.113.10:10052";

    public String username = "YOUR_MQTT_USERNAME";
    public String password = "YOUR_MQTT_PASSWORD";

    @SuppressLint("MissingPermission")
    public String clientId = "";

    private static MqttAndroidClient client;
    public static final int successCode = 0;
    private l connectOptions;

    private c_2 connectListener = new c_2() {
        @Override
        public void b(g_2 iMqttToken) {
            Log.i(logTag, "连接成功 ");
            try {
                int code = successCode;
                client.g0("snyh_znyw_message_publish", 2);
                Log.i(logTag, "前去订阅 >>>> ");
            } catch (n e) {
                e.printStackTrace();
            }

        }

        @Override
        public void a(g_2 asyncActionToken, Throwable exception) {
            if (null != asyncActionToken && null != asyncActionToken.a()) {
                Log.i(logTag, "onFailure reasonCode >>>>>>" + asyncActionToken.a()
                        .a() + ">>>cause>>>" + asyncActionToken.a()
                        .toString());
                Log.i(logTag, "onFailure >>>> " + asyncActionToken.a()
                        .toString() + ">>Throwable>>>" + exception.toString());
            } else {
                Log.i(logTag, "onFailure >>>>>>" + exception.getMessage());
            }
        }
    };

    final void reconnect() {
        if (!client.X()) {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            boolean isConnected = networkInfo != null && networkInfo.isAvailable();
            if (isConnected) {
                String name = networkInfo.getTypeName();
                Log.i(logTag, "当前网络名称：" + name);
            } else {
                isConnected = false;
                Log.i(logTag, "没有可用网络");
                Handler handler = new Handler();
                handler.postDelayed(new ReconnectTask(this), 3000);
            }
            if (isConnected) {
                try {
                    client.V(connectOptions, null, connectListener);
                } catch (n e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private i messageCallback = new i() {
        @Override
        public void b(Throwable cause) {
            Log.i(logTag, "连接断开 >>>> why ? >>>>> " + cause.getMessage());
            reconnect();
        }

        @Override
        public void a(String topic, o message) throws Exception {
            Log.i(logTag, "收到消息： " + new String(message.b()));
             publishResponse("message arrived");
        }

        @Override
        public void c(g.a.a.a.a.e_2 iMqttDeliveryToken) {
            Log.i(logTag, "deliveryComplete >>>>  ");
        }
    };

    public void publishResponse(String res) {
        try {
            client.Y("snyh_znyw_message_response", res.getBytes(), 2, false);
        } catch (n e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        try {
            client.W();
        } catch (n e) {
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
        client = new MqttAndroidClient(this, server, clientId);

        client.d0(true);

        client.c0(messageCallback);

        connectOptions = new l();
        connectOptions.k(false);
        connectOptions.l(10);
        connectOptions.m(200000);
        connectOptions.p(username);
        connectOptions.o(password.toCharArray());

        String message = "{\"terminal_uid\":\"" + clientId + "\"}";
        if (!message.equals("")) {
            try {
                Integer qos = 0;
                Boolean retained = false;
                connectOptions.q("snyh_znyw_message_publish", message.getBytes(), qos, retained);
            } catch (Exception e) {
                Log.i(logTag, "Exception Occured", e);
                connectListener.a(null, e);
                return super.onStartCommand(intent, flags, startId);
            }
        }
        reconnect();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
