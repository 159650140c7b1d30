package com.xuexiang.xutil.b;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.core.app.d_2;

import java.util.Stack;

/**
 * Keeps every created activity on a stack, in creation order, until that activity is destroyed.
 */
public class a implements Application.ActivityLifecycleCallbacks {
    private final Stack<Activity> activityStack = new Stack<>();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        d_2.o0(activity);
        // Runs on every create, so a recreated activity is pushed again as a new entry.
        this.activityStack.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        d_2.o0(activity);
        // A null activity is never looked up in the stack.
        if (activity != null) {
            this.activityStack.remove(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        d_2.o0(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        d_2.o0(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        d_2.o0(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        d_2.o0(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        d_2.o0(activity);
    }
}
