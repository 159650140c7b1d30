package com.zy.core.state;

import android.content.Context;
import android.view.View;

import com.arch.demo.core.R;

import com.kingja.loadsir.callback.Callback;

/**
 * Load-more indicator, and the only loading state here that hides the registered view.
 */
public class LoadMoreLoadingState extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_load_loading;
    }

    @Override
    public boolean getSuccessVisible() {
        return false;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
