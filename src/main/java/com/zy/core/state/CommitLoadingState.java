package com.zy.core.state;

import android.content.Context;
import android.view.View;

import com.arch.demo.core.R;

import com.kingja.loadsir.callback.Callback;

/**
 * Loading state for commits, from layout_commit_loading; keeps the registered view visible, unlike
 * LoadMoreLoadingState.
 */
public class CommitLoadingState extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_commit_loading;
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
