/* Stand-in for SmartRefreshLayout 1.x's OnStateChangedListener, which RefreshInternal extends. */
package com.scwang.smartrefresh.layout.listener;

public interface OnStateChangedListener {
}
