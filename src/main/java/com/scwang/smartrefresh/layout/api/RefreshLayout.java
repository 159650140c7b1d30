package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

/**
 * Setters return the layout so calls can be chained; the annotation silences warnings when that result is
 * ignored.
 */
@SuppressWarnings({"unused", "UnusedReturnValue"})
public interface RefreshLayout {

    //结束刷新
    RefreshLayout finishRefresh(int delay);

    //获取视图布局
    ViewGroup getLayout();

    //是否启用上拉加载更多
    boolean isEnableLoadMore();

    //设置是否自动加载更多
    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    //设置是否启用上拉加载更多
    RefreshLayout setEnableLoadMore(boolean enabled);

    //设置是否处理嵌套滚动
    RefreshLayout setEnableNestedScroll(boolean enabled);

    //设置是否启用越界拖动（仿苹果效果）
    RefreshLayout setEnableOverScrollDrag(boolean enabled);

    //设置是否启用下拉刷新
    RefreshLayout setEnableRefresh(boolean enabled);

    //设置Header最大拖动比率
    RefreshLayout setHeaderMaxDragRate(float rate);
}
