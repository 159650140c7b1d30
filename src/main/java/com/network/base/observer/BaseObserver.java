package com.network.base.observer;

import com.network.base.error.ApiException;
import com.zy.core.event.BaseEventSource;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Registers its subscription with the model, so the model's disposeAll cancels it, and turns any
 * failure into onError(ApiException).
 */
public abstract class BaseObserver<T> implements Observer<T> {
    private final BaseEventSource eventSource;

    public BaseObserver(BaseEventSource eventSource) {
        this.eventSource = eventSource;
    }

    public abstract void onError(ApiException e);

    @Override
    public void onSubscribe(Disposable d) {
        if (eventSource != null) {
            eventSource.addDisposable(d);
        }
    }

    @Override
    public void onError(Throwable e) {
        onError(e instanceof ApiException ? (ApiException) e : new ApiException(e));
    }

    @Override
    public void onComplete() {
    }
}
