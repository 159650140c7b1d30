/*
 * Keeps one process-wide connection to BindPoolService and hands out the MQTT service binder
 * obtained through it. init stores the Context, then starts and binds the service and blocks on a
 * CountDownLatch until the ServiceConnection callback converts the pool binder, registers a death
 * recipient and counts the latch down. getMqttService asks the pool for code 0 once and caches the
 * resulting proxy. When the pool dies, the death recipient clears both cached references and runs
 * the connect step again.
 */
package com.quavetro.aidl.backendservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.quavetro.aidl.IBinderPool;
import com.quavetro.mqtt.IMQTTMessage;
import com.quavetro.mqtt.notify.MqttMessageImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Binder连接池：启动并绑定BindPoolService，按编号获取各服务的Binder
 */
public class BinderPoolManager {
    /**
     * Code 0 yields a new MqttMessageImpl on each call, built with the Context stored by init; any
     * other code yields null.
     */
    public static class BinderPoolImpl extends IBinderPool.Stub {        //这里相当于binder在服务连接中心
        @Override
        public IBinder getBinder(int binderCode) throws RemoteException {
            IBinder binder = null;
            switch (binderCode) {
                case 0: {
                    binder = new MqttMessageImpl(appContext);
                    break;
                }
            }
            return binder;
        }
    }
    private final List<BinderPoolListener> listeners = new ArrayList<BinderPoolListener>();
    /**
     * volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed instance.
     */
    private static volatile BinderPoolManager instance;
    /**
     * Static so the static nested BinderPoolImpl can read it; it is null until init runs.
     */
    private static Context appContext;
    private IBinderPool binderPool;
    private IMQTTMessage mqttService;




    private BinderPoolManager() {
    }

    /**
     * A new latch is made for each connect attempt and counted down once by onServiceConnected.
     */
    private CountDownLatch connectLatch;

    /**
     * startService before bindService keeps the service started independently of the binding;
     * synchronized, so concurrent connect attempts run one after the other.
     */
    private synchronized void connectBinderPool() {      //倒计数线程同步
        connectLatch = new CountDownLatch(1);
        Intent intent = new Intent(appContext, BindPoolService.class);
        appContext.startService(intent);
        appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        Log.i("BindPoolInstance", "connectBinderPoolService >>>> ");
        try {
            // An interrupt is only printed and the method returns without waiting further, so
            // binderPool may still be null afterwards.
            connectLatch.await();   //阻塞当前线程，倒计数线程不是0就继续阻塞
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    public static BinderPoolManager getInstance() {
        if (instance == null) {
            synchronized (BinderPoolManager.class) {
                if (instance == null) {
                    instance = new BinderPoolManager();
                }
            }
        }
        return instance;
    }


    /**
     * A listener added after the pool is connected is told at once instead of waiting for a
     * callback that has already happened.
     */
    public void addListener(BinderPoolListener listener) {
        listeners.add(listener);
        if (binderPool != null) {
            listener.onServiceConnected();
        }
    }


    /**
     * A RemoteException leaves mqttService null, so the next call asks the pool again.
     */
    public IMQTTMessage getMqttService() {
        if (mqttService == null) {
                try {
                    IBinder binder = null;
                    if (binderPool != null) {
                        binder = binderPool.getBinder(0);       //需要知道服务IBinder的连接key
                    }
                    mqttService = IMQTTMessage.Stub.asInterface(binder);    //服务代理
                } catch (RemoteException e) {
                    e.printStackTrace();
                }

        }
        return mqttService;
    }



    //通过ServiceConnection获取binder服务
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The pool is stored before listeners run, so a listener that calls getMqttService can
            // already reach it.
            binderPool = IBinderPool.Stub.asInterface(iBinder);
            if (binderPool != null) {
                if (!listeners.isEmpty()) {
                    for (BinderPoolListener listener : listeners) {
                        listener.onServiceConnected();
                    }
                }
            }
            try {
                binderPool.asBinder().linkToDeath(deathRecipient, 0);     //注册死亡代理
            } catch (RemoteException e) {
                e.printStackTrace();
            }

            // Reached even when linkToDeath throws, so the thread waiting in connectBinderPool is
            // always released once this callback runs.
            connectLatch.countDown();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Only notifies; binderPool and mqttService keep their values here, and reconnecting
            // is left to binderDied.
            if (listeners != null) {
                if (!listeners.isEmpty()) {
                    for (BinderPoolListener listener : listeners) {
                        listener.onServiceDisconnected();
                    }
                }
            }
        }
    };

    //Binder连接池服务死亡通知
    private IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            Log.i("BindPoolInstance", "binderDied >>>> ");
            binderPool.asBinder().unlinkToDeath(this, 0);           //解绑死亡代理
            // The pool and the MQTT proxy fetched from it are cleared before rebinding, so
            // addListener sees no pool and getMqttService asks the next one.
            binderPool = null;
            mqttService = null;
            connectBinderPool();                //重新连接
        }
    };



    //通过context初始化
    public void init(Context context) {
        // Returns only after the pool is bound or the wait is interrupted.
        appContext = context;
        connectBinderPool();
    }



    /**
     * Clears listeners and disconnects the MQTT service but keeps the binding and the cached
     * references.
     */
    public void release() {
        if (listeners != null && !listeners.isEmpty()) {
            listeners.clear();
        }
        if (mqttService != null) {
            try {
                mqttService.disconnect();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
