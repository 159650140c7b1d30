/*
 * Bindable service that only logs its creation and binding, handing each binder request an empty
 * LocalBinder that exposes no methods to callers.
 */
package com.quavetro.mqtt;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

public class MyMQTTService extends Service {

    public class LocalBinder extends Binder {
    }

    @Override
    public void onCreate() {
        // The service is being created
        super.onCreate();
        Log.e("MyMQTTService","onCreate");
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.e(getClass().getName(),"onBind");
        return new LocalBinder();
    }


}
