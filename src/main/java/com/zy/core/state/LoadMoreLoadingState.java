package com.zy.core.state;

import android.content.Context;
import android.view.View;

import com.arch.demo.core.R;

import com.kingja.loadsir.callback.Callback;

/**
 * Load-more indicator, and the only loading state here that reports itself as not cancelable.
 */
public class LoadMoreLoadingState extends Callback {
    @Override
    protected int getLayoutId() {
        return R.layout.layout_load_loading;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    protected boolean onViewCreated(Context context, View view) {
        return true;
    }
}
