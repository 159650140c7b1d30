package com.quavetro.usercenter.api;

import com.network.api.BaseNetworkApi;
import com.quavetro.usercenter.bean.SiteListResponse;

import d.a.e_2;
import d.a.j;

public class SiteApiClient extends BaseNetworkApi {

    /**
     * volatile keeps other threads from seeing a partly built instance through the unsynchronized
     * first check.
     */
    private static volatile SiteApiClient instance;
    private SiteService service;

    private SiteApiClient() {
        super("http://203.0.113.1:10076/");
        service = retrofit.b(SiteService.class);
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

    public void loadSiteList(j<SiteListResponse> observer) {
        // The version is always "1", so every call hits one path.
        e_2<SiteListResponse> flowable = service.getSiteList("1");
        subscribe(flowable, observer);
    }

}
