/*
 * Row view for one message entry: it uses the state message layout and hands the MessageItemData
 * to the data binding, which fills the row; a tap on the root does nothing.
 */
package com.quavetro.module_warn.item;

import android.view.View;
import android.view.ViewGroup;

import com.quavetro.module_home.R;
import com.quavetro.module_home.binding.MessageItemBindingBase;
import com.quavetro.module_home.item.MessageItemData;
import com.zy.core.customview.BaseCustomView;

public class StateMessageItemView extends BaseCustomView<MessageItemBindingBase, MessageItemData> {
    public StateMessageItemView(ViewGroup parent) {
        super(parent);
    }

    @Override
    protected void onRootClick(View v) {

    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.state_message_item_view;
    }

    @Override
    protected void setDataToView(MessageItemData data) {
        getDataBinding().setItem(data);
    }
}
