/*
 * List cell for StateItem rows: it supplies state_fragment_item_view as its layout, passes each
 * bound StateItem to the binding's item variable, and does nothing when the root view is clicked.
 */
package com.quavetro.module_state.item;

import android.view.View;
import android.view.ViewGroup;

import com.quavetro.module_state.R;
import com.quavetro.module_state.binding.StateItemBinding;
import com.zy.core.customview.BaseCustomView;

public class StateItemView extends BaseCustomView<StateItemBinding, StateItem> {

    public StateItemView(ViewGroup viewGroup) {
        super(viewGroup);
    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.state_fragment_item_view;
    }

    @Override
    protected void setDataToView(StateItem data) {
        getDataBinding().setItem(data);
    }

    @Override
    protected void onRootClick(View view) {
    }
}
