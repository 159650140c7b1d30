package com.zy.core.event;

public abstract class EventSource<T> extends BaseEventSource<T>{

    public interface Listener<T> extends BaseEventSource.Observer {

        void onPayload(EventSource source, T thing);

        void onMessage(EventSource source, String msg);
    }

    //posts a message to the listeners on the main thread
    public void postMessage(String msg){
        synchronized (this) {
            // Zero delay still queues the notifier, so listeners run later on the main thread,
            // never inside this call.
            handler.postDelayed(new StringNotifier(this, msg), 0);
        }
    }

    //pay load in a common object
    public void postPayload(T thing){
        synchronized (this) {
            handler.postDelayed(new ObjectNotifier(this, thing), 0);
        }
    }

}
