package com.scwang.smartrefresh.layout.a;

import android.view.View;

/**
 * Besides what f_2 declares, implementers must supply the view, spinner style and every callback
 * below; onFinish returns an int to its caller.
 */
public interface h_2 extends com.scwang.smartrefresh.layout.c.f_2 {

    com.scwang.smartrefresh.layout.b.c_2 getSpinnerStyle();

    View getView();

    boolean isSupportHorizontalDrag();

    int onFinish(j layout, boolean success);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    void onInitialized(i owner, int height, int maxHeight);

    void onMoving(boolean dragging, float percent, int offset, int height, int maxHeight);

    void onReleased(j layout, int height, int maxHeight);

    void onStartAnimator(j layout, int height, int maxHeight);

    void setPrimaryColors(int... colors);
}
