/*
 * Runnable queued by EventSource.postMessage that, on the main thread, calls onMessage on each
 * live EventSource.Listener of the source.
 */
package com.zy.core.event;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class StringNotifier implements Runnable {

    public final EventSource source;
    public final String msg;

    public StringNotifier(EventSource source, String msg) {
        this.source = source;
        this.msg = msg;
    }

    @Override
    public final void run() {
        for (Iterator iterator = source.listeners.iterator(); iterator.hasNext(); ) {
            final WeakReference<BaseEventSource.Observer> mRef = (WeakReference<BaseEventSource.Observer>) iterator.next();
            // Only EventSource.Listener observers get the message; because get runs twice, the
            // referent can be collected between the calls, so null is checked again.
            if (mRef.get() instanceof EventSource.Listener) {
                EventSource.Listener iListener = (EventSource.Listener) mRef.get();
                if (iListener != null) {
                    iListener.onMessage(source, msg);
                }
            }
        }
    }

}
