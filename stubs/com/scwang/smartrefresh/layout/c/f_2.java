/* Stand-in for SmartRefreshLayout 1.x's OnStateChangedListener (obfuscated c.f_2), which RefreshInternal (a.h_2) extends. */
package com.scwang.smartrefresh.layout.c;

public interface f_2 {
}
