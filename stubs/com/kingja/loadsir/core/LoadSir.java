/*
 * Stand-in for LoadSir (com.kingja.loadsir:loadsir, not served): the app registers its load states
 * once (beginBuilder, addCallback, setDefaultCallback, commit), then registers views whose states
 * a LoadService shows. Written from the app's callers.
 */
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static volatile LoadSir defaultInstance = new LoadSir(new Builder());

    final List<Callback> callbacks;
    final Class<? extends Callback> defaultCallback;

    private LoadSir(Builder builder) {
        this.callbacks = new ArrayList<>(builder.callbacks);
        this.defaultCallback = builder.defaultCallback;
    }

    public static LoadSir getDefault() {
        return defaultInstance;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /** Wraps the view so that states can be shown over it; the default state is shown at once. */
    public LoadService register(View view, Callback.OnReloadListener onReloadListener) {
        return new LoadService(this, view, onReloadListener);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> callback) {
            this.defaultCallback = callback;
            return this;
        }

        /** Makes this the configuration of getDefault(). */
        public void commit() {
            defaultInstance = new LoadSir(this);
        }
    }
}
