package com.zy.core.privacy;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.arch.demo.core.R;
import com.quavetro.znyw.Host;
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

    private static String shownText() {
        TextView content = Robolectric.buildActivity(PrivacyDetailActivity.class).setup().get().findViewById(R.id.content);
        Host.until(() -> content.getText().length() > 0);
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
