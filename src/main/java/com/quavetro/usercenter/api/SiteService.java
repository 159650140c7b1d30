package com.quavetro.usercenter.api;

import d.a.e_2;

import h.t.f_2;
import h.t.s;

import com.quavetro.usercenter.bean.SiteListResponse;

public interface SiteService {
    /**
     * version fills {version}; "1" gives "/api/v1/site/list".
     */
    @f_2("/api/v{version}/site/list")
    e_2<SiteListResponse> getSiteList(@s("version") String version);

}
