/*
 * Requests one page of the latest messages for the current status each time onRelease runs, turns
 * the records into MessageItemData rows and posts them with flags for empty, first page and more
 * pages. The inherited enabled flag selects page 1; otherwise the inherited priority field is the
 * next page number, which each success advances.
 */
package com.quavetro.module_home.model;

import com.quavetro.module_home.api.HomeApi;
import com.quavetro.module_home.data.DeviceListResponse;
import com.quavetro.module_home.item.MessageItemData;
import com.zy.core.event.FlaggedEventSource;
import com.zy.core.util.GsonUtils;
import com.zy.core.util.Logger;

import com.network.base.error.ApiException;
import com.network.base.observer.BaseObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages recent messages, 20 per page, filtered by status.
 */
public class RecentMessageModel extends FlaggedEventSource {

    private String status;
    @Override
    protected void onRelease() {
        // Example: with enabled true, page 1 is requested and a success sets priority to 2; with
        // enabled false the next calls request page 2, then 3.
        int pageNum = enabled ? 1 : priority;
        HomeApi.getInstance().getLatestMessageList(status, pageNum, 20, new BaseObserver<DeviceListResponse>(this) {

            @Override
            public void onNext(DeviceListResponse listData) {
                Logger.info("MessageRecentModel", "onNext >>> " + GsonUtils.toJson(listData));
                // enabled is read again when the reply arrives, so changing it between request and
                // reply changes the counter; on error priority stays put and the same page is
                // requested again.
                priority = enabled ? 2 : priority + 1;
                List<MessageItemData> loadDatas = new ArrayList<>();
                if (listData != null) {
                    int size = listData.data.records.size();
                    for (int i = 0; i < size; i++) {
                        MessageItemData data = new MessageItemData();
                        DeviceListResponse.DeviceRecord deviceRecord = listData.data.records.get(i);
                        data.type = deviceRecord.deviceTypeName;
                        data.deviceName = deviceRecord.detectDeviceName;
                        data.id = deviceRecord.detectDeviceId;
                        data.line = deviceRecord.detectStatus;
                        data.time = deviceRecord.detectTime;
                        data.latitude = deviceRecord.lon;
                        data.longitude = deviceRecord.lat;
                        loadDatas.add(data);
                    }
                }
                Logger.info("MessageRecentModel", "success >>>>> ");
                // More pages are assumed only when a full 20-row page came back; a null reply
                // posts an empty list flagged as empty.
                postPayload(loadDatas, loadDatas.size() == 0, enabled, loadDatas.size() >= 20);
            }

            @Override
            public void onError(ApiException errorData) {
                Logger.info("MessageRecentModel", "onError >>> " + errorData.getMessage());
                postMessage(errorData.message, enabled);
            }
        });

    }

    public void refresh() {
        // Clearing enabled makes this call continue from priority rather than restart at page 1.
        enabled = false;
        onRelease();
    }

    public void setRefreshing(boolean refreshing) {
        this.enabled = refreshing;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
