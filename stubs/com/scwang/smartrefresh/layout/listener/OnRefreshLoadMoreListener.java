/* Stand-in for SmartRefreshLayout 1.x's OnRefreshLoadMoreListener: told when a pull starts a refresh or a push starts a load-more. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {
    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}
