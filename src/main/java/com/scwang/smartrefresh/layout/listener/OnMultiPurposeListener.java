/*
 * Receives every move, release, start of animation and finish of the header and of the footer, on
 * top of the refresh, load-more and state-change callbacks it inherits. Each header callback has a
 * footer twin with the same parameters, and the twin is passed the RefreshFooter in place of the
 * RefreshHeader.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Told of every move of the header and the footer, besides a refresh, a load-more and each state
 * change.
 */
public interface OnMultiPurposeListener extends OnRefreshLoadMoreListener, OnStateChangedListener {

    /**
     * height and maxHeight come in pixels, as in onReleased of RefreshInternal.
     */
    void onHeaderReleased(RefreshHeader component, int height, int maxHeight);

    void onFooterReleased(RefreshFooter component, int height, int maxHeight);

    void onHeaderFinish(RefreshHeader component, boolean success);

    void onFooterMoving(RefreshFooter component, boolean dragging, float percent, int offset, int height, int maxHeight);

    void onFooterStartAnimator(RefreshFooter component, int height, int maxHeight);

    void onHeaderStartAnimator(RefreshHeader component, int height, int maxHeight);

    void onFooterFinish(RefreshFooter component, boolean success);

    void onHeaderMoving(RefreshHeader component, boolean dragging, float percent, int offset, int height, int maxHeight);
}
