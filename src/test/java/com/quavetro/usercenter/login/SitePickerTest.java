/*
 * Robolectric tests for the site picker on the login screen. openPicker, also used by LoginTest,
 * taps the location name and waits for the options1 wheel, since the site list arrives from the
 * server. One test fills the wheel from the API server and checks that confirming sets the view
 * model's site id and name and closes the picker. The other serves an empty list from a small
 * local server, then stops it, and checks each toast.
 */
package com.quavetro.usercenter.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.NumberPicker;

import com.quavetro.usercenter.R;
import com.quavetro.usercenter.UserCentreTestSetup;
import com.quavetro.znyw.Host;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SitePickerTest {
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = UserCentreTestSetup.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Taps the location name and waits for the picker's wheel. */
    static NumberPicker openPicker(LoginActivity activity) throws InterruptedException {
        activity.viewDataBinding.locationName.performClick();
        Host.until(() -> activity.findViewById(R.id.options1) != null);
        return activity.findViewById(R.id.options1);
    }

    @Test
    public void locationNameOpensPickerFilledFromServer_choosingSetsSite() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        NumberPicker wheel = openPicker(activity);
        assertArrayEquals(new String[] {"红谷滩运维站", "青山湖运维站"}, wheel.getDisplayedValues());

        // Index 1 is the second site, whose id is "2".
        wheel.setValue(1);
        activity.findViewById(R.id.tv_finish).performClick();
        assertEquals("2", activity.viewModel.siteId);
        assertEquals("青山湖运维站", activity.viewModel.siteName);
        assertEquals("青山湖运维站", activity.viewDataBinding.locationName.getText().toString());
        assertNull(activity.findViewById(R.id.options1));
    }

    @Test
    public void emptyListAndFailedRequestEachGiveTheirToast() throws Exception {
        // Port 0 lets the system pick a free port, read back from getAddress below.
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/api/v1/site/list", exchange -> {
            // A successful response whose Data array is empty.
            byte[] body = "{\"Code\":200,\"Status\":true,\"Data\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        empty.start();
        // Repoints the app from the setUp server to this one for the rest of the test.
        Host.pointAt("http://127.0.0.1:" + empty.getAddress().getPort() + "/");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.viewDataBinding.locationName.performClick();
        Host.until(() -> "服务器列表空空如也～".equals(ShadowToast.getTextOfLatestToast()));

        // Stopping the server makes the next site request fail, giving the second toast, and no
        // picker opens.
        empty.stop(0);
        activity.viewDataBinding.locationName.performClick();
        Host.until(() -> "服务器获取失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(activity.findViewById(R.id.options1));
    }
}
