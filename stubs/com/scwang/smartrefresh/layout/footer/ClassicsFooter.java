/* Stand-in for SmartRefreshLayout 1.x's ClassicsFooter: the load-more footer's state text, or "no more data". */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsFooter extends InternalClassics implements RefreshFooter {
    private boolean noMoreData;

    public ClassicsFooter(Context context) {
        super(context, "上拉加载更多", "释放立即加载", "正在加载...", "加载完成", "加载失败");
    }

    /**
     * Only the text changes here; later drags and finishes still overwrite it, unlike the library
     * footer, which keeps the no-more-data text.
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        }
        return true;
    }
}
