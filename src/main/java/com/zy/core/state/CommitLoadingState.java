package com.zy.core.state;

import android.content.Context;
import android.view.View;

import com.arch.demo.core.R;

import com.kingja.loadsir.callback.Callback;

/**
 * Loading state for commits, from layout_commit_loading; reported cancelable, unlike
 * LoadMoreLoadingState.
 */
public class CommitLoadingState extends Callback {

    @Override
    protected int getLayoutId() {
        return R.layout.layout_commit_loading;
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
