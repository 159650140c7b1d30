package com.scwang.smartrefresh.layout.api;

/**
 * Declares no members; onInitialized in RefreshInternal receives it as the owner.
 */
public interface RefreshKernel {
}
