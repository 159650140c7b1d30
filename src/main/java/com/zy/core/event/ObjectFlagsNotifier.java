/*
 * Runnable queued by FlaggedEventSource.postPayload; when run on the main thread, it passes the
 * payload and its three flags to each live FlaggedListener registered on the source.
 */
package com.zy.core.event;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class ObjectFlagsNotifier implements Runnable {

    public final FlaggedEventSource source;

    public final Object payload;

    public final boolean enable,priority,loopWrapping;

    public ObjectFlagsNotifier(FlaggedEventSource source, Object payload, boolean enable, boolean priority, boolean loopWrapping) {
        this.source = source;
        this.payload = payload;
        this.enable = enable;
        this.priority = priority;
        this.loopWrapping = loopWrapping;
    }

    @Override
    public final void run() {
        for (Iterator iterator = source.listeners.iterator(); iterator.hasNext(); ) {
            final WeakReference<BaseEventSource.Observer> mRef = (WeakReference<BaseEventSource.Observer>) iterator.next();
            // Observers of other kinds, such as EventSource.Listener, are skipped; a cleared
            // reference yields null and fails instanceof.
            if (mRef.get() instanceof  FlaggedEventSource.FlaggedListener) {
                FlaggedEventSource.FlaggedListener iListener = ( FlaggedEventSource.FlaggedListener) mRef.get();
                // get is called a second time and the referent can be collected in between, so
                // null is checked again.
                if (iListener != null) {
                    iListener.onPayload(source, payload,enable,priority,loopWrapping);
                }
            }
        }
    }

}
