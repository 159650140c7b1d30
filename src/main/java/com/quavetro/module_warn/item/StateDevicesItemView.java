/*
 * Row view for one device entry: it uses the state device layout and hands the DeviceItemData to
 * the data binding, which fills the row; a tap on the root does nothing.
 */
package com.quavetro.module_warn.item;

import android.view.View;
import android.view.ViewGroup;

import com.quavetro.module_home.R;
import com.quavetro.module_home.binding.DeviceSummaryBinding;
import com.quavetro.module_home.item.DeviceItemData;
import com.zy.core.customview.BaseCustomView;

public class StateDevicesItemView extends BaseCustomView<DeviceSummaryBinding, DeviceItemData> {
    public StateDevicesItemView(ViewGroup parent) {
        super(parent);
    }

    @Override
    protected void onRootClick(View v) {

    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.state_device_item_view;
    }

    @Override
    protected void setDataToView(DeviceItemData data) {
        getDataBinding().setItem(data);
    }
}
