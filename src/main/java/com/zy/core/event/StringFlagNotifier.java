/*
 * Runnable queued by FlaggedEventSource.postMessage that, on the main thread, delivers the message
 * and its enable flag to each live FlaggedListener of the source.
 */
package com.zy.core.event;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class StringFlagNotifier implements Runnable {

    public final FlaggedEventSource source;
    public final String msg;
    public final boolean enable;

    public StringFlagNotifier(FlaggedEventSource source, String msg, boolean enable) {
        this.source = source;
        this.msg = msg;
        this.enable = enable;
    }

    @Override
    public final void run() {
        // Iterates the concurrent queue directly, so a listener added while this runs may or may
        // not be reached.
        for (Iterator iterator = source.listeners.iterator(); iterator.hasNext(); ) {
            final WeakReference<BaseEventSource.Observer> mRef = (WeakReference<BaseEventSource.Observer>) iterator.next();
            if (mRef.get() instanceof  FlaggedEventSource.FlaggedListener) {
                FlaggedEventSource.FlaggedListener iListener = ( FlaggedEventSource.FlaggedListener) mRef.get();
                if (iListener != null) {
                    iListener.onMessage(source, msg,enable);
                }
            }
        }
    }

}
