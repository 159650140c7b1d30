/*
 * Row view for one message. BaseCustomView inflates the layout from setViewLayoutId, and each
 * MessageItemData goes straight to the binding's setReportItem.
 */
package com.quavetro.module_home.item;

import android.view.View;
import android.view.ViewGroup;

import com.quavetro.module_home.R;
import com.quavetro.module_home.binding.ReportItemBinding;
import com.zy.core.customview.BaseCustomView;

public class HomeMessageItemView extends BaseCustomView<ReportItemBinding, MessageItemData> {


    public HomeMessageItemView(ViewGroup parent) {
        super(parent);

    }


    @Override
    protected int setViewLayoutId() {
        return R.layout.home_message_item_view;
    }


    @Override
    protected void setDataToView(MessageItemData data) {
        getDataBinding().setReportItem(data);
    }


    @Override
    protected void onRootClick(View v) {

    }

}
