package com.zy.core.state;

import android.content.Context;
import android.view.View;

import com.arch.demo.core.R;

import com.kingja.loadsir.callback.Callback;

/**
 * General loading state from layout_loading, reported cancelable, with no extra view setup.
 */
public class LoadingState extends Callback {
    @Override
    protected int getLayoutId() {
        return R.layout.layout_loading;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    protected boolean onViewCreated(Context context, View view) {
        return true;
    }
}
