package com.zy.core.state;

import com.arch.demo.core.R;

import load.state.view.base.BaseState;

/**
 * Shown when there is no data; it only supplies layout_empty and keeps the base behaviour.
 */
public class EmptyState extends BaseState {
    @Override
    protected int getLayoutId() {
        return R.layout.layout_empty;
    }
}
