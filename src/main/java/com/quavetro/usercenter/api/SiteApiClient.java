/*
 * Lazily created single client for the site list. Its base URL comes from the system property
 * "znyw.site.url", with a built-in default, and its SiteService comes from the inherited retrofit.
 * loadSiteList requests API version 1, and the base class subscribes the observer.
 */
package com.quavetro.usercenter.api;

import com.network.base.NetworkApi;
import com.quavetro.usercenter.bean.SiteListResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class SiteApiClient extends NetworkApi {

    /**
     * Declared volatile so that the double-checked locking in getInstance never hands out a client
     * whose constructor has not finished.
     */
    private static volatile SiteApiClient instance;
    private SiteService service;

    private SiteApiClient() {
        super(System.getProperty("znyw.site.url", "http://203.0.113.1:10076/"));
        service = retrofit.create(SiteService.class);
    }

    public static SiteApiClient getInstance() {
        if(instance == null) {
            synchronized (SiteApiClient.class) {
                if(instance == null) {
                    instance = new SiteApiClient();
                }
            }
        }
        return instance;
    }

    public void loadSiteList(Observer<SiteListResponse> observer) {
        subscribe(service.getSiteList("1"), observer);
    }

}
