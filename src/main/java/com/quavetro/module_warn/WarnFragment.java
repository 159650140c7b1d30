/*
 * Shows a three-column grid that starts with offline-device statistics and is followed by
 * device-state messages, and lets the user check a device's state or navigate to its position.
 * Data comes from WarnViewModel through the WarnView callbacks. The device summary arrives first
 * in onLoadDeviceState and is kept in mDeviceData, and only then does the message load start.
 * Message pages reach onLoadMessageList, which rebuilds the adapter list or appends to it. A check
 * click stores mCurrentCheckMessageItem and shows a loading state, and confirming the result
 * dialog opens map navigation for that same item through showMapChoice. Pull-to-refresh restarts
 * the whole device-then-messages sequence, and load-more asks for the next message page.
 */
package com.quavetro.module_warn;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quavetro.module_home.R;
import com.quavetro.module_home.adapter.EventHomeAdapter.OnCheckListener;
import com.quavetro.module_home.binding.ListBindingBase;
import com.quavetro.module_home.item.MessageItemData;
import com.quavetro.module_home.model.DeviceGroupData;
import com.quavetro.module_warn.adapter.EventHomeAdapter;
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

@Route(path = "/home/warn_fragment")
public class WarnFragment extends MvvmTakePhotoFragment<ListBindingBase, WarnViewModel> implements ItemClickListener, WarnViewModel.WarnView, OnCheckListener, EventHomeAdapter.OnLocationListener {
    private static final String TAG = "WarnFragment";
    /**
     * Item whose state check is running or whose result dialog is open; the dialog's confirm
     * callback reads it, and cancel clears it.
     */
    private MessageItemData mCurrentCheckMessageItem = null;
    private MessageItemData mMapTargetItem;
    private EventHomeAdapter mAdapter;
    private ArrayList<ListItem> mList;
    private WarnMapDialog warnMapDialog;
    private List<String> warnMapApps;
    private CheckDeviceStateResultDialog checkDeviceStateResultDialog;
    /**
     * Last device summary, with its title row already inserted at index 0; it is prepended on
     * every list rebuild and keeps its old value when a device load delivers null.
     */
    private List<ListItem> mDeviceData;

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.warn_activity_main;
    }

    @Override
    protected String getFragmentTag() {
        return null;
    }

    @Override
    public WarnViewModel getViewModel() {
        return new WarnViewModel();
    }

    @Override
    protected void onRetryBtnClick() {
        viewModel.refreshAll();
    }

    @Nullable
    @Override
    public Class<? extends Callback> getCustomLoading() {
        return LoadMoreLoadingState.class;
    }

    /**
     * 检测设备状态结果
     */
    @Override
    public void onCheckDeviceStateResult(String deviceId, String status) {
        // Built once and reused, so its callbacks always read the current mCurrentCheckMessageItem
        // field rather than the item that was current at creation.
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
        // Any status other than Normal or Offline keeps this failure text, including the "unknow"
        // that the view model sends on an error or an empty result.
        String result = "检测状态失败,请稍后再试";
        if ("Normal".equals(status)) {
            result = "检测成功,设备状态为:在线";
        } else if ("Offline".equals(status)) {
            result = "检测成功,设备状态为:离线";
        }
        // Removes the CheckLoadingState that onCheckListener showed before the result dialog
        // appears.
        showContent();
        checkDeviceStateResultDialog.showContent(result);
    }

    /**
     * 检测设备状态
     */
    @Override
    public void onCheckListener(int position, ListItem object) {
        // The cast throws for any ListItem that is not a MessageItemData; the id sent for checking
        // comes from this item.
        mCurrentCheckMessageItem = (MessageItemData) object;
        showLoading(CheckLoadingState.class);
        viewModel.checkDeviceState(mCurrentCheckMessageItem.id);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only on hiding: any loading overlay is removed and the view model disposes the check
        // loader's pending work.
        if (hidden) {
            if (viewModel != null) {
                showContent();
                viewModel.refreshCheckState();
            }
        }
    }

    /**
     * 消息项点击
     */
    @Override
    public void onItemClickListener(int pos, ListItem item) {
        Logger.info(TAG, "onItemClickListener >>>>> " + pos);
    }

    /**
     * 设备状态汇总
     */
    @Override
    public void onLoadDeviceState(List<ListItem> data) {
        // Messages are requested only after this point, so device data always comes before them; a
        // failed summary (null) still starts the message load.
        if (data != null) {
            Logger.info(TAG, "onLoadDeviceState >>>> " + GsonUtils.toJson(data));
            // The title is inserted into the received list itself. Example: three device cells
            // become four rows, with the header first.
            DeviceGroupData deviceGroupData = new DeviceGroupData();// 添加一个title
            deviceGroupData.label = "home_title";
            deviceGroupData.title = "离线设备数据统计";
            data.add(0, deviceGroupData);
            mDeviceData = data;
        }
        //获取消息列表
        viewModel.loadMessages();
    }

    /**
     * 加载消息结束
     */
    @Override
    public void onLoadEnd() {
        // Reached when a page reports no more data; onRefresh turns both flags back on.
        viewDataBinding.refreshLayout.setNoMoreData(true);
        viewDataBinding.refreshLayout.setEnableLoadMore(false);
    }

    /**
     * 获取消息列表
     */
    @Override
    public void onLoadMessageList(boolean refresh, List<ListItem> data) {
        Logger.info(TAG, "onLoadMessageList >>>> " + GsonUtils.toJson(data));
        if (data != null && data.size() > 0) {
            // The device block is inserted in front of the message title, so the order becomes
            // device title, device cells, message title, messages. Example: 2 devices (3 rows with
            // their title) and 5 messages give 3 + 1 + 5 = 9 rows.
            if (refresh) {
                DeviceGroupData deviceGroupData = new DeviceGroupData();// 添加一个title
                deviceGroupData.label = "home_title";
                deviceGroupData.title = "设备状态消息";
                data.add(0, deviceGroupData);
                if (mDeviceData != null) { // 添加离线设备消息
                    data.addAll(0, mDeviceData);
                }
                mAdapter.replaceItems(data);
            } else {
                // Later pages are appended without any title rows.
                mAdapter.addItems(data);
            }
        } else {
            // An empty or failed later page only marks the end; the rows already loaded stay.
            if (!refresh) {
                viewDataBinding.refreshLayout.setNoMoreData(true);
            } else { // 没有数据
                Logger.info(TAG, "没有数据 >>>>>");
                // An empty or failed refresh still shows the device block, followed by the message
                // title and a home_no_data placeholder, and load-more is turned off because there
                // is nothing to page.
                data = new ArrayList<>();
                if (mDeviceData != null) {// 添加离线设备消息
                    data.addAll(mDeviceData);
                }
                DeviceGroupData deviceGroupData = new DeviceGroupData();
                deviceGroupData.label = "home_title";
                deviceGroupData.title = "设备状态消息";
                data.add(deviceGroupData);
                // 添加一个无数据
                DeviceGroupData emptyItem = new DeviceGroupData();
                emptyItem.label = "home_no_data";
                emptyItem.title = "没有数据";
                data.add(emptyItem);
                mAdapter.replaceItems(data);
                viewDataBinding.refreshLayout.setEnableLoadMore(false);
            }
        }
        if (refresh && data == null) {
            viewDataBinding.refreshLayout.setEnableLoadMore(false);
        }
        // Both finish calls run on every path, so whichever indicator started this load stops;
        // showContent then drops any loading overlay.
        viewDataBinding.refreshLayout.finishLoadMore();
        viewDataBinding.refreshLayout.finishRefresh();
        showContent();
    }

    /**
     * 设备详情
     */
    @Override
    public void onLocationListener(int pos, ListItem object) {
        Logger.info(TAG, "点击了定位");
        showMapChoice(object);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Three spans per row: the lookup below gives view types 1, 2 and 4 all three spans, and
        // every other type one cell.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        viewDataBinding.listview.setLayoutManager(gridLayoutManager);

        // An empty stored name leaves the layout's own text in place.
        String gridName = UserPreferences.getInstance().getString("user_grid_name", "");
        Logger.info(TAG, "gridName >>>> " + gridName);
        if (!TextUtils.isEmpty(gridName)) {
            viewDataBinding.eventHomeCurrentGridName.setText(gridName);
        }
        final int horizontalSpacing = androidx.core.app.AppHelpers.dp2px(getContext(), 30f);

        final int verticalSpacing = androidx.core.app.AppHelpers.dp2px(getContext(), 40f);
        Log.i(TAG, "the space is :" + horizontalSpacing);
        viewDataBinding.listview.addItemDecoration(new SpaceItemDecoration(horizontalSpacing, verticalSpacing));

        mList = new ArrayList<>();

        mAdapter = new EventHomeAdapter();
        mAdapter.setItemClickListener(this);
        mAdapter.setCheckListener(this);
        mAdapter.setLocationListener(this);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 这些类型占满一整行
                int viewType = mAdapter.getItemViewType(position);
                // Example: a row of type 1 returns 3 and fills its row, while a type-3 cell
                // returns 1, so three such cells share a row.
                if (viewType == 1) {
                    return 3;
                } else if (viewType == 2) {
                    return 3;
                } else if (viewType == 4) {
                    return 3;
                }
                return 1;
            }
        });
        viewDataBinding.listview.setAdapter(mAdapter);

        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // onRefresh clears the no-more-data flag and re-enables load-more, because onLoadEnd or an
        // empty refresh may have switched them off.
        viewDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.i(TAG, "onRefresh");
                viewModel.refreshAll();
                viewDataBinding.refreshLayout.setNoMoreData(false);
                viewDataBinding.refreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Log.i(TAG, "onLoadMore");
                viewModel.loadMoreMessages();
            }
        });
        // Loading states are placed over the refresh layout; the first one shown is the
        // LoadMoreLoadingState returned by getCustomLoading.
        setLoadSir(viewDataBinding.refreshLayout);
        showCustomLoading();
    }

    private void showMapChoice(ListItem object) {
        // The cast throws a ClassCastException for any ListItem that is not a MessageItemData.
        final MessageItemData messageItem = (MessageItemData) object;
        Logger.info(TAG, "model.deviceName >>>> " + messageItem.deviceName);
        final List<String> mapApps = MapNavigator.getInstance().getInstalledMapApps(getContext());
        // When no map app is installed, the device's longitude, latitude and name open in a web
        // map and no dialog is built.
        if (mapApps.size() == 0) {
            MapNavigator.getInstance().openWebMarker(getContext(), messageItem.longitude, messageItem.latitude, messageItem.deviceName);
            return;
        }
        // 弹窗会被复用，导航目标从字段中读取
        mMapTargetItem = messageItem;
        // Items are set only when the dialog is created, which happens again when the installed map
        // apps change. Selections index the mapApps list captured then, so row positions match it.
        if (warnMapDialog == null || !mapApps.equals(warnMapApps)) {
            // The lists are compared element by element and in order, so the same apps reported in
            // a different order also rebuild the dialog.
            warnMapApps = mapApps;
            warnMapDialog = new WarnMapDialog(getContext(), new WarnMapDialog.MapSelectListener() {
                @Override
                public void onMapSelected(int pos) {
                    Logger.info(TAG, "result >>> " + mapApps.get(pos));
                    // The field is read at click time, so navigation goes to the target of the
                    // latest showMapChoice call, not to the item that was current when the dialog
                    // was built.
                    MapNavigator.getInstance().navigateWithApp(getContext(), mapApps.get(pos), mMapTargetItem.longitude, mMapTargetItem.latitude, mMapTargetItem.deviceName);
                }
            });
            warnMapDialog.setItems(mapApps);
        }
        warnMapDialog.show();
    }

    /**
     * Gives offsets only to view type 3 cells; every other row keeps zero offsets.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int horizontalSpace;//水平间距（以像素为单位）
        private int verticalSpace;//垂直间距（以像素为单位）

        public SpaceItemDecoration(int horizontalSpace, int verticalSpace) {
            this.horizontalSpace = horizontalSpace;
            this.verticalSpace = verticalSpace;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildLayoutPosition(view);
            //获取item的间距
            int type = mAdapter.getItemViewType(position);
            if (type == 3) {
                Logger.info(TAG, "position  >> " + position + " >>> devices");
                // The column is taken from the position and relies on a single full-width row
                // before the cells, so positions 1, 2 and 3 give remainders 1, 2 and 0: left,
                // middle and right. Example: position 5 gives remainder 2, the middle column.
                int remainder = (position % 3);
                if (remainder == 1) {
                    // Outer edges get horizontalSpace, and inner gaps are a fixed 10 px on each
                    // side.
                    outRect.left = horizontalSpace;
                    outRect.right = 10;

                } else if (remainder == 2) {
                    outRect.left = 10;
                    outRect.right = 10;
                } else if (remainder == 0) {
                    outRect.left = 10;
                    outRect.right = horizontalSpace;
                }
                // Every type-3 cell gets verticalSpace above it, including the first row of cells.
                outRect.top = verticalSpace;
            }

        }
    }
}
