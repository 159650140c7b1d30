/*
 * A row view for a device group with no data: it inflates the event_home_no_data_item_view layout,
 * does nothing when its root is tapped, and hands each DeviceGroupData to the binding's info
 * variable.
 */
package com.quavetro.module_home.view;

import android.view.View;
import android.view.ViewGroup;

import com.quavetro.module_home.R;
import com.quavetro.module_home.binding.DeviceNameTextBinding;
import com.quavetro.module_home.model.DeviceGroupData;
import com.zy.core.customview.BaseCustomView;

public class EventNoDataItemView extends BaseCustomView<DeviceNameTextBinding, DeviceGroupData> {
    public EventNoDataItemView(ViewGroup parent) {
        super(parent);
    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.event_home_no_data_item_view;
    }

    @Override
    protected void onRootClick(View root) {

    }

    @Override
    protected void setDataToView(DeviceGroupData deviceGroupData) {
        // The group is passed on unchanged, so any text shown comes from the layout's binding
        // expressions.
        getDataBinding().setInfo(deviceGroupData);
    }
}
