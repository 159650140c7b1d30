/*
 * Holds the machinery shared by event sources: a main-thread Handler that subclasses post notifier
 * runnables to, a weakly held listener list that those notifiers walk, and an optional group of Rx
 * subscriptions. Listeners join through addListener, and release hands teardown to the subclass.
 */
package com.zy.core.event;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedQueue;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseEventSource<T> {

    public interface Observer {}

    /**
     * Bound to the main looper, so every runnable posted here runs on the UI thread, whichever
     * thread posts it.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each WeakReference lands here once its listener is collected; addListener drains it to prune
     * the list.
     */
    protected ReferenceQueue<Observer> listenerQueue = new ReferenceQueue();
    protected ConcurrentLinkedQueue<WeakReference<Observer>> listeners = new ConcurrentLinkedQueue<>();
    private CompositeDisposable disposables;

    //release operation of the specific subclass
    protected abstract void onRelease();

    public void addDisposable(Disposable disposable){
        if(disposable == null){
            return ;
        }
        // Created lazily, so a source that never gets a disposable never allocates one.
        if(disposables == null){
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void disposeAll(){
        if(disposables != null && !disposables.isDisposed()){
            // clear disposes the members but leaves the composite usable for later adds.
            disposables.clear();
        }
    }

    public void release() {
        onRelease();
    }

    //identity check, listeners are held weakly
    public void addListener(Observer listener) {
        synchronized (this) {
            //clean dead reference
            for(Object reference; ((reference = this.listenerQueue.poll()) != null); ){
                this.listeners.remove(reference);
            }

            for (WeakReference<Observer> l:this.listeners) {
                if(l.get() == listener){
                    return;
                }
            }
            final WeakReference<Observer> reference = new WeakReference<Observer>(listener, this.listenerQueue);
            this.listeners.add(reference);
        }
    }

}
