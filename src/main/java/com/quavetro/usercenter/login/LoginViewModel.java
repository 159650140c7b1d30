/*
 * Holds the login form state and runs the login screen's two requests, site list and login, each
 * through its own event source and observer. The constructor registers this object as the listener
 * on both sources. Results come back through onPayload or onMessage, which check the source's type
 * to pick the matching LoginView callback. The view is reached through getUiRef, and results that
 * arrive when it returns null are dropped.
 */
package com.quavetro.usercenter.login;

import com.base.network.api.TokenApiClient;
import com.quavetro.usercenter.api.SiteApiClient;
import com.quavetro.usercenter.bean.SiteListResponse;
import com.zy.core.event.EventSource;
import com.zy.core.model.BaseResponse;
import com.zy.core.mvvm.WeakUiViewModel;
import com.zy.core.token.TokenRequestInfoBean;
import com.zy.core.token.TokenResponse;
import com.zy.core.util.Logger;

import java.util.List;

public class LoginViewModel extends WeakUiViewModel<LoginViewModel.LoginView, LoginModel> implements EventSource.Listener {

    /**
     * Public fields read and written directly by the activity; login sends username and password,
     * and the site picker sets siteId and siteName.
     */
    public String   username;
    public String   password;

    public String siteId;
    public String siteName;

    private LoginModel loginModel;

    private SiteModel siteModel;

    public LoginViewModel(){
        loginModel = new LoginModel();
        loginModel.addListener(this);
        addTask(loginModel);
        siteModel = new SiteModel();
        siteModel.addListener(this);
        addTask(siteModel);
    }

    @Override
    public void onPayload(EventSource source, Object payload) {

        // 可能大家都是相同的返回处理了。
        BaseResponse response = (BaseResponse) payload;

        Logger.info("LoginViewModel", "onLoadFinish >>>> " + (getUiRef() == null) );
        if (getUiRef() == null) {
            return;
        }

        if(source instanceof LoginModel) {
            getUiRef().onLoginResult((TokenResponse)response);
        }else if(source instanceof SiteModel) {
            SiteListResponse siteListResponse = (SiteListResponse)response;
            getUiRef().onSiteResult(siteListResponse.sites);
        }
    }

    @Override
    public void onMessage(EventSource source, String message) {
        Logger.info("LoginViewModel", "onLoadFail >>>> " + (getUiRef() == null) );
        if (getUiRef() == null) {
            return;
        }

        if(source instanceof LoginModel) {
            // The message text is not used; a failure from either source reaches the view as null.
            getUiRef().onLoginResult(null);
        }else if(source instanceof SiteModel) {
            getUiRef().onSiteResult(null);
        }
    }

    public void requestSiteList() {
        SiteApiClient.getInstance().loadSiteList(new SiteObserver(siteModel, siteModel));
    }

    public void login() {
        // siteId is set on the request separately and is null when no site has been picked.
        TokenRequestInfoBean request = new TokenRequestInfoBean(username, password, true);
        request.siteId = siteId;
        TokenApiClient.getInstance().login(request, new LoginObserver(loginModel, loginModel));
    }

    public interface LoginView {
        void onLoginResult(TokenResponse response);
        void onSiteResult(List<SiteListResponse.Site> data);
    }
}
