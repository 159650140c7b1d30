/*
 * Requests pages of messages and turns their records into message rows. setRefresh raises the
 * refresh flag before a reload, and loadMore lowers it and sends the request at once. Each success
 * advances the page counter and posts the rows with three flags: empty, refresh and whether more
 * may follow. Each failure posts the error code with the refresh flag.
 */
package com.quavetro.module_warn.model;

import com.network.base.error.ApiException;
import com.network.base.observer.BaseObserver;
import com.quavetro.module_home.api.HomeApi;
import com.quavetro.module_home.data.DeviceListResponse;
import com.quavetro.module_home.item.MessageItemData;
import com.zy.core.customview.ListItem;
import com.zy.core.event.FlaggedEventSource;
import com.zy.core.util.GsonUtils;
import com.zy.core.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the messages of one status, 20 at a time. enabled marks a refresh, and priority
 * holds the next page to ask for.
 */
public class MessageModel extends FlaggedEventSource {

    private String status;

    @Override
    protected void onRelease() {
        // a refresh always asks for the first page
        int page = enabled ? 1 : priority;
        // The page size of 20 sent here must match the 20 in the has-more check below.
        HomeApi.getInstance().getMessageList(status,page,20, new BaseObserver(this) {
            @Override
            public void onError(ApiException e) {
                Logger.info("MessageModel", "onError >>> " + e.getMessage());
                postMessage(e.code, enabled);
            }

            @Override
            public void onNext(Object result) {
                DeviceListResponse response = (DeviceListResponse) result;
                Logger.info("MessageModel", "onNext >>> " + GsonUtils.toJson(response));
                // A refresh fetched page 1, so the next page is 2; otherwise the counter steps by
                // one. Example: priority 3, loadMore asks for page 3, then priority becomes 4. A
                // failure leaves priority unchanged, so a retry asks for the same page.
                priority = enabled ? 2 : priority + 1;


                List<ListItem> data = new ArrayList<>();

                // A null response posts an empty list, which is flagged empty. When the response
                // is present, its data and records are read without checks.
                if (response != null) {
                    int count = response.data.records.size();

                    for (int i = 0; i < count; i++) {
                        MessageItemData item = new MessageItemData();
                        item.type = response.data.records.get(i).deviceTypeName;
                        item.deviceName = response.data.records.get(i).detectDeviceName;
                        item.id = response.data.records.get(i).detectDeviceId;
                        item.line = response.data.records.get(i).detectStatus;
                        item.time = response.data.records.get(i).detectTime;
                        // latitude comes from deviceLatX and longitude from deviceLatY.
                        item.latitude = response.data.records.get(i).deviceLatX;
                        item.longitude = response.data.records.get(i).deviceLatY;

                        data.add(item);
                    }
                }

                // The last flag is true only for a full page of 20. Example: 19 rows means no more
                // pages. A final page of exactly 20 reports more, and the next load then returns 0
                // rows flagged empty.
                postPayload(data, data.size() == 0, enabled,
                        data.size() < 20 ? false : true);
            }
        });
    }

    /**
     * With the refresh flag down, onRelease requests page priority instead of page 1.
     */
    public void loadMore(){
        enabled = false;
        onRelease();
    }


    /**
     * Set it to true before a reload so the next request asks for page 1 and the counter restarts
     * at 2.
     */
    public void setRefresh(boolean enable){
        this.enabled = enable;
    }

    /**
     * The status is read when a request is sent, so set it before the first load.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
