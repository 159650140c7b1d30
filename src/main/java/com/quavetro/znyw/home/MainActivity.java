/*
 * Hosts the four bottom tabs of the main screen and the link to the background MQTT service.
 * initViewBinding subscribes to token changes and then calls initHomePage. initHomePage pushes the
 * stored token into the shared headers, builds the four tab fragments through ARouter, shows the
 * home fragment and registers for binder pool events. A tab click marks one tab selected and
 * switches fragments by hide and show, and fromFragment tracks which fragment is visible. The page
 * is built again after a login or grid-switch result. Once the pool service connects, the MQTT
 * client connects and registers a message callback.
 */
package com.quavetro.znyw.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavetro.aidl.backendservice.BinderPoolListener;
import com.quavetro.aidl.backendservice.BinderPoolManager;
import com.quavetro.mqtt.IMQTTMessageCallback;
import com.quavetro.usercenter.user.UserDataViewModel;
import com.quavetro.znyw.R;
import com.quavetro.znyw.application.SnyhApplication;
import com.quavetro.znyw.databinding.ActivityMainBase;
import com.zy.core.activity.MvvmActivity;
import com.zy.core.mvvm.BaseViewModel;
import com.zy.core.util.AppUiUtils;
import com.zy.core.util.Logger;
import com.zy.core.util.UserPreferences;

@Route(path = "/main/home")
public class MainActivity extends MvvmActivity<ActivityMainBase, BaseViewModel> implements View.OnClickListener, BinderPoolListener {

    private static final String TAG = "MainActivity";

    private Fragment mHomeFragment;

    /**
     * Binder stub handed to the MQTT service; incoming messages are only logged.
     */
    private IMQTTMessageCallback mMessageCallback = new IMQTTMessageCallback.Stub() {

        @Override
        public void onMessage(int callbackType, String msg) throws RemoteException {
            Logger.info(TAG, "receiveMessage >>>>");
        }
    };

    private Fragment mWarnFragment;
    private Fragment mStateFragment;
    private Fragment mUserFragment;
    /**
     * Fragment currently on screen; switchFragment hides it, and onClick then sets it to the tab
     * just picked.
     */
    private Fragment fromFragment;
    private UserDataViewModel mUserTokenData;
    private boolean isSwitchWangGe;


    /**
     * Runs at start, after a login result and after a grid switch. Each run creates new fragment
     * instances and puts the new home fragment into the container.
     */
    private void initHomePage() {
        SnyhApplication.instance.updateToken(UserPreferences.getInstance().getUserToken());
        // The home fragment receives the stored user_level, which defaults to 1 when none is
        // saved.
        mHomeFragment = (Fragment) ARouter.getInstance().build("/home/home_fragment")
                .withSerializable("userLevel", UserPreferences.getInstance().getInt("user_level", 1))
                .navigation();
        mWarnFragment = (Fragment) ARouter.getInstance().build("/home/warn_fragment").navigation();
        mStateFragment = (Fragment) ARouter.getInstance().build("/state/state_fragment").navigation();
        mUserFragment = (Fragment) ARouter.getInstance().build("/usercenter/user_info_fragment").navigation();
        //默认显示首页Fragment
        viewDataBinding.tabHome.setSelected(true);
        viewDataBinding.tabWarn.setSelected(false);
        viewDataBinding.tabState.setSelected(false);
        viewDataBinding.tabUser.setSelected(false);

        // fromFragment has to start as the home fragment so that the first tab click hides it.
        fromFragment = mHomeFragment;
        viewDataBinding.tabHome.setOnClickListener(this);
        viewDataBinding.tabWarn.setOnClickListener(this);
        viewDataBinding.tabState.setOnClickListener(this);
        viewDataBinding.tabUser.setOnClickListener(this);

        viewDataBinding.tabHome.setSelected(true);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace removes every fragment already added to the container, so fragments from an
        // earlier run are discarded before the new home fragment appears.
        ft.replace(R.id.content_container, mHomeFragment);//Activity加载显示为首页Fragment
        ft.commit();
        Logger.info(TAG, "initHomePage >>>>>");
        BinderPoolManager.getInstance().addListener(this);
        checkPrivacyDialog();
    }

    /**
     * A fragment is added on its first visit and after that only hidden and shown, so each keeps
     * its view across tab changes. When from and to are the same, for example a tap on the tab
     * already selected, it returns without a transaction.
     */
    private void switchFragment(Fragment fromFragment, Fragment toFragment) {
        if (fromFragment == toFragment) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (!toFragment.isAdded()) {
            // 隐藏当前的fromFragment
            if (fromFragment != null) {
                ft.hide(fromFragment);
            }
            //加载toFragment
            ft.add(R.id.content_container, toFragment);
            ft.commit();
        } else {
            // 隐藏当前的fromFragment
            if (fromFragment != null) {
                ft.hide(fromFragment);
            }
            // 显示新的Fragment
            ft.show(toFragment);
            ft.commit();
        }
    }

    @Override
    protected void initViewBinding() {
        super.initViewBinding();
        // Observing with this activity as owner ties token updates to the activity's lifecycle.
        mUserTokenData = new UserDataViewModel();
        mUserTokenData.getData()
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        Logger.info(TAG, "onChanged");
                        //更新 token
                        SnyhApplication.instance.updateToken(s);
                    }
                });
        initHomePage();
    }

    /**
     * It does not call super, so nothing is written to outState.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 100 with result 101 is handled as the return from login, as the log text says.
        // The home page is rebuilt only if a token is now stored; otherwise the case is only
        // logged.
        if (requestCode == 100 && resultCode == 101) {
            if (!TextUtils.isEmpty(UserPreferences.getInstance().getUserToken())) {
                Logger.info(TAG, "from login activity , see like logined >>>> ");
                // 更新 数据
                SnyhApplication.instance.updateToken(UserPreferences.getInstance().getUserToken());
                initHomePage();
            } else {
                Logger.info(TAG, "from login activity , but still no login");
            }
        } else if (requestCode == 102 && resultCode == 103) {
            Logger.info(TAG, "切换网格结果出来了");
            isSwitchWangGe = true;
            initHomePage();
        }
    }

    @Override
    public void onClick(View v) {
        Fragment fragment = null;// 定义待显示的fragment
        // Each case marks exactly one tab selected and picks its fragment.
        switch (v.getId()) {
            case R.id.tab_home:
                viewDataBinding.tabHome.setSelected(true);
                viewDataBinding.tabWarn.setSelected(false);
                viewDataBinding.tabState.setSelected(false);
                viewDataBinding.tabUser.setSelected(false);
                fragment = mHomeFragment; // 加载首页
                break;
            case R.id.tab_warn:
                viewDataBinding.tabHome.setSelected(false);
                viewDataBinding.tabWarn.setSelected(true);
                viewDataBinding.tabState.setSelected(false);
                viewDataBinding.tabUser.setSelected(false);
                fragment = mWarnFragment; // 加载预警
                break;
            case R.id.tab_state:
                viewDataBinding.tabHome.setSelected(false);
                viewDataBinding.tabWarn.setSelected(false);
                viewDataBinding.tabState.setSelected(true);
                viewDataBinding.tabUser.setSelected(false);
                fragment = mStateFragment; // 加载状态
                break;
            case R.id.tab_user:
                viewDataBinding.tabHome.setSelected(false);
                viewDataBinding.tabWarn.setSelected(false);
                viewDataBinding.tabState.setSelected(false);
                viewDataBinding.tabUser.setSelected(true);
                fragment = mUserFragment;// 加载用户中心
                break;
            default:
                break;
        }
        // fromFragment is updated after the switch so that the next click hides the fragment just
        // shown.
        switchFragment(fromFragment, fragment);
        fromFragment = fragment;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binder pool that the application initialized.
        BinderPoolManager.getInstance().release();
    }

    /**
     * Time of the last back press that only showed the exit hint; 0 means there has been none yet.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A second back press within 2000 ms finishes the activity and kills the app. For
            // example, presses at 10000 and 11500 ms quit, while presses at 10000 and 12500 ms
            // show the hint again and reset the time.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                AppUiUtils.showToast(MainActivity.this, "再按一次返回键退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                killApp();
            }
            // Returning true consumes the back key, so the default back handling does not run as
            // well.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected BaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onServiceConnected() {
        // Called when the binder pool connects. The MQTT client connects with the stored user name
        // and user_id (empty if missing), then registers mMessageCallback. A RemoteException from
        // either call is printed, and registerCallback is skipped if connect throws.
        Logger.info(TAG, "onServiceConnected ,启动MQTT服务>>>> ");
        BinderPoolManager manager = BinderPoolManager.getInstance();
        String userName = UserPreferences.getInstance().getUserName();
        String clientId = UserPreferences.getInstance().getString("user_id", "");
        try {
            manager.getMqttService().connect(userName, clientId);
            manager.getMqttService().registerCallback(mMessageCallback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceDisconnected() {
        Logger.info(TAG, "onServiceDisconnected >>>> ");
    }
}
