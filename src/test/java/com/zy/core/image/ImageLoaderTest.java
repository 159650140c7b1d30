package com.zy.core.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.arch.demo.core.R;
import com.bumptech.glide.Glide;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Base64;
import java.util.Random;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    private static final int PLACEHOLDER = R.drawable.core_gift;
    private static final int ERROR = R.drawable.core_back;

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /** A noisy 16x16 PNG (its base64 text is longer than 200 characters). */
    private static byte[] png() throws Exception {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static ImageView load(String url) throws InterruptedException {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.LayoutParams(100, 100));
        ImageLoader.load(view, url, PLACEHOLDER, ERROR, 0);
        long deadline = System.currentTimeMillis() + 10_000;
        while (!(picture(view) instanceof BitmapDrawable) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return view;
    }

    private static Drawable picture(ImageView view) {
        Drawable drawable = view.getDrawable();
        return drawable instanceof TransitionDrawable ? ((TransitionDrawable) drawable).getDrawable(1) : drawable;
    }

    @Test
    public void loadsHttpUrl() throws Exception {
        byte[] png = png();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/a.png", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png);
            }
        });
        server.start();
        try {
            assertTrue(picture(load("http://127.0.0.1:" + server.getAddress().getPort() + "/a.png")) instanceof BitmapDrawable);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void loadsBase64Image() throws Exception {
        assertTrue(picture(load(Base64.getEncoder().encodeToString(png()))) instanceof BitmapDrawable);
    }

    @Test
    public void emptyUrlShowsErrorImage() throws Exception {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ImageLoader.load(view, "", PLACEHOLDER, ERROR, 0);
        assertEquals(ContextCompat.getColor(view.getContext(), R.color.core_accent),
                ((GradientDrawable) view.getDrawable()).getColor().getDefaultColor());
    }
}
