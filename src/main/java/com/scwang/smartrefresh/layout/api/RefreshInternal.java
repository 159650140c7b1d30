package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnStateChangedListener;

/**
 * Besides what OnStateChangedListener declares, implementers must supply the view, spinner style
 * and every callback below; onFinish returns an int to its caller.
 */
public interface RefreshInternal extends OnStateChangedListener {

    SpinnerStyle getSpinnerStyle();

    View getView();

    boolean isSupportHorizontalDrag();

    int onFinish(RefreshLayout layout, boolean success);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    void onInitialized(RefreshKernel owner, int height, int maxHeight);

    void onMoving(boolean dragging, float percent, int offset, int height, int maxHeight);

    void onReleased(RefreshLayout layout, int height, int maxHeight);

    void onStartAnimator(RefreshLayout layout, int height, int maxHeight);

    void setPrimaryColors(int... colors);
}
