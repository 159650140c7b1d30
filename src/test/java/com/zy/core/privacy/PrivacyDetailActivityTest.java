package com.zy.core.privacy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.arch.demo.core.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class PrivacyDetailActivityTest {

    private static String shownText() throws InterruptedException {
        TextView content = Robolectric.buildActivity(PrivacyDetailActivity.class).setup().get().findViewById(R.id.content);
        long deadline = System.currentTimeMillis() + 10_000;
        while (content.getText().length() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return content.getText().toString();
    }

    @Test
    public void showsServerText_elseAssetText() throws Exception {
        HttpServer server = ApiServer.start(0);
        System.setProperty("znyw.privacy.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            assertEquals(Files.readString(Paths.get("stubs/apiserver/privacy.txt")), shownText());
        } finally {
            server.stop(0);
        }
        assertEquals(Files.readString(Paths.get("src/main/assets/privacy.txt")), shownText());
    }
}
