/*
 * Works like the base view-model's weak UI holder, but keeps a list of event sources registered
 * through addTask instead of a single model. The list is created lazily on the first add, and
 * detachUI calls disposeAll on each registered source after dropping the UI reference.
 */
package com.zy.core.mvvm;

import androidx.lifecycle.ViewModel;

import com.zy.core.event.BaseEventSource;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WeakUiViewModel<V, M extends BaseEventSource> extends ViewModel implements UiAttachable<V> {

    protected List<BaseEventSource>              tasks;
    private   Reference<V> uiRef;

    @Override
    public boolean isAttached() {
        return null != uiRef && uiRef.get() != null;
    }

    @Override
    public void attachUI(V ui) {
        uiRef = new WeakReference<>(ui);
    }

    @Override
    public void detachUI() {
        if (null != uiRef) {
            uiRef.clear();
            uiRef = null;
        }

        if (null != tasks) {
            for (int i = 0, count = tasks.size(); i < count; i++) {
                BaseEventSource eventSource = tasks.get(i);
                eventSource.disposeAll();
            }
        }
    }

    public void addTask(BaseEventSource task) {
        // The list exists only after the first addTask, so detachUI has to tolerate a null list
        // when no task was ever registered.
        if (null == tasks) {
            tasks = new ArrayList<>();
        }
        tasks.add(task);
    }

    public V getUiRef() {
        if (uiRef == null) {
            return null;
        }
        return uiRef.get();
    }
}
