/*
 * List item view that inflates user_center_account_item_view and passes each TokenRequestInfoBean
 * it receives to the binding's setToken after logging; clicks on the item root are ignored.
 */
package com.quavetro.usercenter.itemview;

import android.view.View;
import android.view.ViewGroup;

import com.quavetro.usercenter.R;
import com.quavetro.usercenter.databinding.AccountItemBinding;
import com.zy.core.customview.BaseCustomView;
import com.zy.core.token.TokenRequestInfoBean;
import com.zy.core.util.Logger;

public class UserCenterAccountItemView extends BaseCustomView<AccountItemBinding, TokenRequestInfoBean> {

    private final static String TAG = "GridSwitchItemView";

    public UserCenterAccountItemView(ViewGroup parent) {
        super(parent);
    }

    @Override
    protected void onRootClick(View v) {

    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.user_center_account_item_view;
    }

    @Override
    protected void setDataToView(TokenRequestInfoBean data) {
        Logger.info(TAG , " setDataToView >>>>> ");
        getDataBinding().setToken(data);
    }

}
