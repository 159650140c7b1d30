package com.scwang.smartrefresh.layout.a;

import android.view.ViewGroup;

/**
 * Setters return j so calls can be chained; the annotation silences warnings when that result is
 * ignored.
 */
@SuppressWarnings({"unused", "UnusedReturnValue"})
public interface j {

    //结束刷新
    j finishRefresh(int delay);

    //获取视图布局
    ViewGroup getLayout();

    //是否启用上拉加载更多
    boolean isEnableLoadMore();

    //设置是否自动加载更多
    j setEnableAutoLoadMore(boolean enabled);

    //设置是否启用上拉加载更多
    j setEnableLoadMore(boolean enabled);

    //设置是否处理嵌套滚动
    j setEnableNestedScroll(boolean enabled);

    //设置是否启用越界拖动（仿苹果效果）
    j setEnableOverScrollDrag(boolean enabled);

    //设置是否启用下拉刷新
    j setEnableRefresh(boolean enabled);

    //设置Header最大拖动比率
    j setHeaderMaxDragRate(float rate);
}
