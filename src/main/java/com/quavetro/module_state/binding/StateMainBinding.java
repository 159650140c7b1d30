/*
 * An abstract binding for the state screen that exposes the grid-name label, the list and the
 * refresh layout, which StateFragment reaches through its binding.
 */
package com.quavetro.module_state.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class StateMainBinding extends ViewDataBinding {
    public final TextView currentGridName;
    public final RecyclerView listView;
    public final SmartRefreshLayout refreshLayout;

    /**
     * The title image view is accepted here but not kept in a field, so it cannot be reached
     * through this binding.
     */
    protected StateMainBinding(Object _bindingComponent, View _root, int localFieldCount, TextView currentGridName, ImageView eventHomeTitle, RecyclerView listview, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, localFieldCount);
        this.currentGridName = currentGridName;
        this.listView = listview;
        this.refreshLayout = refreshLayout;
    }
}
