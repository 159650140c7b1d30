/*
 * Network observer for the login call that forwards results into a LoginModel: a successful reply
 * is cast to TokenResponse and posted as a payload, and any error posts a null message, which the
 * view model turns into onLoginResult(null).
 */
package com.quavetro.usercenter.login;

import com.network.base.error.ApiException;
import com.network.base.observer.BaseObserver;
import com.zy.core.event.BaseEventSource;
import com.zy.core.token.TokenResponse;
import com.zy.core.util.Logger;

class LoginObserver extends BaseObserver {

    final LoginModel loginModel;

    LoginObserver(LoginModel loginModel, BaseEventSource source) {
        super(source);
        this.loginModel = loginModel;
    }

    @Override
    public void onError(ApiException e) {

        Logger.info("LoginModel", "onError : " + e.toString());

        loginModel.postMessage(null);
    }

    @Override
    public void onNext(Object data) {

        TokenResponse res = (TokenResponse) data;

        Logger.info("LoginModel", "onNext" + (res != null));

        loginModel.postPayload(res);
    }
}
