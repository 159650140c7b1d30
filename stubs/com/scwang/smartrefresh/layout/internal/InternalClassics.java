/*
 * Stand-in for SmartRefreshLayout 1.x's InternalClassics, the base of ClassicsHeader and
 * ClassicsFooter: a line of text that tells the state of the pull (pull, release, loading, done).
 */
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public abstract class InternalClassics extends TextView implements RefreshInternal {
    /** pull, release, loading, finished, failed */
    private final String[] texts;

    protected InternalClassics(Context context, String... texts) {
        super(context);
        this.texts = texts;
        setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setText(texts[0]);
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        setText(texts[success ? 3 : 4]);
        return 500;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public void onInitialized(RefreshKernel owner, int height, int maxHeight) {
    }

    /**
     * The texts follow the drag percent here because this stub's OnStateChangedListener declares
     * no onStateChanged. The library sets these texts from refresh state changes instead.
     */
    @Override
    public void onMoving(boolean dragging, float percent, int offset, int height, int maxHeight) {
        if (dragging) {
            setText(texts[percent >= 1 ? 1 : 0]);
        }
    }

    @Override
    public void onReleased(RefreshLayout layout, int height, int maxHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxHeight) {
        setText(texts[2]);
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            setTextColor(colors[1]);
        }
    }
}
