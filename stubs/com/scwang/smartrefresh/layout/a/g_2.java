/* Stand-in for SmartRefreshLayout 1.x's RefreshHeader (obfuscated a.g_2): a header is a RefreshInternal (h_2). */
package com.scwang.smartrefresh.layout.a;

public interface g_2 extends h_2 {
}
