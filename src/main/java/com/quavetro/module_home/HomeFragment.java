/*
 * Shows the home screen as a two-column grid with an announcement pager row, device cards, a title
 * row and a paged list of recent messages, plus pull-to-refresh and load-more. Loading runs as a
 * chain through the view model. The announcement result is kept and triggers loadDevices. The
 * device result is kept and triggers loadMessages. The first message page then builds the whole
 * list in one replaceItems call. mAnnounceData and mDeviceData hold the earlier results until that
 * page arrives. A message's check button runs a device state check, and its result dialog can open
 * map navigation to that device.
 */
package com.quavetro.module_home;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quavetro.module_home.adapter.EventHomeAdapter;
import com.quavetro.module_home.announce.AnnouncementItemModel;
import com.quavetro.module_home.binding.DeviceListBinding;
import com.quavetro.module_home.item.MessageItemData;
import com.quavetro.module_home.model.DeviceGroupData;
import com.quavetro.module_warn.CheckDeviceStateResultDialog;
import com.quavetro.module_warn.WarnMapDialog;
import com.zy.core.adapter.listener.ItemClickListener;
import com.zy.core.customview.ListItem;
import com.zy.core.fragment.MvvmTakePhotoFragment;
import com.zy.core.state.CheckLoadingState;
import com.zy.core.state.LoadMoreLoadingState;
import com.zy.core.util.GsonUtils;
import com.zy.core.util.Logger;
import com.zy.core.util.UserPreferences;
import com.zy.mapcenter.MapNavigator;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/home_fragment")
public class HomeFragment extends MvvmTakePhotoFragment<DeviceListBinding, HomeViewModel> implements ItemClickListener, HomeViewModel.HomeView, EventHomeAdapter.OnCheckListener {
    private static final String TAG = "HomeFragment";

    private List<ListItem> mDeviceData;
    private List<ListItem> mAnnounceData;
    private EventHomeAdapter mAdapter;
    private ArrayList<ListItem> mList;

    private CheckDeviceStateResultDialog checkDeviceStateResultDialog = null;

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_main;
    }


    /**
     * Each call builds a new view model, and its constructor already starts the announcement
     * request that begins the load chain.
     */
    @Override
    public HomeViewModel getViewModel() {
        return new HomeViewModel();
    }



    @Override
    public Class<? extends com.kingja.loadsir.callback.Callback> getCustomLoading() {
        return LoadMoreLoadingState.class;
    }

    @Override
    protected String getFragmentTag() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {

            // When the page is hidden, any check loading view is replaced by content and the
            // pending device check goes through cancelCheck.
            if (viewModel != null) {
                showContent();
                viewModel.cancelCheck();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 当前布局为两列
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        viewDataBinding.recyclerView.setLayoutManager(gridLayoutManager);

        // The title keeps the layout's own text unless a non-empty name is stored under
        // user_grid_name.
        String gridName = UserPreferences.getInstance().getString("user_grid_name", "");

        Logger.info(TAG, "gridName >>>> " + gridName);

        if (!TextUtils.isEmpty(gridName)) {
            viewDataBinding.titleText.setText(gridName);
        }

        // 30 dp becomes the outer gap beside device cards and 40 dp the gap under the pager. Both
        // reach SpaceItemDecoration as pixel values.
        int space = androidx.core.app.AppHelpers.dp2px(getContext(), 30.0f);
        int bottomSpace = androidx.core.app.AppHelpers.dp2px(getContext(), 40.0f);

        Log.i(TAG, "the space is :" + space);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(space, bottomSpace);
        viewDataBinding.recyclerView.addItemDecoration(spaceItemDecoration);
        mList = new ArrayList<>();
        mAdapter = new EventHomeAdapter();
        mAdapter.setItemClickListener(this);
        mAdapter.setCheckListener(this);

        // Pager, title, no-data and message rows span the grid. Device cards take one of the two
        // columns. Keep this in step with the adapter's view types and with SpaceItemDecoration.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // Example: with the pager at 0, three devices at 1 to 3 and the title at 4,
                // positions 1 and 2 share a row. Position 3 sits alone in the left column, and the
                // title starts a new row because it does not fit the one free column.
                int itemType = mAdapter.getItemViewType(position);

                if (itemType == EventHomeAdapter.ANNOUNCEMENT_TYPE) {
                    return 2;
                } else if (itemType == EventHomeAdapter.TITLE_TYPE) {
                    return 2;
                } else if (itemType == EventHomeAdapter.NO_DATA) {
                    return 2;
                } else if (itemType == EventHomeAdapter.MESSAGE_TYPE) {
                    return 2;
                }
                return 1;
            }
        });
        viewDataBinding.recyclerView.setAdapter(mAdapter);
        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // 设置下拉刷新和上拉加载更多的回调
        viewDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Log.i(TAG, "onRefresh");
                // A refresh restarts the whole chain from announcements. It also undoes the limits
                // set by an empty first page or by onLoadEnd, so load-more works again.
                viewModel.refreshAll();
                viewDataBinding.refreshLayout.setNoMoreData(false);
                viewDataBinding.refreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Log.i(TAG, "onLoadMore");
                // Only the message list pages here; announcements and devices are not reloaded.
                viewModel.loadMoreMessages();
            }

        });

        // The load states are laid over the refresh layout. The custom loading view stays until
        // onLoadMessageList calls showContent.
        setLoadSir(viewDataBinding.refreshLayout);

        showCustomLoading();
    }


    @Override
    public void onLoadDeviceState(List<ListItem> listItems) {
        Logger.info(TAG, "onLoadDeviceState >>>> " + GsonUtils.toJson(listItems));
        // A null list, as sent when the device request fails, just leaves out the device cards;
        // the message load still runs.
        mDeviceData = listItems;

        viewModel.loadMessages();
    }

    @Override
    public void onLoadMessageList(boolean isFirstPage, List<ListItem> list) {
        Logger.info(TAG, "onLoadMessageList >>>> " + GsonUtils.toJson(list) + ">>isFirstPage>>" + isFirstPage);

        // The payload list itself is extended. Take a first page with two devices and three
        // messages. Title, then devices, then the pager are each inserted at index 0, so the pager
        // ends up at 0, the devices at 1 and 2, the title at 3 and the messages at 4 to 6.
        if ((list != null) && list.size() > 0) {
            if (isFirstPage) {
                DeviceGroupData _deviceGroupData = new DeviceGroupData();
                _deviceGroupData.label = "home_title";
                _deviceGroupData.title = "最新上报消息";

                // 添加标题
                list.add(0, _deviceGroupData);
                if (mDeviceData != null) {
                    list.addAll(0, mDeviceData);
                }
                DeviceGroupData viewPageGroup = new DeviceGroupData();
                viewPageGroup.label = "home_view_pager";
                list.add(0, viewPageGroup);

                mAdapter.replaceItems(list);
                // mAnnounceData was stored by onLoadViewPageData earlier in the same chain.
                mAdapter.setAnnouncements(mAnnounceData);

            } else {
                // Later pages are appended after the rows already shown.
                mAdapter.addItems(list);
            }
        } else {
            // 最后一页
            if (!isFirstPage) {
                // An empty or null later page marks the end of the list. A failed load-more also
                // arrives here with null.
                viewDataBinding.refreshLayout.setNoMoreData(true);
                // 没有数据
            } else {
                Logger.info(TAG, "没有数据 >>>>>");
                // An empty or failed first page still shows the pager, the device cards and the
                // title, followed by a no-data row. Load-more stays off until the next
                // pull-to-refresh.
                ArrayList<ListItem> noDataList = new ArrayList<>();
                list = noDataList;
                DeviceGroupData viewPageGroup = new DeviceGroupData();
                viewPageGroup.label = "home_view_pager";
                noDataList.add(viewPageGroup);

                if (mDeviceData != null) {
                    noDataList.addAll(mDeviceData);
                }

                // 添加标题
                DeviceGroupData _deviceGroupData = new DeviceGroupData();
                _deviceGroupData.label = "home_title";
                _deviceGroupData.title = "最新上报消息";
                noDataList.add(_deviceGroupData);

                DeviceGroupData _noDataGroupData = new DeviceGroupData();
                _noDataGroupData.label = "home_no_data";
                _noDataGroupData.title = "没有数据";
                noDataList.add(_noDataGroupData);

                mAdapter.replaceItems(list);
                mAdapter.setAnnouncements(mAnnounceData);
                viewDataBinding.refreshLayout.setEnableLoadMore(false);

            }
        }

        if (isFirstPage && list == null) {
            // 没有数据时关闭上拉加载
            viewDataBinding.refreshLayout.setEnableLoadMore(false);
        }

        // Both indicators are finished on every path, since this method answers refreshes and
        // load-mores alike.
        viewDataBinding.refreshLayout.finishLoadMore();
        viewDataBinding.refreshLayout.finishRefresh();

        // Replaces the loading view that has been shown since onViewCreated.
        showContent();

    }


    @Override
    public void onLoadViewPageData(List<ListItem> viewPageList) {
        Logger.info(TAG, "onLoadViewPageData >>>> " + GsonUtils.toJson(viewPageList));

        // 没有数据就去添加一条
        if ((viewPageList == null) && mAdapter.getItemCount() == 0) {
            // 如果适配器为空
            AnnouncementItemModel announcementItemModel = new AnnouncementItemModel();
            announcementItemModel.imageUrl = "";
            ArrayList<ListItem> defaultList = new ArrayList<>();
            defaultList.add(announcementItemModel);
            viewPageList = defaultList;
        }


        mAnnounceData = viewPageList;
        // A failed announcement request still continues the chain to devices and messages.
        viewModel.loadDevices();
    }

    @Override
    public void onCheckDeviceStateResult(String deviceId, String state) {
        // The dialog is built once and reused. Its buttons read mCurrentCheckMessageItem when
        // pressed, so confirm uses the most recently checked message.
        if (checkDeviceStateResultDialog == null) {
            checkDeviceStateResultDialog = new CheckDeviceStateResultDialog(getContext(), new CheckDeviceStateResultDialog.ResultListener() {
                @Override
                public void onConfirm() {
                    showMapChoice(mCurrentCheckMessageItem);
                }

                @Override
                public void onCancel() {
                    mCurrentCheckMessageItem = null;
                }
            });
        }

        String resultMsg;

        // The view model passes a message's line value as the state. On an empty or failed check
        // it passes unknow, which falls to the failure text here.
        if ("Normal".equals(state)) {
            resultMsg = "检测成功,设备状态为:在线";
        } else if ("Offline".equals(state)) {
            resultMsg = "检测成功,设备状态为:离线";
        } else {
            resultMsg = "检测状态失败,请稍后再试";
        }
        // Replaces the CheckLoadingState view shown in onCheckListener before the dialog text is
        // set.
        showContent();
        checkDeviceStateResultDialog.showContent(resultMsg);
    }

    @Override
    public void onLoadEnd() {
        // 加载彻底结束
        viewDataBinding.refreshLayout.setNoMoreData(true);
        viewDataBinding.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onItemClickListener(int position, ListItem model) {
        Logger.info(TAG, "onItemClickListener >>>>> " + position);
    }

    private WarnMapDialog warnMapDialog;

    /**
     * Message whose device is being checked. It is set in onCheckListener, read by the result
     * dialog's confirm and cleared by its cancel.
     */
    private MessageItemData mCurrentCheckMessageItem = null;

    //检查设备状态
    @Override
    public void onCheckListener(int position, ListItem model) {
        Logger.info(TAG, "准备去检测设备 >>> " + position);

        // The cast requires that only message rows carry the check button; the message id is sent
        // as the device id.
        mCurrentCheckMessageItem = (MessageItemData) model;

        showLoading(CheckLoadingState.class);  // 显示自定义加载效果

        viewModel.checkDevice(mCurrentCheckMessageItem.id);

    }

    private void showMapChoice(ListItem model) {

        MessageItemData messageItemData = (MessageItemData) model;

        Logger.info(TAG, "model.deviceName >>>> " + messageItemData.deviceName);

        // When map apps are found, the dialog lists them, and the chosen index points back into
        // the same list to pick the app. With none installed, the location opens through
        // openWebMarker instead. Longitude comes before latitude in both calls.
        List<String> result = MapNavigator.getInstance().getInstalledMapApps(getContext());
        if (result.size() != 0) {
            // 按当前设备创建地图选择框
            warnMapDialog = new WarnMapDialog(getContext(), new WarnMapDialog.MapSelectListener() {
                @Override
                public void onMapSelected(int index) {
                    Logger.info(TAG, "result >>> " + result.get(index));
                    MapNavigator.getInstance().navigateWithApp(getContext(), result.get(index), messageItemData.longitude, messageItemData.latitude, messageItemData.deviceName);
                }
            });

            warnMapDialog.setItems(result);
            warnMapDialog.show();
        } else {
            MapNavigator.getInstance().openWebMarker(getContext(), messageItemData.longitude, messageItemData.latitude, messageItemData.deviceName);
        }

    }

    /**
     * Gaps depend on view type: device cards get column gaps, the pager gets bottomSpace
     * below it, and all other rows get none.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int horizontalSpace;
        private int bottomSpace;

        public SpaceItemDecoration(int horizontalSpace, int bottomSpace) {
            this.horizontalSpace = horizontalSpace;
            this.bottomSpace = bottomSpace;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            int pos = parent.getChildLayoutPosition(view);

            if (mAdapter.getItemViewType(pos) == EventHomeAdapter.DEVICE_TYPE) {
                // Parity picks the side. Odd positions get the wide gap on the left and 10 on the
                // right; even positions get the reverse. This only matches the columns if each run
                // of device cards starts at an odd position. With the full-width pager at 0, the
                // first cell at 1 sits in the left column.
                if (pos % 2 == 1) {
                    outRect.left = horizontalSpace;
                    outRect.right = 10;
                } else {
                    outRect.left = 10;
                    outRect.right = horizontalSpace;
                }
                // Each device card also gets 20 px above it and none below.
                outRect.top = 20;
                outRect.bottom = 0;
            } else if (mAdapter.getItemViewType(pos) == EventHomeAdapter.ANNOUNCEMENT_TYPE) {
                Logger.info(TAG, "position  >> " + pos + " >>> viewpager");
                // Only the bottom is set. RecyclerView clears the rect before each call, so the
                // other sides stay zero.
                outRect.bottom = bottomSpace;

            } else {
                outRect.left = 0;
                outRect.right = 0;
                outRect.top = 0;
                outRect.bottom = 0;
            }
        }
    }
}
