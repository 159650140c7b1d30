/*
 * Keeps a list of live activities for the whole app by registering as the application's lifecycle
 * callback. Each callback passes its activity to AppHelpers.logLifecycle, and only creation and
 * destruction change the stack.
 */
package com.xuexiang.xutil.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.core.app.AppHelpers;

import java.util.Stack;

public class ActivityLifecycleHelper implements Application.ActivityLifecycleCallbacks {
    /**
     * Holds activities in creation order. Stack extends Vector, so add and remove are
     * synchronized.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AppHelpers.logLifecycle(activity);
        // Appends at the top of the stack. An activity that is somehow created twice would appear
        // twice.
        this.activityStack.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppHelpers.logLifecycle(activity);
        if (activity != null) {
            // Removes only the first matching entry. A null activity is skipped before the stack
            // is touched.
            this.activityStack.remove(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AppHelpers.logLifecycle(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppHelpers.logLifecycle(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AppHelpers.logLifecycle(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        AppHelpers.logLifecycle(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        AppHelpers.logLifecycle(activity);
    }
}
