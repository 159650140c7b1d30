/*
 * LoadSir state showing layout_error; every other Callback behaviour keeps the library default.
 */
package com.zy.core.state;

import com.arch.demo.core.R;

import com.kingja.loadsir.callback.Callback;

public class ErrorState extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_error;
    }
}
