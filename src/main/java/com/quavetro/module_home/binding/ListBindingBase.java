/*
 * Base binding for a list screen layout. It keeps the header text view, the RecyclerView and the
 * SmartRefreshLayout as public final fields, which the subclass fills from the views found in the
 * inflated layout.
 */
package com.quavetro.module_home.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListBindingBase extends ViewDataBinding {

    public final android.widget.TextView eventHomeCurrentGridName;

    public final androidx.recyclerview.widget.RecyclerView listview;

    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    protected ListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView eventHomeCurrentGridName
        , android.widget.ImageView eventHomeTitle
        , androidx.recyclerview.widget.RecyclerView listview
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
    ) {
        // The super call hands the binding component, the root view and the observable-field count
        // to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.eventHomeCurrentGridName = eventHomeCurrentGridName;
        this.listview = listview;
        this.refreshLayout = refreshLayout;
    }

}
