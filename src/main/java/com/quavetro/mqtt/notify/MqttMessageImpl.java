/*
 * A binder object that connects an MQTT connection to remote clients: connect() starts a MqttModel
 * and makes this object its listener, so incoming messages reach onMessageReceived. Clients join
 * and leave through registerCallback and unregisterCallback, and a RemoteCallbackList shared by
 * all methods holds them. While at least one callback is registered, a message is forwarded to
 * every callback; otherwise it is parsed as a DetectRecord and shown as a system notification.
 * disconnect() unregisters all callbacks, while shutdown() kills the list, after which it refuses
 * new registrations.
 */
package com.quavetro.mqtt.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Log;

import com.quavetro.mqtt.IMQTTMessage;
import com.quavetro.mqtt.IMQTTMessageCallback;
import com.quavetro.mqtt.JsonUtil;
import com.quavetro.mqtt.MessageListener;
import com.quavetro.mqtt.MqttModel;
import com.quavetro.mqtt.R;
import com.quavetro.mqtt.model.DetectRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MqttMessageImpl extends IMQTTMessage.Stub implements MessageListener {
    /**
     * Used to build the MqttModel, to reach the notification service, and to supply the package
     * name that serves as the channel id.
     */
    private Context context;
    private MqttModel mqttManager;
    /**
     * RemoteCallbackList drops entries whose client process dies and requires every iteration to
     * sit between beginBroadcast and finishBroadcast.
     */
    private RemoteCallbackList<IMQTTMessageCallback> callbacks;


    public MqttMessageImpl(Context context) {
        this.context = context;
        mqttManager=new MqttModel(context);
        callbacks = new RemoteCallbackList<>();

    }

    @Override
    public void disconnect() throws RemoteException {
        if (callbacks != null) {
            List<IMQTTMessageCallback> temps = new ArrayList<>();
            if(callbacks!=null) {
                int N = callbacks.beginBroadcast();
                for (int i = 0; i < N; i++) {
                    temps.add(callbacks.getBroadcastItem(i));
                }
                callbacks.finishBroadcast();
            }
            for (IMQTTMessageCallback callback : temps) {
                if(callbacks!=null) {
                    callbacks.unregister(callback);
                }
            }
        }
    }

    @Override
    public void onMessageReceived(int stage, String jsonMessage) {
        if(callbacks!=null && callbacks.beginBroadcast()>0){
            // The check above opened a broadcast; it has to be closed before the next beginBroadcast()
            callbacks.finishBroadcast();
            Log.i("MQTTMessageImpl","app首页在运行");
            if(callbacks!=null) {
                final int N = callbacks.beginBroadcast();
                for (int i = 0; i < N; i++) {
                    IMQTTMessageCallback callback = callbacks.getBroadcastItem(i);
                    try {
                        callback.onMessage(stage, jsonMessage);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                callbacks.finishBroadcast();
            }
        }else {
            Log.e("MQTTMessageImpl","app首页不在运行");
            // Only detectDeviceName of the parsed record is used below; a payload that parses to
            // no record gives no notification.
            DetectRecord record  = JsonUtil.fromJson(jsonMessage,DetectRecord.class);
            if (record == null) {
                return;
            }
            //设置通知的内容
            String content="地址:"+record.detectDeviceName;
            Log.i("NotificationInstance","创建通知 113");
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Stays empty below API 26, where there are no channels, and the builder then gets no
            // channel id.
            String id="";
            if(Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.O){
                Log.i("NotificationInstance","创建通知 2222");
                // Creating a channel with an id that already exists does not add a second channel,
                // so repeating this for each message leaves one channel.
                id = context.getPackageName();
                NotificationChannel notificationChannel = new NotificationChannel(id, "默认通知",
                        NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            Notification.Builder builder = new Notification.Builder(context);
            if(Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.O){
                // Must match the id of the channel created above, because on API 26+ a
                // notification whose channel does not exist is not posted.
                builder.setChannelId(context.getPackageName());
            }
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setTicker("您有一条新消息！");
            builder.setContentTitle("有一台设备离线啦");
            builder.setContentText(content);
            //点击之后消失
            builder.setAutoCancel(true);
            builder.setPriority(Notification.PRIORITY_HIGH);
            if(Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.LOLLIPOP) {
                builder.setCategory(Notification.CATEGORY_MESSAGE);
            }
            //跳转
            Intent intent = new Intent();
            // 设置要启动的应用包名
            intent.setClassName("com.quavetro.znyw", "com.quavetro.znyw.home.MainActivity");
            // With FLAG_ONE_SHOT, the PendingIntent can be sent only once.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_ONE_SHOT));
            Random random=new Random();

            // A random id in 0..999 lets notifications stack instead of replacing each other. Two
            // messages that draw the same id replace the earlier one.
            notificationManager.notify(random.nextInt(1000), builder.build());
            Log.i("NotificationInstance","显示通知");
        }
    }

    @Override
    public void registerCallback(IMQTTMessageCallback callback) throws RemoteException {
        // Null callbacks are ignored. RemoteCallbackList keys entries by binder, so registering
        // the same client twice keeps one entry.
        if (callback != null) {
            if (callbacks != null) {
                callbacks.register(callback);
            }
        }
    }
    @Override
    public void connect(String userName,String userId) throws RemoteException {
        mqttManager.connect(userName,userId);
        mqttManager.setListener(this);
    }

    /**
     * After kill(), every registered callback is removed and register() fails, so use this only at
     * teardown.
     */
    public void shutdown() throws RemoteException {
        if (callbacks != null) {
            callbacks.kill();
        }
    }

    /**
     * A callback that is not registered leaves the list unchanged.
     */
    public void unregisterCallback(IMQTTMessageCallback callback) throws RemoteException {
        if (callbacks != null) {
            callbacks.unregister(callback);
        }
    }
}
