/*
 * Holds a UI object through a weak reference, plus an optional event-source model, so the
 * view-model can outlive its UI without keeping it alive. attachUI replaces the reference, and
 * detachUI drops it and calls disposeAll on the model. Callers must null-check getUiRef, because
 * it yields null before attach, after detach, or once the UI has been collected.
 */
package com.zy.core.mvvm;

import androidx.lifecycle.ViewModel;

import com.zy.core.event.BaseEventSource;
import com.zy.core.util.Logger;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class BaseViewModel<V, M extends BaseEventSource> extends ViewModel implements UiAttachable<V> {

    private Reference<V> uiRef;

    protected M model;

    @Override
    public boolean isAttached() {
        return null != uiRef && uiRef.get() != null;
    }

    @Override
    public void attachUI(V ui) {
        Logger.info("MvvmBaseViewModel", "start to  AttachUI  ");
        uiRef = new WeakReference<>(ui);
    }

    /**
     * 这里处理一下 UI onDetach时取消Model使用Weak持有UI引用来解决内存泄漏的问题
     */
    @Override
    public void detachUI() {
        Logger.info("MvvmBaseViewModel", "detachUI >>>>> ");
        if (null != uiRef) {
            uiRef.clear();
            uiRef = null;
        }

        if (null != model) {
            model.disposeAll();
        }
    }

    /**
     * 返回 UI 引用，可能为 null，调用方需要检查
     */
    public V getUiRef() {
        Logger.info("MvvmBaseViewModel", "mUIRef == null ? " + (uiRef == null));
        if (uiRef == null) {
            return null;
        }

        return uiRef.get();
    }

}
