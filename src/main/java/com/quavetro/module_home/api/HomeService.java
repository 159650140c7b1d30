package com.quavetro.module_home.api;

import com.quavetro.module_home.announce.AnnouncementResponse;
import com.quavetro.module_home.data.CheckResponse;
import com.quavetro.module_home.data.DeviceListResponse;
import com.quavetro.module_home.data.GroupResponse;

import d.a.e_2;

import h.t.f_2;
import h.t.k;
import h.t.s;
import h.t.t;

/**
 * A 描述：首页相关的接口api
 */
public interface HomeService {

    /**
     *  描述：控制设备
     */
    @f_2("/api/v{version}/Mobile/MobileProject/PingDevice")
    e_2<CheckResponse> pingDevice(
            @s("version") String versionName,
            @t("deviceID") String devId
    );
    /**
     *  描述：获取轮播图
     */
    @k("Content-Type:application/json")
    @f_2("/api/v{version}/Mobile/Sys/carousel")
    e_2<AnnouncementResponse> getCarousel(
            @s("version") String versionName
    );
    /**
     * M 方法要点：查询在线设备的分组
     **/
    @f_2("/api/v{version}/Mobile/MobileDevice/online/list")
    e_2<GroupResponse> getOnlineDevices(
            @s("version") String versionName
    );

    /**
     * M 方法要点：查询离线设备的分组
     **/
    @f_2("/api/v{version}/Mobile/MobileDevice/offline/list")
    e_2<GroupResponse> getOfflineDevices(
            @s("version") String versionName
    );

    /**
     * M 方法要点：获取消息列表数据
     **/
    @f_2("/api/v{version}/Mobile/MobileDevice/msg/list")
    e_2<DeviceListResponse> getMessageList(
            @s("version") String version,
            @t("status") String status,
            @t("page") int page,
            @t("limit") int limit
    );

    /**
     * M 方法要点：获取最新的消息列表
     **/
    @f_2("/api/v{version}/Mobile/MobileDevice/latestmsg/list")
    e_2<DeviceListResponse> getLatestMessageList(
            @s("version") String version,
            @t("status") String status,
            @t("page") int page,
            @t("limit") int limit
    );
}
