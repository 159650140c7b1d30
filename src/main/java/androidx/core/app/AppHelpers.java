package androidx.core.app;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.arch.demo.core.R;
import com.zy.core.util.Logger;

import java.security.SecureRandom;

/**
 * The app's own helpers (not AndroidX): the binding adapters of the device rows, dp to px, the
 * random token string and hex text.
 */
public class AppHelpers {
    private static final String STATUS_ONLINE = "Normal";
    private static final String STATUS_OFFLINE = "Offline";
    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Device group icon. */
    public static void setDeviceGroupIcon(ImageView view, String name) {
        view.setImageResource(R.mipmap.device_group_icon);
    }

    /** Device name. */
    public static void setDeviceName(TextView view, String name) {
        view.setText(name);
    }

    /** Detection status as text ("Normal" online, "Offline" offline), in its colour. */
    public static void setStatusText(TextView view, String status) {
        view.setText(STATUS_ONLINE.equals(status) ? "在线" : STATUS_OFFLINE.equals(status) ? "离线" : "未知");
        view.setTextColor(ContextCompat.getColor(view.getContext(), statusColor(status)));
    }

    /** Detection status as the view's colour. */
    public static void setStatusColor(View view, String status) {
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), statusColor(status)));
    }

    private static int statusColor(String status) {
        return STATUS_ONLINE.equals(status) ? R.color.device_online
                : STATUS_OFFLINE.equals(status) ? R.color.device_offline : R.color.device_unknown;
    }

    /** dp to px. */
    public static int dp2px(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /** A random string of letters and digits. */
    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /** Bytes as lower-case hex text. */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /** Logs an activity lifecycle step. */
    public static void logLifecycle(Object activity) {
        Logger.info("ActivityLifecycle", String.valueOf(activity));
    }
}
