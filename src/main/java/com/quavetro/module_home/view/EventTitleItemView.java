/*
 * A title row for the home list: it inflates home_item_title, ignores taps on its root, and passes
 * each DeviceGroupData to the binding's info variable for the layout to display.
 */
package com.quavetro.module_home.view;

import android.view.View;
import android.view.ViewGroup;

import com.quavetro.module_home.R;
import com.quavetro.module_home.binding.DeviceNameBinding;
import com.quavetro.module_home.model.DeviceGroupData;
import com.zy.core.customview.BaseCustomView;

public class EventTitleItemView extends BaseCustomView<DeviceNameBinding, DeviceGroupData> {

    public EventTitleItemView(ViewGroup parent) {
        super(parent);
    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.home_item_title;
    }

    @Override
    protected void onRootClick(View root) {

    }

    @Override
    protected void setDataToView(DeviceGroupData deviceGroupData) {
        // The same model type as the no-data row, but bound through a different binding class.
        getDataBinding().setInfo(deviceGroupData);
    }
}
