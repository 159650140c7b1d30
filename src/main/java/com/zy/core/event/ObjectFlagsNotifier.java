package com.zy.core.event;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * Delivers a payload and three flags to each live FlaggedListener, in constructor order as enable,
 * priority, loopWrapping.
 */
public final class ObjectFlagsNotifier implements Runnable {

    public final FlaggedEventSource source;

    public final Object o;

    public final boolean p1,p2,p3;

    public ObjectFlagsNotifier(FlaggedEventSource source, Object object, boolean b1, boolean b2, boolean b3) {
        this.source = source;
        this.o = object;
        this.p1 = b1;
        this.p2 = b2;
        this.p3 = b3;
    }

    @Override
    public final void run() {
        FlaggedEventSource source = this.source;
        Object arg = this.o;
        boolean p1 = this.p1;
        boolean p2 = this.p2;
        boolean p3 = this.p3;
        for (Iterator iterator = source.listeners.iterator(); iterator.hasNext(); ) {
            final WeakReference<BaseEventSource.Observer> mRef = (WeakReference<BaseEventSource.Observer>) iterator.next();
            if (mRef.get() instanceof  FlaggedEventSource.FlaggedListener) {
                FlaggedEventSource.FlaggedListener iListener = ( FlaggedEventSource.FlaggedListener) mRef.get();
                // A second get() returns null if the listener was collected after the type check.
                if (iListener != null) {
                    iListener.onPayload(source, arg,p1,p2,p3);
                }
            }
        }
    }

}
