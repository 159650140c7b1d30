package com.zy.core.state;

import com.arch.demo.core.R;

import load.state.view.base.BaseState;

/**
 * Shown on failure; it only supplies layout_error and keeps the base behaviour.
 */
public class ErrorState extends BaseState {
    @Override
    protected int getLayoutId() {
        return R.layout.layout_error;
    }
}
