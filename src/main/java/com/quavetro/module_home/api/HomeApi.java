/*
 * Wraps the home-screen endpoints of HomeService behind a lazily created singleton whose Retrofit
 * service is built once in the constructor. Every request passes path version "1", so URLs start
 * with /api/v1/. All methods but getDeviceStateList hand the Observable to NetworkApi.subscribe.
 * getDeviceStateList instead chains the online and offline group requests itself, merges their
 * counts into one entry per group, and delivers the list on the Android main thread.
 */
package com.quavetro.module_home.api;

import android.os.Looper;

import com.network.base.NetworkApi;
import com.quavetro.module_home.data.CheckResponse;
import com.quavetro.module_home.data.DeviceListResponse;
import com.quavetro.module_home.data.GroupResponse;
import com.quavetro.module_home.data.GroupResponse.DeviceGroup;
import com.zy.core.util.GsonUtils;
import com.zy.core.util.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A 描述：首页相关的api
 */
public class HomeApi extends NetworkApi {
    /**
     * volatile makes the double-checked locking in getInstance see a fully constructed instance.
     */
    private static volatile HomeApi instance;
    private HomeService apiService;

    private HomeApi() {
        // The base URL is read from the system property znyw.api.url and falls back to a fixed
        // default when it is unset.
        super(System.getProperty("znyw.api.url", "http://203.0.113.10:10076/"));
        // Create ApiService
        apiService = retrofit.create(HomeService.class);
    }

    public static HomeApi getInstance() {
        if (instance == null) {
            synchronized (HomeApi.class) {
                if (instance == null) {
                    instance = new HomeApi();
                }
            }
        }
        return instance;
    }


    /**
     * M 方法要点：控制终端设备
     **/
    public void pingDevice(String id, Observer<CheckResponse> subscriber) {
        // The device id goes out as the deviceID query parameter.
        subscribe(apiService.pingDevice("1", id), subscriber);
    }

    /**
     * M 方法要点：获取轮播图
     **/
    public void getCarousel(Observer subscriber) {
        subscribe(apiService.getCarousel("1"), subscriber);
    }

    /**
     * M 方法要点：获取设备的在线分组列表
     **/
    public void getDeviceStateList(Observer<List<DeviceGroup>> subscriber) {
        Logger.info("HomeApi", "getDeviceStateList >>>> ");

        // Local to each call and keyed by group name; it carries online counts from the first
        // request into the second, so concurrent calls never share it.
        final Map<String, DeviceGroup> deviceMap = new HashMap<>();
        apiService.getOnlineDevices("1")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        GroupResponse response = (GroupResponse) o;

                        Logger.info("HomeApi", "第一次请求的结果 主线程 ？>>>> " + (Looper.myLooper() == Looper.getMainLooper()) + ">>>>" + GsonUtils.toJson(response));
                        // A null or empty online response is only logged; the chain still proceeds
                        // to the offline request, so the result may hold offline counts alone.
                        if (response == null || response.data == null || response.data.size() <= 0) {
                            Logger.info("HomeApi", "在线设备请求失败");
                        } else {
                            int size = response.data.size();
                            for (int i = 0; i < size; i++) {
                                DeviceGroup deviceGroup = new DeviceGroup();
                                deviceGroup.groupName = response.data.get(i).groupName;
                                deviceGroup.onlineNum = response.data.get(i).num;
                                // A repeated group name replaces the earlier entry, so the last
                                // online count wins.
                                deviceMap.put(deviceGroup.groupName, deviceGroup);
                            }
                        }
                        // Starting the offline request only here keeps the two calls sequential,
                        // so deviceMap is filled before offline counts are merged in.
                        return apiService.getOfflineDevices("1");
                    }
                })
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        GroupResponse response = (GroupResponse) o;
                        Logger.info("HomeApi", "第二次请求的结果 主线程 ？>>>> " + (Looper.myLooper() == Looper.getMainLooper()) + ">>>>" + GsonUtils.toJson(response));
                        if (response == null || response.data == null || response.data.size() <= 0) {
                            Logger.info("HomeApi", "离线设备请求失败");
                        } else {
                            int size = response.data.size();
                            for (int i = 0; i < size; i++) {
                                DeviceGroup deviceGroup = new DeviceGroup();
                                String key = response.data.get(i).groupName;
                                // Worked example: online A=3, B=1 and offline B=2, C=4 give A
                                // (online 3, offline not set here), B (1, 2) and C (0, 4).
                                if (deviceMap.containsKey(key)) {
                                    deviceMap.get(key).offlineNum = response.data.get(i).num;
                                } else {
                                    deviceGroup.groupName = key;
                                    deviceGroup.offlineNum = response.data.get(i).num;
                                    deviceGroup.onlineNum = 0;
                                    deviceMap.put(key, deviceGroup);
                                }
                            }
                        }
                        List<DeviceGroup> result = new ArrayList<>();
                        Logger.info("HomeApi", "result >>> " + GsonUtils.toJson(deviceMap));
                        // HashMap iteration decides the order, so groups do not keep the server's
                        // ordering.
                        for (Map.Entry<String, DeviceGroup> deviceGroup : deviceMap.entrySet()) {
                            result.add(deviceGroup.getValue());
                        }
                        // Wrapping the list in a one-element array makes the Observable emit the
                        // whole list as a single item rather than one group at a time.
                        return Observable.fromArray(new List[]{result});
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * M 方法要点：获取消息列表数据
     **/
    public void getMessageList(String status, int page, int pageSize, Observer<DeviceListResponse> listener) {
        // page and pageSize are sent as the page and limit query parameters; status is passed
        // through unchanged.
        subscribe(apiService.getMessageList("1",
                status, page, pageSize), listener);
    }

    /**
     * M 方法要点：获取最新的消息列表数据
     **/
    public void getLatestMessageList(String status, int page, int pageSize, Observer<DeviceListResponse> listener) {
        // Same parameters as getMessageList, but against the latest-message endpoint.
        subscribe(apiService.getLatestMessageList("1",
                status, page, pageSize), listener);
    }

    /**
     * M 方法要点：获取离线列表
     **/
    public void getOfflineDevices(Observer<GroupResponse> listener) {
        subscribe(apiService.getOfflineDevices("1"), listener);
    }
}
