/*
 * Drives the home screen's data requests and turns their results into HomeView calls.
 * Announcements, the device list and the device check report through the plain EventSource
 * callbacks. The paged recent messages report through the flagged ones. The constructor starts
 * with announcements, and the view then calls loadDevices and loadMessages in turn as each result
 * arrives. refreshAll starts the same chain again. Every callback to the view is skipped when
 * getUiRef returns null.
 */
package com.quavetro.module_home;

import com.quavetro.module_home.announce.AnnouncementModel;
import com.quavetro.module_home.item.MessageItemData;
import com.quavetro.module_home.model.DeviceListModel;
import com.quavetro.module_home.model.DevicesStateModel;
import com.quavetro.module_home.model.RecentMessageModel;
import com.zy.core.customview.ListItem;
import com.zy.core.fragment.ActivityLoadListener;
import com.zy.core.event.BaseEventSource;
import com.zy.core.event.EventSource;
import com.zy.core.event.FlaggedEventSource;
import com.zy.core.util.GsonUtils;
import com.zy.core.util.Logger;
import com.zy.core.mvvm.WeakUiViewModel;

import java.util.List;

public class HomeViewModel extends WeakUiViewModel<HomeViewModel.HomeView, BaseEventSource> implements EventSource.Listener, FlaggedEventSource.FlaggedListener {

    private AnnouncementModel announceRequest;
    private DeviceListModel deviceListRequest;
    private RecentMessageModel messageListRequest;
    /**
     * Created only on the first checkDevice call, so cancelCheck does nothing before then.
     */
    private DevicesStateModel checkDeviceRequest;


    public interface HomeView extends ActivityLoadListener {
        void onLoadMessageList(boolean isFirstPage, List<ListItem> list);

        void onLoadDeviceState(List<ListItem> listItems);


        void onLoadViewPageData(List<ListItem> listItems);

        void onCheckDeviceStateResult(String deviceId, String status);

    }

    public HomeViewModel() {

        // 关联业务数据
        announceRequest = new AnnouncementModel();
        deviceListRequest = new DeviceListModel();
        messageListRequest = new RecentMessageModel();

        messageListRequest.setStatus("");

        // Listeners are attached before announceRequest.load(), so its result reaches onPayload or
        // onMessage.
        announceRequest.addListener(this);
        deviceListRequest.addListener(this);
        messageListRequest.addListener(this);

        addTask(deviceListRequest);
        addTask(messageListRequest);
        addTask(announceRequest);

        // refreshAll repeats these two steps to restart the chain.
        messageListRequest.setRefreshing(true);
        announceRequest.load();
    }

    @Override
    public void onPayload(EventSource source, Object payload) {
        List<ListItem> listItems = (List) payload;
        if (source instanceof DeviceListModel) {
            if (getUiRef() != null) {
                getUiRef().onLoadDeviceState(listItems);
            }
        } else if (source instanceof DevicesStateModel) {
            if ((listItems != null) && listItems.size() > 0) {
                // The first item's line field is sent as the state, and deviceId is always null
                // here. An empty result is reported as unknow, which the fragment shows as a
                // failed check.
                MessageItemData messageItemData = (MessageItemData) listItems.get(0);
                if (getUiRef() != null) {
                    getUiRef().onCheckDeviceStateResult(null, messageItemData.line);
                }
            } else {
                if (getUiRef() != null) {
                    getUiRef().onCheckDeviceStateResult(null, "unknow");
                }
            }

        } else if (source instanceof AnnouncementModel) { // 轮播图数据
            if (getUiRef() != null) {
                getUiRef().onLoadViewPageData(listItems);
            }
        }
    }

    @Override
    public void onMessage(EventSource source, String msg) {
        // Failures become null results so the fragment's chain keeps going. A device failure still
        // loads messages, and an announcement failure still loads devices.
        if (source instanceof DeviceListModel) {
            // 请求失败
            if (getUiRef() != null) {
                getUiRef().onLoadDeviceState(null);
            }
        } else if (source instanceof DevicesStateModel) {
            Logger.info("HomeViewModel", "检测服务结果失败 >>> " + msg);

            if (getUiRef() != null) {
                getUiRef().onCheckDeviceStateResult(null, "unknow");
            }
        } else if (source instanceof AnnouncementModel) { // 轮播图数据
            if (getUiRef() != null) {
                getUiRef().onLoadViewPageData(null);
            }
        }
    }

    public void cancelCheck() {
        if (checkDeviceRequest != null) {
            checkDeviceRequest.disposeAll();
        }
    }

    public void checkDevice(String deviceId) {
        if (checkDeviceRequest == null) {
            checkDeviceRequest = new DevicesStateModel();
            checkDeviceRequest.addListener(this);
            addTask(checkDeviceRequest);
        }
        checkDeviceRequest.requestDevicesState(deviceId);
    }

    public void loadDevices() {
        // Called by the fragment once announcements arrive; loadMessages follows once devices
        // arrive.
        deviceListRequest.release();
    }

    public void loadMessages() {
        messageListRequest.release();
    }

    public void loadMoreMessages() {
        // Serves the fragment's load-more with the next message page.
        messageListRequest.refresh();
    }


    public void refreshAll() {
        messageListRequest.setRefreshing(true);
        announceRequest.load();
    }

    @Override
    public void onMessage(FlaggedEventSource source, String message, boolean isRefresh) {

        // A message failure is reported to the view. A null list is then sent so the fragment
        // still ends its refresh or load-more indicator, and a null first page gets the no-data
        // row.
        if (getUiRef() != null) {
            if (isRefresh) {
                getUiRef().onRefreshFailure(message);
            } else {
                getUiRef().onLoadMoreFailure(message);
            }
            getUiRef().onLoadMessageList(isRefresh, null);
        }

    }

    @Override
    public void onPayload(FlaggedEventSource eventSource, Object payload, boolean isEmpty, boolean isFirstPage, boolean hasMoreData) {
        List<ListItem> list = (List<ListItem>) payload;

        if (getUiRef() != null) {
            if (eventSource instanceof RecentMessageModel) {
                // onLoadMoreEmpty fires only for an empty later page. An empty first page is left
                // to onLoadMessageList, which builds the no-data layout.
                if (isEmpty) {
                    if (!isFirstPage) {
                        getUiRef().onLoadMoreEmpty();
                    }
                } else {
                    Logger.info("HomeViewModel", "返回的结果 >>>>> " + GsonUtils.toJson(list));
                }
                getUiRef().onLoadMessageList(isFirstPage, list);
            }

            // onLoadEnd comes after the list is delivered, so the no-more-data state is set last.
            // This check sits outside the RecentMessageModel test.
            if (!hasMoreData) {  // 没有更多数据
                getUiRef().onLoadEnd();
            }
        }
    }


}
