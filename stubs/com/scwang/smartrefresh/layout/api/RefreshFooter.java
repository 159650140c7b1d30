/* Stand-in for SmartRefreshLayout 1.x's RefreshFooter: a RefreshInternal that can show "no more data". */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    boolean setNoMoreData(boolean noMoreData);
}
