package com.quavetro.aidl.backendservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service that BinderPoolManager binds: it hands out the binder pool.
 */
public class BindPoolService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new BinderPoolManager.BinderPoolImpl();
    }
}
