/* Stand-in for SmartRefreshLayout 1.x's OnRefreshLoadMoreListener under its obfuscated name (listener package c). */
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface e_2 extends OnRefreshLoadMoreListener {
}
