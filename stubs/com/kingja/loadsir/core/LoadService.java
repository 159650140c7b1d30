/*
 * Stand-in for LoadSir's LoadService (com.kingja.loadsir:loadsir, not served): the registered view
 * is put in a frame in its place; showCallback lays a state's view over it, showSuccess shows the
 * view itself again. Written from the app's callers.
 */
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class LoadService {
    private final LoadSir loadSir;
    private final View target;
    private final FrameLayout loadLayout;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Callback> states = new HashMap<>();
    private View stateView;

    LoadService(LoadSir loadSir, View target, Callback.OnReloadListener onReloadListener) {
        this.loadSir = loadSir;
        this.target = target;
        this.onReloadListener = onReloadListener;
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        loadLayout = new FrameLayout(target.getContext());
        loadLayout.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(loadLayout, index, params);
        if (loadSir.defaultCallback != null) {
            showCallback(loadSir.defaultCallback);
        }
    }

    public void showCallback(Class<? extends Callback> callback) {
        View view = state(callback).getRootView(loadLayout, onReloadListener);
        if (stateView != view) {
            loadLayout.removeView(stateView);
            loadLayout.addView(view);
            stateView = view;
        }
        target.setVisibility(View.INVISIBLE);
    }

    public void showSuccess() {
        loadLayout.removeView(stateView);
        stateView = null;
        target.setVisibility(View.VISIBLE);
    }

    /** This service's own instance of a registered state. */
    private Callback state(Class<? extends Callback> callback) {
        Callback state = states.get(callback);
        if (state == null) {
            for (Callback registered : loadSir.callbacks) {
                if (registered.getClass() == callback) {
                    try {
                        // Each service makes its own state through the no-argument constructor, so
                        // a Callback without one fails here; LoadSir instead copies the registered
                        // instance.
                        state = callback.getDeclaredConstructor().newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                    states.put(callback, state);
                }
            }
        }
        if (state == null) {
            throw new IllegalArgumentException(callback.getSimpleName() + " is not registered with LoadSir");
        }
        return state;
    }
}
