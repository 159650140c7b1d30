package com.zy.core;

import android.app.Application;

import androidx.multidex.MultiDex;

/**
 * Passes itself to MultiDex.install right after the superclass onCreate.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
    }
}
