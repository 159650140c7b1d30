/*
 * User center screen that shows the signed-in user's details and a logout action. onViewCreated
 * wraps the userMainTemp area with LoadSir and wires the logout button to a LoginOutDialog that is
 * created on first use. It also binds a first UserInfo that holds only the stored name. Each
 * onResume asks the UserInfoPresenter to reload, and the result comes back through onUserInfoLoad.
 * That method either rebinds and shows the content or falls back to the failure state.
 */
package com.quavetro.usercenter.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kingja.loadsir.callback.Callback;
import com.quavetro.usercenter.R;
import com.quavetro.usercenter.bean.UserInfo;
import com.quavetro.usercenter.databinding.UserMainBinding;
import com.quavetro.usercenter.user.viewmodel.UserInfoPresenter;
import com.zy.core.fragment.MvvmTakePhotoFragment;
import com.zy.core.state.LoadMoreLoadingState;
import com.zy.core.util.AppUiUtils;
import com.zy.core.util.GsonUtils;
import com.zy.core.util.Logger;
import com.zy.core.util.UserPreferences;

@Route(path = "/usercenter/user_info_fragment")
public class UserFragment extends MvvmTakePhotoFragment<UserMainBinding, UserInfoPresenter> implements UserInfoPresenter.UserInfoView {

    private static final String TAG = "UserFragment";

    private LoginOutDialog mLoginOutDialog;

    private UserInfo mMainUserBean;

    @Override
    public Class<? extends Callback> getCustomLoading() {
        return LoadMoreLoadingState.class;
    }

    @Override
    public UserInfoPresenter getViewModel() {
        return new UserInfoPresenter();
    }

    @Override
    protected String getFragmentTag() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {
        // The reload needs viewModel to be non-null, but the loading state is shown in either
        // case.
        if(viewModel != null) {
            this.viewModel.loadUserInfo();
        }
        showCustomLoading();
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_main;
    }

    @Override
    protected void initParameters() {
        super.initParameters();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // LoadSir wraps only userMainTemp, so loading and error states cover that area, not the
        // whole layout.
        setLoadSir(viewDataBinding.userMainTemp);
        viewDataBinding.usercenterInfoLoginOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Created on first click and reused afterwards; the empty listener is passed
                // because the dialog ignores clicks when its listener is null.
                if (mLoginOutDialog == null) {
                    mLoginOutDialog = new LoginOutDialog(getContext(), new LoginOutDialog.LoginOutListener() {
                    });
                }
                mLoginOutDialog.show();
            }
        });

        // Binds the stored name at once, so the header is filled before the load started in
        // onResume returns.
        UserInfo userInfo = new UserInfo();
        userInfo.name = UserPreferences.getInstance().getUserName();
        viewDataBinding.setUserInfo(userInfo);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the info is fetched again each time the screen returns to the
        // foreground.
        if(this.viewModel != null) {
            this.viewModel.loadUserInfo();
        }
    }

    private void showChoiceFragment() {

        // An empty user_org value means no grid list is stored, so a toast is shown instead of the
        // switch screen; otherwise the switch activity opens with request code 102.
        String localJson = UserPreferences.getInstance().getString("user_org", "");
        Logger.info(TAG, "localJson >>>> ");
        if (TextUtils.isEmpty(localJson)) {
            Logger.info(TAG, "1 >>>>>> ");
            AppUiUtils.showToast(getContext(), "没有更多网格供您选择哦");
        } else {
            Logger.info(TAG, "2 >>>>>> ");
            ARouter.getInstance().build("/usercenter/switch_activity").navigation(getActivity(), 102);
        }
    }

    @Override
    public void onUserInfoLoad(UserInfo userInfo) {
        Logger.info(TAG, "onUserInfoLoad , load the user success >>> " + (userInfo != null) + ">>>> " + GsonUtils.toJson(userInfo));
        // A non-null result replaces the cached mMainUserBean and is bound. A null result with
        // nothing cached shows the failure state and returns. A null result after an earlier
        // success keeps the old data and still shows the content. For example, if the first load
        // succeeds and the second returns null, the first user stays visible.
        if (userInfo != null) {
            this.mMainUserBean = userInfo;
            viewDataBinding.setUserInfo(userInfo);
        } else if(this.mMainUserBean == null) {
            onRefreshFailure("");
            return;
        }
        showContent();
    }

    /**
     * These click handlers only log the event.
     */
    public void onUserInfoClick(View view) {
        Log.i(TAG, "onUserInfoClick");
    }

    public void onInterestClick(View view) {
        Log.i(TAG, "onInterestClick");
    }

    public void onChangePwdClick(View view) {
        Log.i(TAG, "onChangePwdClick");
    }

    public void onLoginOutClick(View view) {
        Log.i(TAG, "onLoginOutClick");
    }
}
