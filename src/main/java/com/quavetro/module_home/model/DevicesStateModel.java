/*
 * Asks the API to ping one device and reports the outcome as events. A usable reply becomes a
 * one-row list, and a failed reply or an error becomes a message.
 */
package com.quavetro.module_home.model;

import com.quavetro.module_home.api.HomeApi;
import com.quavetro.module_home.data.CheckResponse;
import com.quavetro.module_home.item.MessageItemData;
import com.zy.core.event.EventSource;
import com.zy.core.util.GsonUtils;
import com.zy.core.util.Logger;

import com.network.base.error.ApiException;
import com.network.base.observer.BaseObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Queries the state of one device and posts it as a single-row list.
 */
public class DevicesStateModel extends EventSource {

    /**
     * 查询设备状态
     */
    public void requestDevicesState(String deviceId) {
        HomeApi.getInstance().pingDevice(deviceId, new BaseObserver<CheckResponse>(this) {
            @Override
            public void onNext(CheckResponse checkResponse) {
                // A null reply, code -1 or missing data each post the same fixed failure text and
                // return before logging.
                if (checkResponse == null || checkResponse.code.intValue() == -1 || checkResponse.data == null) {
                    postMessage("检测服务器失败");
                    return;
                }
                Logger.info("DevicesStateModel", "onNext >>> " + GsonUtils.toJson(checkResponse));
                List<MessageItemData> loadDatas = new ArrayList<>();
                // Only line is filled, from checkStatus; the other fields keep their defaults,
                // null strings and zero coordinates.
                MessageItemData data = new MessageItemData();
                data.line = checkResponse.data.checkStatus;
                loadDatas.add(data);
                postPayload(loadDatas);
            }

            @Override
            public void onError(ApiException errorData) {
                Logger.info("DevicesStateModel", "onError >>> " + errorData.getMessage());
                postMessage(errorData.message);
            }
        });
    }

    /**
     * Nothing happens here; work starts only from requestDevicesState.
     */
    @Override
    protected void onRelease() {

    }
}
