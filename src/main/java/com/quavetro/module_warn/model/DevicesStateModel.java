/*
 * Loads the groups that have offline devices and turns each group into a device row for the list.
 * Each call to onRelease sends a new request. On success, each group in the response becomes a
 * DeviceItemData and the list is posted as the payload. On failure, the error's code is posted as
 * a message.
 */
package com.quavetro.module_warn.model;

import com.network.base.error.ApiException;
import com.network.base.observer.BaseObserver;
import com.quavetro.module_home.api.HomeApi;
import com.quavetro.module_home.data.GroupResponse;
import com.quavetro.module_home.item.DeviceItemData;
import com.zy.core.customview.ListItem;
import com.zy.core.event.EventSource;
import com.zy.core.util.GsonUtils;
import com.zy.core.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class DevicesStateModel extends EventSource {


    @Override
    protected void onRelease() {
        HomeApi.getInstance().getOfflineDevices(new BaseObserver(this) {
            @Override
            public void onError(ApiException e) {
                Logger.info("DevicesStateModel", "onError >>> " + e.getMessage());
                postMessage(e.code);
            }

            @Override
            public void onNext(Object result) {
                GroupResponse response = (GroupResponse) result;
                Logger.info("DevicesStateModel", "onNext >>> " + GsonUtils.toJson(response));

                // A missing response or data list posts null rather than an empty list, so
                // receivers must handle null. An empty data list posts an empty list.
                if (response != null && response.data != null){
                    int count = response.data.size();
                    // Rows keep the response order; the list is sized to the group count up front.
                    List<ListItem> data = new ArrayList<>(count);

                    for (int i = 0; i < count; i++) {
                        // Each row takes its name from groupName and its offline count from num.
                        DeviceItemData item = new DeviceItemData();

                        item.name = response.data.get(i).groupName;
                        item.offlineNum = response.data.get(i).num;

                        data.add(item);
                    }

                    postPayload(data);
                }else {
                    postPayload(null);
                }

            }
        });
    }




}
