/*
 * Shows the state screen as a routed fragment: a list of ListItem rows inside a pull-to-refresh
 * layout, with a label for the user's stored grid name. onViewCreated wires the layout manager,
 * spacing decoration, adapter and refresh callbacks. It then registers the refresh layout for
 * load-state pages and starts on the empty state. onRefresh turns load-more on and onLoadEnd turns
 * it off, so the two switch the footer between them. Item clicks come back through
 * ItemClickListener and are only logged.
 */
package com.quavetro.module_state;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quavetro.module_state.binding.StateMainBinding;
import com.zy.core.adapter.listener.ItemClickListener;
import com.zy.core.customview.ListItem;
import com.zy.core.fragment.MvvmTakePhotoFragment;
import com.zy.core.state.EmptyState;
import com.zy.core.state.LoadMoreLoadingState;
import com.zy.core.util.Logger;
import com.zy.core.util.UserPreferences;

import java.util.ArrayList;

@Route(path = "/state/state_fragment")
public class StateFragment extends MvvmTakePhotoFragment<StateMainBinding, StateViewModel> implements ItemClickListener {
    private static final String TAG = "HomeFragment";
    private StateItemAdapter mAdapter;
    private ArrayList<ListItem> mList;

    /**
     * Spacing depends on where a child sits among the attached views: children after the third get
     * a left gap, the second child gets none, and the first and third get rowSpacing below.
     */
    public class GridSpaceDecoration extends RecyclerView.ItemDecoration {
        private int columnSpacing;
        private int rowSpacing;

        public GridSpaceDecoration(int column, int row) {
            this.columnSpacing = column;
            this.rowSpacing = row;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // indexOfChild is the position among the views currently attached to the RecyclerView,
            // while getChildLayoutPosition is the adapter position. For example, the fifth
            // attached child at adapter position 4 gets left = columnSpacing, but at position 5
            // its left is reset to 0.
            if (parent.indexOfChild(view) > 2) {
                outRect.left = this.columnSpacing;
                if (parent.getChildLayoutPosition(view) % 2 == 1) {
                    outRect.left = 0;
                }
                outRect.right = 0;
            } else if (parent.indexOfChild(view) != 1) {
                outRect.bottom = this.rowSpacing;
            }
        }
    }

    @Override
    public Class<? extends com.kingja.loadsir.callback.Callback> getCustomLoading() {
        return LoadMoreLoadingState.class;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.state_activity_main;
    }

    @Override
    public StateViewModel getViewModel() {
        // A new model is created on each call; StateViewModel adds no state of its own.
        return new StateViewModel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManger = new LinearLayoutManager(getContext());
        viewDataBinding.listView.setLayoutManager(layoutManger);
        // An empty stored value leaves the label as it was inflated; a stored name North is shown
        // as (North).
        String gridName = UserPreferences.getInstance().getString("user_grid_path_name", "");
        if (!TextUtils.isEmpty(gridName)) {
            viewDataBinding.currentGridName.setText("(" + gridName + ")");
        }
        // Both spacings are computed once here and stay fixed for the life of the decoration.
        int columnSpacing = androidx.core.app.AppHelpers.dp2px(getContext(), 35.0f);
        int rowSpacing = androidx.core.app.AppHelpers.dp2px(getContext(), 40.0f);
        Log.i(TAG, "the space is :" + columnSpacing);
        viewDataBinding.listView.addItemDecoration(new GridSpaceDecoration(columnSpacing, rowSpacing));
        this.mList = new ArrayList<>();
        this.mAdapter = new StateItemAdapter();
        // The fragment itself receives row clicks through onItemClickListener below.
        this.mAdapter.setItemClickListener(this);
        viewDataBinding.listView.setAdapter(this.mAdapter);
        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Refreshing switches load-more back on after onLoadEnd may have switched it off;
        // load-more events are only logged.
        viewDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Log.i(TAG, "onLoadMore");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Log.i(TAG, "onRefresh");
                // The no-more-data mark is cleared first so the re-enabled footer can load again.
                viewDataBinding.refreshLayout.setNoMoreData(false);
                viewDataBinding.refreshLayout.setEnableLoadMore(true);
            }
        });
        // The refresh layout is registered with the base fragment's load-state handling before the
        // first state is shown.
        setLoadSir(viewDataBinding.refreshLayout);
        showLoading(EmptyState.class);
    }

    @Override
    public void onLoadEnd() {
        // Marks the list as complete and hides load-more until the next refresh turns it on again.
        viewDataBinding.refreshLayout.setNoMoreData(true);
        viewDataBinding.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void onRetryBtnClick() {
    }

    @Override
    protected String getFragmentTag() {
        return null;
    }

    @Override
    public void onItemClickListener(int position, ListItem item) {
        // Only the clicked position is logged; the item is not used.
        Logger.info(TAG, "onItemClickListener >>>>> " + position);
    }
}
