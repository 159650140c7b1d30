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
    protected int getLayoutId() {
        return R.layout.layout_login_loading;
    }

    /**
     * Reported cancelable, like every loading state here except LoadMoreLoadingState.
     */
    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    protected boolean onViewCreated(Context context, View view) {
        return true;
    }
}
