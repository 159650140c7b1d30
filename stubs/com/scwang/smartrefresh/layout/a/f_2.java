/* Stand-in for SmartRefreshLayout 1.x's RefreshFooter (obfuscated a.f_2): a RefreshInternal (h_2) that can show "no more data". */
package com.scwang.smartrefresh.layout.a;

public interface f_2 extends h_2 {
    boolean setNoMoreData(boolean noMoreData);
}
