/*
 * Event source whose subclasses post a message or payload along with per-call flags. Each post is
 * queued on the main-thread handler as a notifier that later passes those flags to every live
 * FlaggedListener.
 */
package com.zy.core.event;

public abstract class FlaggedEventSource<T> extends BaseEventSource<T> {

    protected int priority = 1;
    protected boolean enabled = true;
    public interface FlaggedListener<T> extends BaseEventSource.Observer {

        void onPayload(FlaggedEventSource source, T thing, boolean enable, boolean priority, boolean loopWrapping);

        void onMessage(FlaggedEventSource source, String msg, boolean enable);
    }

    //posts a message to the listeners on the main thread
    protected void postMessage(String msg, boolean isEnabled){
        synchronized (this) {
            handler.postDelayed(new StringFlagNotifier(this, msg,isEnabled), 0);
        }
    }

    //pay load in a common object
    protected void postPayload(T thing, boolean isEnabled, boolean isHighPriority, boolean isLoopWrapping){
        synchronized (this) {
            // A delay of 0 still queues the runnable, so listeners are called after this returns,
            // even when it is called on the main thread.
            handler.postDelayed(new ObjectFlagsNotifier(this, thing, isEnabled, isHighPriority, isLoopWrapping), 0);
        }
    }

}
