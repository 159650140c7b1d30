/*
 * Loads the user's profile and reports it to a UserInfoView. The constructor creates a
 * UserInfoFetcher, subscribes to it and starts a load at once. A payload event is cast to UserInfo
 * and passed on. A message event becomes a null result, so the view always gets onUserInfoLoad
 * with either the profile or null.
 */
package com.quavetro.usercenter.user.viewmodel;

import com.quavetro.usercenter.bean.UserInfo;
import com.quavetro.usercenter.user.UserInfoFetcher;
import com.zy.core.activity.RefreshListener;
import com.zy.core.event.EventSource;
import com.zy.core.mvvm.BaseViewModel;

public class UserInfoPresenter extends BaseViewModel<UserInfoPresenter.UserInfoView, UserInfoFetcher> implements EventSource.Listener {
    public UserInfoPresenter() {
        model = new UserInfoFetcher();
        model.addListener(this);
        // 开始加载用户的信息
        loadUserInfo();
    }

    @Override
    public void onPayload(EventSource source, Object data) {
        showUserInfo((UserInfo) data);
    }

    @Override
    public void onMessage(EventSource source, String errorMsg) {
        // The error text is dropped, and null alone tells the view that the load failed.
        getUiRef().onUserInfoLoad(null);
    }

    public void loadUserInfo() {
        model.load();
    }

    public void showUserInfo(UserInfo userInfo) {
        getUiRef().onUserInfoLoad(userInfo);
    }

    public interface UserInfoView extends RefreshListener {
        void onUserInfoLoad(UserInfo info);
    }
}
