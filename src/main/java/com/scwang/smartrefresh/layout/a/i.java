package com.scwang.smartrefresh.layout.a;

/**
 * Declares no members; onInitialized in h_2 receives it as the owner.
 */
public interface i {
}
