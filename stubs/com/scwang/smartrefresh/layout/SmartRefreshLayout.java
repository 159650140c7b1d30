/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): wraps
 * one content view; pulling down past the trigger distance while the content is at its top starts
 * a refresh, pushing up at its bottom starts a load-more (unless disabled or out of data). The
 * header and footer show while dragged or working and hide when finished.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshLoadMoreListener listener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean enableNestedScroll;
    private boolean enableOverScrollDrag;
    private float headerMaxDragRate = 2.5f;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private final int touchSlop;
    private final int trigger;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        this.header = replace(this.header, header, Gravity.TOP);
        return this;
    }

    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        this.footer = replace(this.footer, footer, Gravity.BOTTOM);
        footer.setNoMoreData(noMoreData);
        return this;
    }

    private <T extends RefreshInternal> T replace(T old, T part, int gravity) {
        if (old != null) {
            removeView(old.getView());
        }
        part.getView().setVisibility(GONE);
        addView(part.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return part;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) {
            footer.setNoMoreData(noMoreData);
        }
        return this;
    }

    public RefreshLayout finishRefresh() {
        finishRefresh(0);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delay) {
        postDelayed(() -> {
            if (refreshing) {
                refreshing = false;
                hide(header);
            }
        }, delay);
        return this;
    }

    public RefreshLayout finishLoadMore() {
        if (loading) {
            loading = false;
            hide(footer);
        }
        return this;
    }

    private void hide(RefreshInternal part) {
        if (part != null) {
            postDelayed(() -> part.getView().setVisibility(GONE), part.onFinish(this, true));
        }
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        // Stored only: here a load-more starts only from a push past the trigger, whereas
        // SmartRefreshLayout with this on starts one by itself when the content scrolls to its
        // bottom.
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableNestedScroll(boolean enabled) {
        // Stored only; nested scrolling is not handled here, unlike SmartRefreshLayout, which
        // takes part in it when this is on.
        enableNestedScroll = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        // Stored only; SmartRefreshLayout with this on lets the content be dragged past its ends.
        enableOverScrollDrag = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setHeaderMaxDragRate(float rate) {
        headerMaxDragRate = rate;
        return this;
    }

    /** The part that a drag of dy would pull out: the header downwards, the footer upwards. */
    private RefreshInternal draggable(float dy) {
        if (refreshing || loading) {
            return null;
        }
        if (dy > 0 && enableRefresh && !canContentScroll(-1)) {
            return header;
        }
        if (dy < 0 && enableLoadMore && !noMoreData && !canContentScroll(1)) {
            return footer;
        }
        return null;
    }

    private boolean canContentScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                return child.canScrollVertically(direction);
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        float dy = ev.getY() - downY;
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(dy) > touchSlop && draggable(dy) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        RefreshInternal part = draggable(dy);
        int max = (int) (trigger * headerMaxDragRate);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (part != null) {
                    // Only the part is shown; the content is not moved with the finger as
                    // SmartRefreshLayout moves it.
                    part.getView().setVisibility(VISIBLE);
                    // The offset is the raw finger distance, neither damped nor capped at max,
                    // whereas the library damps the drag and stops it at the maximum drag height.
                    part.onMoving(true, Math.abs(dy) / trigger, (int) Math.abs(dy), trigger, max);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (part == null || Math.abs(dy) < trigger || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    if (header != null && !refreshing) header.getView().setVisibility(GONE);
                    if (footer != null && !loading) footer.getView().setVisibility(GONE);
                    return true;
                }
                part.getView().setVisibility(VISIBLE);
                part.onReleased(this, trigger, max);
                part.onStartAnimator(this, trigger, max);
                if (part == header) {
                    refreshing = true;
                    if (listener != null) listener.onRefresh(this);
                } else {
                    loading = true;
                    if (listener != null) listener.onLoadMore(this);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
