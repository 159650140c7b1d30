/*
 * Turns the events of TokenCheckViewModel into splash navigation. A payload is the stored token
 * and leads to onLogin, and a message means there is no token and leads to toLogin. checkLogin
 * only triggers the check; the results arrive through the listener callbacks registered in the
 * constructor.
 */
package com.quavetro.znyw.home;

import com.zy.core.event.EventSource;
import com.zy.core.mvvm.BaseViewModel;
import com.zy.core.util.Logger;

public class SplashViewModel extends BaseViewModel<SplashViewModel.LoginStateListener, TokenCheckViewModel> implements EventSource.Listener {

    public interface LoginStateListener {
        void toLogin();
        void onLogin(String token);
    }

    public SplashViewModel() {
        model = new TokenCheckViewModel();
        model.addListener(this);
    }

    @Override
    public void onPayload(EventSource source, Object data) {
        handleToken((String) data);
    }

    @Override
    public void onMessage(EventSource source, String msg) {
        Logger.info("MainViewModel", "Not Logined  :");
        getUiRef().toLogin();
    }

    public void checkLogin() {
        model.checkLoginState();
    }


    public void handleToken(String token) {
        Logger.info("MainViewModel", "Logined");
        getUiRef().onLogin(token);
    }
}
