package com.zy.core;

import android.app.Application;

import androidx.multidex.e_2;

/**
 * Passes itself to e_2.e right after the superclass onCreate.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        e_2.e(this);
    }
}
