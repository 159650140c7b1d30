/*
 * Loads the device-group list when onRelease runs and republishes it as list rows. Each group from
 * the API becomes a DeviceItemData with its name and online and offline counts, and the list is
 * posted through postPayload. A failure posts the error message instead.
 */
package com.quavetro.module_home.model;

import com.quavetro.module_home.api.HomeApi;
import com.quavetro.module_home.data.GroupResponse;
import com.quavetro.module_home.item.DeviceItemData;
import com.zy.core.event.EventSource;
import com.zy.core.util.GsonUtils;
import com.zy.core.util.Logger;

import com.network.base.error.ApiException;
import com.network.base.observer.BaseObserver;

import java.util.ArrayList;
import java.util.List;

public class DeviceListModel extends EventSource {

    @Override
    protected void onRelease() {
        HomeApi.getInstance().getDeviceStateList(new BaseObserver<List<GroupResponse.DeviceGroup>>(this) {
            @Override
            public void onNext(List<GroupResponse.DeviceGroup> listData) {
                Logger.info("DevicesStateModel", "onNext >>> " + GsonUtils.toJson(listData));
                // A null reply still posts a payload, null, so listeners learn the request
                // finished; an empty list posts an empty list.
                if (listData == null) {
                    postPayload(null);
                } else {
                    int size = listData.size();
                    // Sized to the reply, so two groups become exactly two rows, kept in the API's
                    // order.
                    ArrayList<Object> loadDatas = new ArrayList<>(size);
                    for (int i = 0; i < size; i++) {
                        DeviceItemData data = new DeviceItemData();
                        GroupResponse.DeviceGroup g = listData.get(i);
                        data.name = g.groupName;
                        data.onlineNum = g.onlineNum;
                        data.offlineNum = g.offlineNum;
                        loadDatas.add(data);
                    }
                    postPayload(loadDatas);
                }
            }

            @Override
            public void onError(ApiException errorData) {
                Logger.info("DevicesStateModel", "onError >>> " + errorData.getMessage());
                postMessage(errorData.message);
            }
        });
    }
}
