/*
 * Sets the status bar's icon shade and colour, and does nothing on systems too old to support
 * each.
 */
package com.zy.core.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class StatusBarUtils {

    /**
     * lightText true gives white status-bar text and icons, false dark ones (API 23 and up).
     */
    public static void setLightStatusBar(Activity activity, boolean lightText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // Starts from the current flags, so that only the light-status-bar bit changes.
            int flags = decor.getSystemUiVisibility();
            if (lightText) {
                // Clearing the bit gives white icons, for example on a dark colour set through
                // setStatusBarColor2.
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    public static void setStatusBarColor2(Activity activity, int color) {
        // On systems older than Lollipop the call has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
