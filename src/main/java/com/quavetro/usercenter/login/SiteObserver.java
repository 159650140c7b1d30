/*
 * Network observer for the site-list request: a reply is cast to SiteListResponse, logged as JSON
 * and posted to the SiteModel as a payload, while an error posts its code as a message, which the
 * view model reports as a null list.
 */
package com.quavetro.usercenter.login;

import com.network.base.error.ApiException;
import com.network.base.observer.BaseObserver;
import com.quavetro.usercenter.bean.SiteListResponse;
import com.zy.core.event.BaseEventSource;
import com.zy.core.util.GsonUtils;
import com.zy.core.util.Logger;

class SiteObserver extends BaseObserver {

    final SiteModel siteModel;

    SiteObserver(SiteModel siteModel, BaseEventSource source) {
        super(source);
        this.siteModel = siteModel;
    }

    @Override
    public void onError(ApiException e) {

        Logger.info("SiteModel","onError >>> " + e.getMessage() );

        siteModel.postMessage(e.code);
    }

    @Override
    public void onNext(Object data) {

        SiteListResponse res = (SiteListResponse) data;

        Logger.info("SiteModel","onNext >>> " + GsonUtils.toJson(res));

        siteModel.postPayload(res);
    }
}
