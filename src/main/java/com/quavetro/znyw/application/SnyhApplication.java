/*
 * Sets up global services when the process starts. onCreate first stores itself in the static
 * instance, then finds the current process name from the running processes. Only in the process
 * named com.quavetro.znyw does it turn off logging, install MultiDex, set up preferences, hand the
 * auth header map to NetworkApi, register the LoadSir state screens and initialize ARouter and the
 * updater. The binder pool starts on a background thread in every process. updateToken works only
 * after that main-process setup, because headers is assigned nowhere else.
 */
package com.quavetro.znyw.application;

import android.app.ActivityManager;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kingja.loadsir.core.LoadSir;
import com.network.base.NetworkApi;
import com.quavetro.aidl.backendservice.BinderPoolManager;
import com.zy.base_update.UpdateInitializer;
import com.zy.core.BaseApplication;
import com.zy.core.prefs.CommonDataPreference;
import com.zy.core.state.CheckLoadingState;
import com.zy.core.state.CommitLoadingState;
import com.zy.core.state.CustomState;
import com.zy.core.state.EmptyState;
import com.zy.core.state.ErrorState;
import com.zy.core.state.LoadMoreLoadingState;
import com.zy.core.state.LoadingState;
import com.zy.core.state.LoginLoadingState;
import com.zy.core.state.TimeoutState;
import com.zy.core.util.Logger;

public class SnyhApplication extends BaseApplication {

    /**
     * Static handle that other classes use, for example MainActivity for its token updates; it is
     * null until onCreate runs.
     */
    public static SnyhApplication instance;

    private AuthHeaders headers;

    public void updateToken(String token) {
        headers.updateToken(token);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Stays null if the lookup throws or no running process matches the pid, and then the
        // main-process setup below is skipped.
        String processName = null;
        try {
            int pid = android.os.Process.myPid();
            ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null) {
                for (ActivityManager.RunningAppProcessInfo process : manager
                        .getRunningAppProcesses()) {
                    if (process != null && process.pid == pid) {
                        processName = process.processName;
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if ("com.quavetro.znyw".equals(processName)) {
            // 关闭日志输出
            Logger.setEnabled(false);
            // 初始化分包工具
            MultiDex.install(this);

            //初始化prefs
            CommonDataPreference.setApplication(this);

            // The map given to NetworkApi is the same object that updateToken later changes
            // through headers.
            NetworkApi.init((headers = new AuthHeaders()).getHeaders());
            // 初始化 loadsir 界面
            LoadSir.Builder loadSir = LoadSir.beginBuilder();
            loadSir.addCallback(new ErrorState());
            loadSir.addCallback(new EmptyState());
            loadSir.addCallback(new LoadingState());
            loadSir.addCallback(new LoginLoadingState());
            loadSir.addCallback(new TimeoutState());
            loadSir.addCallback(new CustomState());
            loadSir.addCallback(new CommitLoadingState());
            loadSir.addCallback(new LoadMoreLoadingState());
            loadSir.addCallback(new CheckLoadingState());
            loadSir.setDefaultCallback(LoadingState.class);
            loadSir.commit();

            // 初始化路由
            ARouter.openLog();
            ARouter.init(this);
            UpdateInitializer.initUpdate(this, getPackageName(), this);
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                BinderPoolManager.getInstance().init(getApplicationContext());
            }
        }).start();
    }
}
