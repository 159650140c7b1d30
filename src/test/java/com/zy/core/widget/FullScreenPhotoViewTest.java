package com.zy.core.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FullScreenPhotoViewTest {

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tapOpensPictureFullScreen_nextTapClosesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FullScreenPhotoView photo = new FullScreenPhotoView(activity);
        photo.setImageUrl("");
        activity.setContentView(photo);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        int before = windows.size();

        tap(photo);
        windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        assertEquals(before + 1, windows.size());
        View fullScreen = windows.get(windows.size() - 1);
        assertTrue(fullScreen instanceof DragPhotoView);

        tap(fullScreen);
        assertEquals(before, ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews().size());
    }
}
