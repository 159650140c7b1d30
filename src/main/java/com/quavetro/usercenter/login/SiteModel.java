/*
 * Empty event source that carries site-list results to the view model.
 */
package com.quavetro.usercenter.login;

import com.zy.core.event.EventSource;

public class SiteModel extends EventSource {

    @Override
    protected void onRelease() {

    }
}
