/*
 * Stand-in for LoadSir's Callback (com.kingja.loadsir:loadsir, not served): one load state (loading,
 * empty, error...) drawn from its layout over a registered view. Written from the app's callers.
 */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    /** Called by a tap on a state view whose onReloadEvent returned false (a retry). */
    public interface OnReloadListener {
        void onReload(View v);
    }

    private View rootView;

    /** The state's layout. */
    protected abstract int onCreateView();

    /**
     * Whether the registered view stays visible under this state. LoadService here hides it under
     * every state.
     */
    public boolean getSuccessVisible() {
        return false;
    }

    /**
     * Called on a tap on the state's view. Returning true means the state handles the tap itself;
     * false makes the tap a retry.
     */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** The state's view, made on first use inside parent. */
    public View getRootView(ViewGroup parent, final OnReloadListener listener) {
        if (rootView == null) {
            rootView = LayoutInflater.from(parent.getContext()).inflate(onCreateView(), parent, false);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!onReloadEvent(v.getContext(), v) && listener != null) {
                        listener.onReload(v);
                    }
                }
            });
        }
        return rootView;
    }
}
