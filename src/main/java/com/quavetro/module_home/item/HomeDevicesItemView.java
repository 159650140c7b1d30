/*
 * Row view for one device group. BaseCustomView inflates the layout from setViewLayoutId, and each
 * DeviceItemData given to setDataToView goes straight to the binding's setItem.
 */
package com.quavetro.module_home.item;

import android.view.View;
import android.view.ViewGroup;

import com.quavetro.module_home.R;
import com.quavetro.module_home.binding.DeviceCardBinding;
import com.zy.core.customview.BaseCustomView;

public class HomeDevicesItemView extends BaseCustomView<DeviceCardBinding, DeviceItemData> {


    public HomeDevicesItemView(ViewGroup parent) {
        super(parent);

    }


    @Override
    protected int setViewLayoutId() {
        return R.layout.home_device_item_view;
    }


    @Override
    protected void setDataToView(DeviceItemData data) {
        getDataBinding().setItem(data);
    }


    @Override
    protected void onRootClick(View v) {

    }

}
