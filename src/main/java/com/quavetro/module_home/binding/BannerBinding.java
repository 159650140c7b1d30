/*
 * Abstract binding for a layout whose only exposed view is an UltraViewPager; callers drive the
 * pager directly, since the binding declares no data variables.
 */
package com.quavetro.module_home.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tmall.ultraviewpager.UltraViewPager;

public abstract class BannerBinding extends ViewDataBinding {
    @NonNull
    public final UltraViewPager pager;


    protected BannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            UltraViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
    }

}
