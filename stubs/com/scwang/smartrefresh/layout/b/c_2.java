/* Stand-in for SmartRefreshLayout 1.x's SpinnerStyle (obfuscated b.c_2): how a header or footer moves while dragged. */
package com.scwang.smartrefresh.layout.b;

public enum c_2 {
    Translate
}
