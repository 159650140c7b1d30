package com.zy.core.state;

import android.content.Context;
import android.view.View;

import com.arch.demo.core.R;

import com.kingja.loadsir.callback.Callback;

/**
 * Loading state for checks, drawn from layout_check_loading, with the registered view kept visible.
 */
public class CheckLoadingState extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_check_loading;
    }

    @Override
    public boolean getSuccessVisible() {
        return true;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
