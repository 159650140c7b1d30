package com.quavetro.module_home.api;

import com.quavetro.module_home.announce.AnnouncementResponse;
import com.quavetro.module_home.data.CheckResponse;
import com.quavetro.module_home.data.DeviceListResponse;
import com.quavetro.module_home.data.GroupResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * A 描述：首页相关的接口api
 */
public interface HomeService {

    /**
     *  描述：控制设备
     */
    @GET("/api/v{version}/Mobile/MobileProject/PingDevice")
    Observable<CheckResponse> pingDevice(
            @Path("version") String versionName,
            @Query("deviceID") String devId
    );
    /**
     *  描述：获取轮播图
     */
    @Headers("Content-Type:application/json")
    @GET("/api/v{version}/Mobile/Sys/carousel")
    Observable<AnnouncementResponse> getCarousel(
            @Path("version") String versionName
    );
    /**
     * M 方法要点：查询在线设备的分组
     **/
    @GET("/api/v{version}/Mobile/MobileDevice/online/list")
    Observable<GroupResponse> getOnlineDevices(
            @Path("version") String versionName
    );

    /**
     * M 方法要点：查询离线设备的分组
     **/
    @GET("/api/v{version}/Mobile/MobileDevice/offline/list")
    Observable<GroupResponse> getOfflineDevices(
            @Path("version") String versionName
    );

    /**
     * M 方法要点：获取消息列表数据
     **/
    @GET("/api/v{version}/Mobile/MobileDevice/msg/list")
    Observable<DeviceListResponse> getMessageList(
            @Path("version") String version,
            @Query("status") String status,
            @Query("page") int page,
            @Query("limit") int limit
    );

    /**
     * M 方法要点：获取最新的消息列表
     **/
    @GET("/api/v{version}/Mobile/MobileDevice/latestmsg/list")
    Observable<DeviceListResponse> getLatestMessageList(
            @Path("version") String version,
            @Query("status") String status,
            @Query("page") int page,
            @Query("limit") int limit
    );
}
