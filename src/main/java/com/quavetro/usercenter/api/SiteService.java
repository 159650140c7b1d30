/*
 * Retrofit interface: getSiteList puts version into the path, so "1" requests /api/v1/site/list.
 */
package com.quavetro.usercenter.api;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

import com.quavetro.usercenter.bean.SiteListResponse;

public interface SiteService {
    @GET("/api/v{version}/site/list")
    Observable<SiteListResponse> getSiteList(@Path("version") String version);

}
