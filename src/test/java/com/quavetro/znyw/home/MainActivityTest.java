/*
 * Robolectric tests for the main screen, run against an in-process MQTT broker and a local HTTP
 * server that answers 404 to everything and records each request's Authorization header. One test
 * clicks through the four tabs, checking that exactly one fragment is visible each time, then
 * presses back once. The other checks that the stored token reaches requests and that two activity
 * results each replace the shown fragment. setUp points the API clients at the server and the MQTT
 * address at the broker before calling Host.freshProcess.
 */
package com.quavetro.znyw.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.quavetro.mqtt.Broker;
import com.quavetro.znyw.Host;
import com.quavetro.znyw.R;
import com.sun.net.httpserver.HttpServer;
import com.zy.core.util.UserPreferences;

import io.moquette.broker.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private HttpServer api;
    private Server broker;
    /**
     * Filled from the server's threads and read by the test thread, which is why it is a
     * copy-on-write list.
     */
    private final List<String> authorizations = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // A local server that records the Authorization header of every request.
        api = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        api.createContext("/", exchange -> {
            authorizations.add(exchange.getRequestHeaders().getFirst("Authorization"));
            // A length of -1 sends no body; the test needs only the request header, not a useful
            // reply.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        api.start();
        // Port 0 above lets the system pick a free port, and the real port is read back here.
        Host.pointAt("http://127.0.0.1:" + api.getAddress().getPort() + "/");
        broker = Broker.start(0);
        // Set before freshProcess, so the start that freshProcess waits on reads this broker's
        // address.
        System.setProperty("znyw.mqtt.url", Broker.url());
        Host.freshProcess();
    }

    @After
    public void tearDown() {
        api.stop(0);
        broker.stopServer();
    }

    /** The one fragment not hidden. */
    private static Fragment shown(MainActivity activity) {
        // Fails the test if a second unhidden fragment turns up, so the result is the only shown
        // fragment, or null if every fragment is hidden.
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                assertNull(shown);
                shown = fragment;
            }
        }
        return shown;
    }

    @Test
    public void tabsSwitchOneShownAndBackOnceGivesTheHint() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted during setup so that the first tab's fragment is shown.
        ShadowLooper.idleMainLooper();
        Fragment home = shown(activity);
        assertEquals("HomeFragment", home.getClass().getSimpleName());
        // Visits warn, state and user, then returns to home, so the last click also checks going
        // back to an earlier tab.
        int[] tabs = {R.id.tab_warn, R.id.tab_state, R.id.tab_user, R.id.tab_home};
        String[] names = {"WarnFragment", "StateFragment", "UserFragment", "HomeFragment"};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(activity.findViewById(tabs[i]).isSelected());
            assertEquals(names[i], shown(activity).getClass().getSimpleName());
        }
        // Selecting another tab clears the earlier tab's selected state.
        assertFalse(activity.findViewById(R.id.tab_warn).isSelected());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A single back press shows only the hint toast; the activity stays open.
        assertEquals("再按一次返回键退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void storedTokenGoesIntoTheNextRequestAndLoginOrGridResultsRebuildThePage() throws Exception {
        UserPreferences.getInstance().putString("user_token", "first");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until a request has carried the stored token as a Bearer header.
        Host.until(() -> authorizations.contains("Bearer first"));
        Fragment before = shown(activity);

        UserPreferences.getInstance().putString("user_token", "second");
        // Request code 100 matches the one the user tab uses to start login; the next request must
        // then carry the new token.
        activity.onActivityResult(100, 101, null);
        Host.until(() -> authorizations.contains("Bearer second"));
        Fragment afterLogin = shown(activity);
        // The page was rebuilt, so a different fragment instance is now shown.
        assertNotSame(before, afterLogin);

        // The second result pair also rebuilds the page, and here the test only idles the looper
        // without waiting on a request.
        activity.onActivityResult(102, 103, null);
        ShadowLooper.idleMainLooper();
        assertNotSame(afterLogin, shown(activity));
    }
}
