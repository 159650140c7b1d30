package com.zy.core.state;

import android.content.Context;
import android.view.View;

import com.arch.demo.core.R;

import com.kingja.loadsir.callback.Callback;

/**
 * Loading state for checks, drawn from layout_check_loading and reported as cancelable.
 */
public class CheckLoadingState extends Callback {
    @Override
    protected int getLayoutId() {
        return R.layout.layout_check_loading;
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
