/*
 * Abstract binding for a device list screen. It exposes the title text, the RecyclerView and the
 * SmartRefreshLayout, which callers fill and drive directly because no data variable is declared.
 */
package com.quavetro.module_home.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class DeviceListBinding extends ViewDataBinding {
    /**
     * Each field is final and non-null once built, and is set exactly once in the constructor.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;


    protected DeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView titleText, ImageView titleView, RecyclerView recyclerView,
                                SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
