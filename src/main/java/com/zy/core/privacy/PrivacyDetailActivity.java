/*
 * Shows the privacy agreement text in a scroll view and loads it off the main thread. onCreate
 * starts a worker HandlerThread and posts it a fetch request. The worker first downloads the text
 * over HTTP and, if that yields nothing, posts itself a second request that reads a bundled asset
 * instead. The text obtained is posted to a main-thread handler that puts it into the TextView.
 * onDestroy drops pending messages on both handlers and stops the worker.
 */
package com.zy.core.privacy;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.arch.demo.core.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

@Route(path = "/base/privacy")
public class PrivacyDetailActivity extends AppCompatActivity {
    private static final String TAG                = "PrivacyDetailActivity";
    /** 在线取 隐私协议内容 */
    private static       String PRIVACY_API         = "http://203.0.113.10:10032/";
    private static final int    MSG_SHOW_PRIVACY    = 2;
    /**
     * Message codes handled by WorkHandler; MSG_SHOW_PRIVACY is handled only by UiHandler.
     */
    private static final int    MSG_GET_PRIVACY_ONLINE   = 1;
    private static final int    MSG_GET_PRIVACY_LOCAL   = 2;
    private              Handler         mUIHandler;
    private              Handler         mWorkHandler;
    private HandlerThread                 mWorkerThread = new
            HandlerThread("PrivacyWorkerThread");
    private ImageView                 mBackView;
    private ScrollView                mScrollView;
    private TextView                  mTextView;
    private AnimationDrawable         mLoadingAnim;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down of the D-pad down key is taken over: it flings the scroll view
        // downward at 1500 px/s and consumes the event, and every other key goes to the default
        // dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                mScrollView.fling(1500);
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    private class WorkHandler extends Handler {


        public WorkHandler(Looper looper) {
            super(looper);
        }

        /**
         * Runs on the worker thread, so the blocking network and asset reads here never run on the
         * main thread.
         */
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_PRIVACY_ONLINE:
                    String onlineContent = readFromOnline();
                    // Null or empty online text, which includes every failure caught inside
                    // readFromOnline, falls back to the asset instead of showing a blank page.
                    if(TextUtils.isEmpty(onlineContent)){
                        sendMessageToGetFromLocal();
                    }else{
                        sendMessageToShowContent(onlineContent);
                    }
                    break;
                case MSG_GET_PRIVACY_LOCAL:
                    String localContent = readFromLocal();
                    // There is no further fallback: if the asset read fails too, null is sent and
                    // the view ends up with no text.
                    sendMessageToShowContent(localContent);
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
     * creates it, which is the main thread in onCreate.
     */
    @SuppressLint("HandlerLeak")
    private class UiHandler extends Handler {

        UiHandler() {
        }

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_SHOW_PRIVACY:
                    String content = (String) msg.obj;
                    showContent(content);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        mUIHandler = new UiHandler();
        // The thread must be started before getLooper is called, because getLooper returns null
        // for a thread that is not alive.
        mWorkerThread.start();
        mWorkHandler = new WorkHandler(mWorkerThread.getLooper());
        mBackView = findViewById(R.id.privacy_key_back);
        mScrollView = findViewById(R.id.scroll_view);
        mTextView = findViewById(R.id.content);
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        startLoadingAnim();

        // Starts the online-then-local chain; the result arrives later through UiHandler.
        mWorkHandler.sendEmptyMessage(MSG_GET_PRIVACY_ONLINE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are dropped before quit stops the worker looper; a read already in
        // progress still runs to its end.
        mUIHandler.removeCallbacksAndMessages(null);
        mWorkHandler.removeCallbacksAndMessages(null);
        mWorkerThread.quit();
    }

    /**
     * 在线读取隐私协议内容失败，试着从本地获取
     */
    private void sendMessageToGetFromLocal() {
        if(mWorkHandler != null){
            mWorkHandler.sendEmptyMessage(MSG_GET_PRIVACY_LOCAL);
        }

    }

    /**
     * 将协议内容发送到UI线程
     */
    private void sendMessageToShowContent(String content) {
        if(mUIHandler != null){
            Message msg = new Message();
            msg.obj = content;
            msg.what = MSG_SHOW_PRIVACY;
            mUIHandler.sendMessage(msg);
        }
    }

    /**
     * 在线读取隐私协议失败，退而求其次，再尝试一次 从本地asset 读取
     */
    private String readFromLocal() {
        InputStream is = null;
        String content = null;
        try {
            is = getAssets().open("privacy.txt", AssetManager.ACCESS_STREAMING);
            content = getStringFromInputStream(is, "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }

        return content;

    }

    /**
     * Reads the whole stream into a String and returns null on any exception. Carriage returns are
     * stripped, so a\r\nb becomes a\nb. Closing the reader in finally also closes the underlying
     * stream.
     */
    private String getStringFromInputStream(InputStream input, String encoding) {
        String content = null;
        Reader reader = null;
        try {
            StringBuilder sb = new StringBuilder(input.available());
            char[] buffer = new char[30];
            reader = new InputStreamReader(input, encoding);

            int len = 0;

            while (true) {
                len = reader.read(buffer);
                if (len == -1) {
                    break;
                }

                // 去掉所有 '\r'
                for (int i = 0; i < len; i++) {
                    if (buffer[i] != '\r') {
                        sb.append(buffer[i]);
                    }
                }
            }

            content = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return content;
    }

    /**
     * 联网获取隐私协议文件
     * 网络请求同步阻塞
     */
    private String readFromOnline() {
        InputStream is = null;
        HttpURLConnection connection = null;
        String text = null;
        try {
            // The base comes from the system property znyw.privacy.url when it is set, otherwise
            // from PRIVACY_API, with protocol/privacy.txt appended.
            URL url = new URL(System.getProperty("znyw.privacy.url", PRIVACY_API) + "protocol/privacy.txt");
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            // Connecting gives up after 5000 ms. Any exception, including a timeout or an HTTP
            // error status raised by getInputStream, lands in the catch and leaves text null.
            connection.setConnectTimeout(5000);
            connection.connect();
            is = connection.getInputStream();
            text = getStringFromInputStream(is, "gbk");

        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (connection != null) {
                connection.disconnect();
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return text;
    }


    private void startLoadingAnim() {
    }

    private void stopLoadingAnim() {
    }

    private void showContent(String content) {
        if (mTextView != null) {
            mTextView.setText(content);
        }
        stopLoadingAnim();
    }
}
