/*
 * Runnable queued by EventSource.postPayload that hands its payload to each live
 * EventSource.Listener of the source, on the main thread.
 */
package com.zy.core.event;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class ObjectNotifier implements Runnable {

    public final EventSource source;

    public final Object payload;

    public ObjectNotifier(EventSource source, Object payload) {
        this.source = source;
        this.payload = payload;
    }

    @Override
    public final void run() {
        for (Iterator iterator = source.listeners.iterator(); iterator.hasNext(); ) {
            final WeakReference<BaseEventSource.Observer> mRef = (WeakReference<BaseEventSource.Observer>) iterator.next();
            // FlaggedListener observers are skipped; a cleared reference fails instanceof, and the
            // second get below can still return null, hence the check.
            if (mRef.get() instanceof EventSource.Listener) {
                EventSource.Listener iListener = (EventSource.Listener) mRef.get();
                if (iListener != null) {
                    iListener.onPayload(source, payload);
                }
            }
        }
    }

}
