/*
 * Empty event source that carries login results from observer to view model.
 */
package com.quavetro.usercenter.login;

import com.zy.core.event.EventSource;

public class LoginModel extends EventSource {

    @Override
    protected void onRelease() {

    }
}
