package com.quavetro.module_home;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavetro.znyw.Host;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

import apiserver.ApiServer;

/** The tabs' tests' host: the API stand-in, a screen for a routed fragment. */
public final class TabsTestSetup {
    private static HttpServer server;

    /** Starts the API stand-in (once) and points the app at it. */
    public static void startServer() throws IOException {
        if (server == null) {
            server = ApiServer.start(0);
        }
        Host.pointAt("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Stops the API stand-in: every request fails until startServer. */
    public static void stopServer() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        Host.pointAt("http://127.0.0.1:9/");
    }

    /** The fragment routed at path, shown in a screen of its own. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F show(String path) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        F fragment = (F) ARouter.getInstance().build(path).navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    /** Lays the list out, scrolled to the given row, and returns that row's view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger drag of dy pixels over the view (a pull down when positive). */
    public static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = 100, y = 300;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Every text shown under the view, one a line. */
    public static String texts(View view) {
        if (view instanceof TextView) {
            return view.isShown() ? ((TextView) view).getText() + "\n" : "";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
