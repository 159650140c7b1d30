/*
 * Shows one GridInfoBean as a list row. setViewLayoutId names the row layout, setDataToView pushes
 * each bean into the generated binding, and clicks on the row root have no effect.
 */
package com.quavetro.usercenter.user.itemview;

import android.view.View;
import android.view.ViewGroup;

import com.quavetro.usercenter.R;
import com.quavetro.usercenter.databinding.AccountBinding;
import com.zy.core.customview.BaseCustomView;
import com.zy.core.token.GridInfoBean;
import com.zy.core.util.Logger;

/**
 * 切换网格的 Item View
 */
public class GridSwitchItemView extends BaseCustomView<AccountBinding, GridInfoBean> {

    private static final String TAG = "GridSwitchItemView";

    public GridSwitchItemView(ViewGroup parentView) {
        super(parentView);
    }

    @Override
    protected void onRootClick(View clickView) {

    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.user_center_grid_switch_wang_ge_item_view;
    }

    @Override
    protected void setDataToView(GridInfoBean info) {
        Logger.info(TAG, " setDataToView >>>>> ");
        // The layout's data variable is named account, so the grid bean goes in through
        // setAccount.
        getDataBinding().setAccount(info);
    }
}
