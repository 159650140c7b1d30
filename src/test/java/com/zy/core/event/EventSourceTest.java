/*
 * Robolectric test of how both the plain and the flagged event sources deliver events. One
 * listener is added twice, and a second is added and then has its weak reference cleared; events
 * are posted from a worker thread. Nothing may arrive until the main looper runs. After that, each
 * event reaches the live listener once, on the main thread, with its flags intact.
 */
package com.zy.core.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventSourceTest {
    /**
     * Filled by the recorders in call order; each entry ends with main or other, depending on the
     * thread that delivered it.
     */
    private final List<String> got = new ArrayList<>();

    /**
     * One recorder implements both listener kinds, so the same object can be registered with both
     * sources.
     */
    private class Recorder implements EventSource.Listener<String>, FlaggedEventSource.FlaggedListener<String> {
        final String name;

        Recorder(String name) {
            this.name = name;
        }

        private void record(String event) {
            // Tags each call with whether it ran on the main looper's thread.
            got.add(name + " " + event + (Looper.myLooper() == Looper.getMainLooper() ? " main" : " other"));
        }

        @Override public void onPayload(EventSource source, String thing) { record("payload " + thing); }
        @Override public void onMessage(EventSource source, String msg) { record("message " + msg); }
        @Override public void onPayload(FlaggedEventSource source, String thing, boolean enable, boolean priority, boolean loopWrapping) {
            record("payload " + thing + " " + enable + " " + priority + " " + loopWrapping);
        }
        @Override public void onMessage(FlaggedEventSource source, String msg, boolean enable) { record("message " + msg + " " + enable); }
    }

    /** Clears the weak reference as the collector would once the listener is unreachable. */
    private static void collect(BaseEventSource<?> source, Object listener) {
        // Clears this listener's entry among the source's weak references directly, without
        // depending on the garbage collector running.
        for (WeakReference<BaseEventSource.Observer> ref : source.listeners) {
            if (ref.get() == listener) {
                ref.clear();
            }
        }
    }

    @Test
    public void deliversOnMainThreadToLiveListenersOnly() throws Exception {
        // Anonymous subclasses with an empty onRelease, so the sources can be created directly.
        EventSource<String> source = new EventSource<String>() { @Override protected void onRelease() { } };
        FlaggedEventSource<String> flagged = new FlaggedEventSource<String>() { @Override protected void onRelease() { } };
        Recorder live = new Recorder("live");
        Recorder dead = new Recorder("dead");
        for (BaseEventSource<String> s : Arrays.<BaseEventSource<String>>asList(source, flagged)) {
            s.addListener(live);
            // Added twice; the expected output has one line per event, so the duplicate add must
            // not double delivery.
            s.addListener(live);
            s.addListener(dead);
            // dead is still strongly referenced by the test, so only the cleared reference makes
            // it look collected.
            collect(s, dead);
        }

        // The events are posted off the main thread, so delivery must be handed to the main
        // looper.
        Thread worker = new Thread(() -> {
            source.postPayload("p");
            source.postMessage("m");
            flagged.postPayload("q", true, false, true);
            flagged.postMessage("n", false);
        });
        worker.start();
        worker.join();
        // Nothing has been delivered yet, because delivery waits for the main looper.
        assertTrue(got.isEmpty());

        // Running the main looper delivers all four events in the order they were posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("live payload p main", "live message m main",
                "live payload q true false true main", "live message n false main"), got);
    }
}
