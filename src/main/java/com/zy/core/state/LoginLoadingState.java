package com.zy.core.state;

import android.content.Context;
import android.view.View;

import com.arch.demo.core.R;

import com.kingja.loadsir.callback.Callback;

/**
 * 自定义的加载状态
 */
public class LoginLoadingState extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_login_loading;
    }

    /**
     * Keeps the registered view visible, like every loading state here except LoadMoreLoadingState.
     */
    @Override
    public boolean getSuccessVisible() {
        return true;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
