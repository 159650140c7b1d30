/*
 * Gives each subclass typed getters and setters over its own named SharedPreferences file.
 * setApplication must run once, before any get or put, because every access goes through that
 * stored application.
 */
package com.zy.core.prefs;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences file of the application set at start.
 */
public abstract class BasePreferenceStore {
    private static Application application;

    public static void setApplication(Application app) {
        application = app;
    }

    protected abstract String getPreferenceName();

    /**
     * Looks the file up again on each call, using the name the subclass supplies.
     */
    private SharedPreferences prefs() {
        return application.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply updates memory at once, so a getString right after sees the new value, and it
        // writes to disk in the background.
        prefs().edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
