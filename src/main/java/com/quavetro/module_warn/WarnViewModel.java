/*
 * Coordinates three loaders for the warn screen and forwards their results to the weakly held
 * WarnView. The device summary comes first, reaching the view through onLoadDeviceState; the view
 * then calls loadMessages, so refreshAll restarts both loads in that order. Message pages arrive
 * through the flagged callbacks, with first-page and more-data flags. Device summaries and
 * single-device check results arrive through the plain EventSource callbacks and are told apart by
 * which of the two DevicesStateModel classes sent them. Every callback checks getUiRef for null
 * before using it.
 */
package com.quavetro.module_warn;

import com.quavetro.module_home.item.MessageItemData;
import com.quavetro.module_warn.model.DevicesStateModel;
import com.quavetro.module_warn.model.MessageModel;
import com.zy.core.customview.ListItem;
import com.zy.core.event.BaseEventSource;
import com.zy.core.event.EventSource;
import com.zy.core.event.FlaggedEventSource;
import com.zy.core.fragment.ActivityLoadListener;
import com.zy.core.mvvm.WeakUiViewModel;

import java.util.List;

public class WarnViewModel extends WeakUiViewModel<WarnViewModel.WarnView, BaseEventSource> implements EventSource.Listener, FlaggedEventSource.FlaggedListener {

    private MessageModel messageLoader;
    private DevicesStateModel deviceLoader;
    private com.quavetro.module_home.model.DevicesStateModel checkStateLoader;

    public WarnViewModel() {
        deviceLoader = new DevicesStateModel();
        deviceLoader.addListener(this);

        messageLoader = new MessageModel();
        messageLoader.addListener(this);

        addTask(deviceLoader);
        addTask(messageLoader);

        // Messages are limited to the Offline status before any load. deviceLoader.release() is
        // the same call refreshAll makes to start the device-then-messages sequence.
        messageLoader.setStatus("Offline");
        deviceLoader.release();
    }


    @Override
    public void onMessage(FlaggedEventSource source, String reason, boolean refresh) {
        if (getUiRef() != null) {
            // The failure is reported first, then passed on as a null page, so the fragment still
            // stops its indicators and, on a refresh, shows the empty placeholder.
            if (refresh) {
                getUiRef().onRefreshFailure(reason);
            } else {
                getUiRef().onLoadMoreFailure(reason);
            }

            getUiRef().onLoadMessageList(refresh, null);
        }

    }

    @Override
    public void onPayload(FlaggedEventSource source, Object payload, boolean isEmpty, boolean isFirstPage, boolean hasMoreData) {
        List<ListItem> data = (List<ListItem>) payload;
        if (getUiRef() != null) {
            if (source instanceof MessageModel) {
                if (isEmpty && !isFirstPage) {
                    getUiRef().onLoadMoreEmpty();
                }
                // The first page rebuilds the list with titles; a later page is appended.
                getUiRef().onLoadMessageList(isFirstPage, data);
            }
            // End-of-data is reported for any flagged source, not only messages, and only after
            // the page has been delivered.
            if (!hasMoreData) {
                getUiRef().onLoadEnd();
            }
        }
    }

    @Override
    public void onPayload(EventSource source, Object payload) {
        List<ListItem> data = (List<ListItem>) payload;
        if (source instanceof DevicesStateModel) {
            if (getUiRef() != null) {
                getUiRef().onLoadDeviceState(data);
            }
        } else if (source instanceof com.quavetro.module_home.model.DevicesStateModel) {
            // The status is the line field of the first item. An empty list or a failure becomes
            // "unknow", which the fragment shows as a failed check; the device id passed on is
            // always null.
            if (data != null && data.size() > 0) {
                MessageItemData messageItemData = (MessageItemData) data.get(0);
                if (getUiRef() != null) {
                    getUiRef().onCheckDeviceStateResult(null, messageItemData.line);
                }
            } else {
                if (getUiRef() != null) {
                    getUiRef().onCheckDeviceStateResult(null, "unknow");
                }
            }
        }
    }

    @Override
    public void onMessage(EventSource source, String reason) {
        if (source instanceof DevicesStateModel) {
            if (getUiRef() != null) {
                getUiRef().onLoadDeviceState(null);
            }
        } else if (source instanceof com.quavetro.module_home.model.DevicesStateModel) {
            if (getUiRef() != null) {
                getUiRef().onCheckDeviceStateResult(null, "unknow");
            }
        }
    }

    public void refreshCheckState() {
        // Before the first check there is no loader and nothing to dispose.
        if (checkStateLoader == null) return;
        checkStateLoader.disposeAll();
    }

    public void checkDeviceState(String deviceId) {
        // Created and registered on the first check, then reused for every later check.
        if (checkStateLoader == null) {
            checkStateLoader = new com.quavetro.module_home.model.DevicesStateModel();
            checkStateLoader.addListener(this);
            addTask(checkStateLoader);
        }
        checkStateLoader.requestDevicesState(deviceId);
    }

    public void loadMessages() {
        messageLoader.release();
    }

    public void loadMoreMessages() {
        messageLoader.loadMore();
    }

    public void refreshAll() {
        // Marks the next message load as a refresh, then restarts the device loader; the message
        // reload follows once onLoadDeviceState runs.
        messageLoader.setRefresh(true);
        deviceLoader.release();
    }

    public interface WarnView extends ActivityLoadListener {
        void onLoadDeviceState(List<ListItem> data);

        void onLoadMessageList(boolean refresh, List<ListItem> data);

        void onCheckDeviceStateResult(String deviceId, String status);
    }
}
