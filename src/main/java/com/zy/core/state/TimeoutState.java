package com.zy.core.state;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.arch.demo.core.R;

import com.kingja.loadsir.callback.Callback;

/**
 * Shown on timeout; unlike the other states, onReloadEvent returns false after showing a reconnect
 * toast.
 */
public class TimeoutState extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_timeout;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        Toast.makeText(context.getApplicationContext(), "Connecting to the network again!", Toast.LENGTH_SHORT).show();
        return false;
    }
}
