/*
 * Wraps a data-binding layout as an ItemView for list rows. The constructor inflates the layout
 * that the subclass names and sends clicks on its root to onRootClick. setData hands the item to
 * the subclass and then flushes the binding.
 */
package com.zy.core.customview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * An ItemView whose view is a data-binding layout inflated for the given parent.
 */
public abstract class BaseCustomView<V extends ViewDataBinding, S extends ListItem> implements ItemView<S> {
    private final V dataBinding;

    public BaseCustomView(ViewGroup parent) {
        // attachToRoot is false, so the RecyclerView adds the view itself. setViewLayoutId runs
        // inside this super constructor, before any subclass field is set, so it must not read
        // those fields.
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), setViewLayoutId(), parent, false);
        dataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRootClick(v);
            }
        });
    }

    protected abstract int setViewLayoutId();

    protected abstract void setDataToView(S data);

    protected abstract void onRootClick(View v);

    protected V getDataBinding() {
        return dataBinding;
    }

    @Override
    public void setData(S data) {
        setDataToView(data);
        // Binds at once instead of on the next frame, so a recycled row never shows the previous
        // item's data.
        dataBinding.executePendingBindings();
    }

    @Override
    public View getView() {
        return dataBinding.getRoot();
    }
}
