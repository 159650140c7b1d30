/* Stand-in for SmartRefreshLayout 1.x's RefreshLayout (api package), the obfuscated a.j under its own name. */
package com.scwang.smartrefresh.layout.a;

public interface RefreshLayout extends j {
}
