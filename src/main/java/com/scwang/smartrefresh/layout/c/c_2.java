package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.g_2;

/**
 * The unqualified e_2 and f_2 here resolve to this package, so the layout.a f_2 parameters are
 * spelled out in full.
 */
public interface c_2 extends e_2, f_2 {

    void b(g_2 component, int height, int maxHeight);

    void c(com.scwang.smartrefresh.layout.a.f_2 component, int height, int maxHeight);

    void d(g_2 component, boolean success);

    void e(com.scwang.smartrefresh.layout.a.f_2 component, boolean dragging, float percent, int offset, int height, int maxHeight);

    void g(com.scwang.smartrefresh.layout.a.f_2 component, int height, int maxHeight);

    void h(g_2 component, int height, int maxHeight);

    void i(com.scwang.smartrefresh.layout.a.f_2 component, boolean success);

    void j(g_2 component, boolean dragging, float percent, int offset, int height, int maxHeight);
}
