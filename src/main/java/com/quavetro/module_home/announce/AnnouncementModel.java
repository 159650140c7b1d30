/*
 * Loads the carousel announcements and publishes them as an EventSource payload. onRelease issues
 * the carousel request, and its observer turns each returned entry into an AnnouncementItemModel
 * that holds just the image URL. An error, or a response without data, is published through
 * postMessage(null) instead.
 */
package com.quavetro.module_home.announce;

import com.network.base.error.ApiException;
import com.network.base.observer.BaseObserver;
import com.quavetro.module_home.api.HomeApi;
import com.zy.core.customview.ListItem;
import com.zy.core.event.EventSource;
import com.zy.core.util.GsonUtils;
import com.zy.core.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementModel extends EventSource<ArrayList<ListItem>> {
    @Override
    protected void onRelease() {
        HomeApi.getInstance().getCarousel(new BaseObserver(this) {
            @Override
            public void onError(ApiException e) {
                Logger.info("AnnouncementModel", "onError >>>> " + e.message);
                postMessage(null);
            }

            @Override
            public void onNext(Object o) {
                AnnouncementResponse response = (AnnouncementResponse) o;
                Logger.info("AnnouncementModel", "onNext >>>> " + GsonUtils.toJson(response));
                ArrayList<ListItem> items = new ArrayList<>();
                // An empty data list still counts as success and posts an empty list; with three
                // entries, three models are posted in the server's order.
                if (response != null && response.data != null) {
                    List<AnnouncementResponse.AnnouncementItem> list = response.data;
                    for (int i = 0; i < list.size(); i++) {
                        AnnouncementItemModel item = new AnnouncementItemModel();
                        item.imageUrl = list.get(i).imageUrl;
                        items.add(item);
                    }
                    postPayload(items);
                } else {
                    postMessage(null);
                }
            }
        });
    }

    /**
     * Public entry point; each call starts a new request.
     */
    public void load() {
        onRelease();
    }
}
