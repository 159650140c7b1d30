package com.zy.core.event;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * Delivers a message with one enable flag to each live FlaggedListener of the source; plain
 * Listeners are ignored.
 */
public final class StringFlagNotifier implements Runnable {

    public final FlaggedEventSource source;
    public final String msg;
    public final boolean p;

    public StringFlagNotifier(FlaggedEventSource source, String msg, boolean b) {
        this.source = source;
        this.msg = msg;
        this.p = b;
    }

    @Override
    public final void run() {
        FlaggedEventSource src = source;
        String msg = this.msg;
        boolean p = this.p;
        for (Iterator iterator = src.listeners.iterator(); iterator.hasNext(); ) {
            final WeakReference<BaseEventSource.Observer> mRef = (WeakReference<BaseEventSource.Observer>) iterator.next();
            if (mRef.get() instanceof  FlaggedEventSource.FlaggedListener) {
                FlaggedEventSource.FlaggedListener iListener = ( FlaggedEventSource.FlaggedListener) mRef.get();
                // Null if the listener was collected between the two get() calls.
                if (iListener != null) {
                    iListener.onMessage(src, msg,p);
                }
            }
        }
    }

}
