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

    /** Called by a tap on a state view whose onViewCreated returned false (a retry). */
    public interface OnReloadListener {
        void onReload(View v);
    }

    private View rootView;

    protected abstract int getLayoutId();

    /** Whether the user may leave this state; loading states say so. */
    public boolean isCancelable() {
        return false;
    }

    /**
     * Called once, when the state's view is made. Returning true means the state handles its view
     * itself; false makes a tap on the view a retry.
     */
    protected boolean onViewCreated(Context context, View view) {
        return false;
    }

    /** The state's view, made on first use inside parent. */
    public View getRootView(ViewGroup parent, final OnReloadListener listener) {
        if (rootView == null) {
            rootView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
            if (!onViewCreated(parent.getContext(), rootView)) {
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onReload(v);
                        }
                    }
                });
            }
        }
        return rootView;
    }
}
