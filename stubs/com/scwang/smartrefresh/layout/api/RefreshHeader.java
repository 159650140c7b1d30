/* Stand-in for SmartRefreshLayout 1.x's RefreshHeader: a header is a RefreshInternal. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
