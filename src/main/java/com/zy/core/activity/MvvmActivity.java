/*
 * Serves as the base activity for screens that pair a data-binding layout with a view model. In
 * onCreate it injects ARouter fields, attaches the view model and binds it to the layout, and then
 * calls the initViewEvent hook. onDestroy detaches the view model again. After setLoadSir
 * registers a view, the loading, empty, error and content states switch through LoadSir callbacks,
 * and retries go to onRetryBtnClick. Permissions from getNeedPermissionsArray are requested on
 * each resume until one is denied, which shows a dialog leading to app settings. Status-bar
 * helpers and a privacy consent dialog round out the class.
 */
package com.zy.core.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.arch.demo.core.R;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.zy.core.mvvm.UiAttachable;
import com.zy.core.prefs.CommonDataPreference;
import com.zy.core.privacy.PrivacyDialog;
import com.zy.core.state.EmptyState;
import com.zy.core.state.ErrorState;
import com.zy.core.state.LoadingState;
import com.zy.core.util.Logger;
import com.zy.core.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * V is the generated binding class for getLayoutId, and VM is any UiAttachable the subclass
 * supplies.
 */
public abstract class MvvmActivity<V extends ViewDataBinding, VM extends UiAttachable> extends AppCompatActivity
        implements RefreshListener {

    /**
     * The same request code is used when requesting permissions and when matching the result in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSON_REQUESTCODE = 0;
    private static final String TAG = "MvvmActivity";

    public abstract int getLayoutId();

    /**
     * Only a value greater than 0 causes the view model to be set on the binding.
     */
    public abstract int getBindingVariable();

    /**
     * May be called twice: once in initViewModel, and again in performDataBinding if the first
     * call returned null.
     */
    protected abstract VM getViewModel();

    protected abstract void onRetryBtnClick();

    /**
     * Cleared after any denial, so later onResume calls stop asking again and do not reopen the
     * missing-permission dialog.
     */
    private boolean isNeedCheck = true;

    public V viewDataBinding;

    public VM viewModel;

    /**
     * Self reference set in onCreate. The status-bar helpers read it, so they must run after
     * onCreate.
     */
    public MvvmActivity mContext;

    private PrivacyDialog privacyDialog = null;

    /**
     * Stays null until setLoadSir is called, and every state method checks it first, so they do
     * nothing before then.
     */
    private LoadService mLoadService;

    private void initViewModel() {
        viewModel = getViewModel();
        if (viewModel != null) {
            // Attaches the activity to the view model so it is linked before binding happens.
            viewModel.attachUI(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        // Injects ARouter fields first, so route extras are available to the view model and
        // binding steps that follow.
        ARouter.getInstance().inject(this);

        initViewModel();
        performDataBinding();
        // Runs after binding, so subclass event wiring can use viewDataBinding views.
        initViewEvent();
    }

    protected void checkPrivacyDialog() {
        // Consent is stored in CommonDataPreference. Once accepted, later calls skip the dialog
        // and call privacyAccepted directly.
        if (!CommonDataPreference.getInstance().isPrivacyAccepted()) {
            privacyDialog = new PrivacyDialog(this, new PrivacyDialog.PrivacyDialogListener() {
                @Override
                public void onOkey() {
                    // Saves acceptance before calling the hook, so a reentrant check would not
                    // show the dialog again.
                    CommonDataPreference.getInstance().setPrivacyAccepted(true);
                    privacyAccepted();
                }

                @Override
                public void onCancel() {
                    Logger.info(TAG, "onCancelListener>>>>>>");
                    // Declining the privacy terms closes this activity.
                    finish();
                }

                @Override
                public void onDetail() {
                    ARouter.getInstance().build("/base/privacy").navigation();
                }
            });

            if (!privacyDialog.isShowing()) {
                privacyDialog.show();
            }
        } else {
            privacyAccepted();
        }
    }

    protected void privacyAccepted() {

    }

    /**
     * Removes every fragment the support manager holds in one transaction. commitAllowingStateLoss
     * lets it run even after state has been saved, and an empty list returns early.
     */
    public void clearFragmentsBeforeCreate() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments.size() == 0) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            ft.remove(fragment);
        }
        ft.commitAllowingStateLoss();
    }

    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Hides only when the window's soft input mode is not SOFT_INPUT_STATE_HIDDEN and some
        // view has focus, because that view's token is needed.
        if (inputMethodManager != null && getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onBackPressed() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // All three branches end in super.onBackPressed(). The keyboard is hidden first only when
        // the mode is not hidden and a view has focus.
        if (inputMethodManager != null && getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                super.onBackPressed();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches only an attached view model, so a null or already detached one is skipped.
        if (viewModel != null && viewModel.isAttached()) {
            viewModel.detachUI();
        }
    }

    protected void initViewBinding() {

    }

    protected void initViewEvent() {

    }

    public void killApp() {
        // Ends the whole process with status 0, not just this activity.
        System.exit(0);
    }

    /**
     * 根据捕获的触摸事件，隐藏键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View focus = this.getCurrentFocus();
        if (focus != null) {
            // When a view has focus, the result of hiding the keyboard is returned and
            // super.onTouchEvent is not called for that event.
            return ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    /**
     * @param fitSystem boolean
     *
     * @FOR : 注意注意注意注意注意，此方法务必在setContentView()之后调用才行！
     */
    public void setFitSystem(boolean fitSystem) {
        int sdk = Build.VERSION.SDK_INT;
        // API levels 19 and 20 get a translucent status bar. From 21 on, the block below clears
        // that flag again.
        if (sdk >= 19 && sdk < 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (fitSystem) {
            ViewGroup mContentView = findViewById(Window.ID_ANDROID_CONTENT);
            // Only the first child of the content frame gets fitsSystemWindows. If nothing has
            // been set as content yet, there is no child and nothing happens.
            View child = mContentView.getChildAt(0);
            if (child != null) {
                child.setFitsSystemWindows(true);
            }

        }
        if (sdk >= 21) {
            Window window = getWindow();
            //侵入式状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Lets content lay out behind the status bar while keeping stable insets.
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the status bar colour set later show.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    /**
     * FOR : 根据我们的主题是否是浅色，侵入标题，而且状态栏的文字变为深色，模拟IOS效果
     */
    public void setFitSystemForTheme() {
        // Always fits system windows, uses the white colour resource, and asks for dark status-bar
        // text.
        setFitSystemForTheme(true, R.color.white);
        setStatusBarTextColor(true);
    }

    /**
     * @param shouldFitSystem fitSystem
     *
     * @FOR : 根据我们的主题是否是浅色，侵入标题并设置statueBar的字体颜色，模拟IOS效果
     */
    public void setFitSystemForTheme2(boolean shouldFitSystem) {
        // Uses an opaque white ARGB string through the String overload, which parses it with
        // Color.parseColor.
        setFitSystemForTheme(shouldFitSystem, "#ffffffff");
        setStatusBarTextColor(true);
    }

    /**
     * @param shouldDisplayDarkText true导航栏字体黑色false导航栏字体白色
     *
     * @FOR : 根据我们的主题是否是浅色，侵入标题并设置statueBar的字体颜色，模拟IOS效果
     */
    public void setStatusBarTextColor(boolean shouldDisplayDarkText) {
        // Passes the inverted flag. For example, true (dark text) becomes
        // setLightStatusBar(mContext, false).
        StatusBarUtils.setLightStatusBar(mContext, !shouldDisplayDarkText);
    }

    /**
     * @param shouldFitSystem fitSystem
     *
     * @FOR : 根据我们的主题是否是浅色，侵入标题并设置statueBar的字体颜色，模拟IOS效果
     */
    public void setFitSystemForTheme(boolean shouldFitSystem) {
        setFitSystemForTheme(shouldFitSystem, R.color.white);
        // Passes false, unlike the no-argument and String-based variants, which pass true.
        setStatusBarTextColor(false);
    }

    /**
     * @param shouldFitSystem fitSystem
     * @param color 颜色资源id
     *
     * @FOR : 根据我们的主题是否是浅色，侵入标题并设置statueBar的背景色，模拟IOS效果
     */
    public void setFitSystemForTheme(boolean shouldFitSystem, int color) {
        setFitSystem(shouldFitSystem);
        // The int is a colour resource id, resolved to an actual colour here before it is applied.
        int statusColor = ContextCompat.getColor(mContext, color);
        StatusBarUtils.setStatusBarColor2(this, statusColor);
    }

    /**
     * @param shouldFitSystem fitSystem
     * @param color ARGB格式，8个dgit长度，”ff“+color
     *
     * @FOR : 根据我们的主题是否是浅色，侵入标题并设置statueBar的背景色，模拟IOS效果
     */
    public void setFitSystemForTheme(boolean shouldFitSystem, String color) {
        setFitSystem(shouldFitSystem);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // one without the leading "#".
        StatusBarUtils.setStatusBarColor2(mContext, Color.parseColor(color));
    }

    public void setLoadSir(View view) {
        // Registers the given view with the default LoadSir. Pressing reload on a state page calls
        // onRetryBtnClick.
        mLoadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                onRetryBtnClick();//点击重试时触发的操作
            }
        });
    }

    public void showContent() {
        if (mLoadService != null) {
            mLoadService.showSuccess();
        }
    }

    public Class<? extends Callback> getCustomLoading() {
        // Returns null by default, which makes showCustomLoading do nothing until a subclass
        // returns a Callback class.
        return null;
    }

    public void showCustomLoading() {
        if (mLoadService != null && getCustomLoading() != null) {
            mLoadService.showCallback(getCustomLoading());
        }
    }

    public void showLoading() {
        if (mLoadService != null) {
            mLoadService.showCallback(LoadingState.class);
        }
    }

    @Override
    public void onRefreshFailure(String msg) {
        // The message is ignored, and the generic ErrorState page is shown.
        if (mLoadService != null) {
            mLoadService.showCallback(ErrorState.class);
        }
    }

    public void onRefreshEmpty() {
        if (mLoadService != null) {
            mLoadService.showCallback(EmptyState.class);
        }
    }

    private void performDataBinding() {
        // Sets the activity content through data binding, so any earlier setContentView is
        // replaced and viewDataBinding is valid from here on.
        this.viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        this.viewModel = viewModel == null ? getViewModel() : viewModel;
        if (getBindingVariable() > 0) {
            viewDataBinding.setVariable(getBindingVariable(), viewModel);
        }
        // Applies pending bindings right away, so views show the view model values before
        // initViewBinding runs.
        viewDataBinding.executePendingBindings();
        initViewBinding();
    }

    protected String[] getNeedPermissionsArray() {
        // Null by default, which makes checkPermissions return without requesting anything.
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks again on every resume, so permissions revoked in settings are requested once more
        // while the flag stays true.
        if (isNeedCheck) {
            checkPermissions(getNeedPermissionsArray());
        }
    }

    private void checkPermissions(String... permissions) {
        // A null or empty array means nothing to request.
        if (permissions == null || permissions.length == 0) {
            return;
        }
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        if (null != needRequestPermissonList && needRequestPermissonList.size() > 0) {
            ActivityCompat.requestPermissions(this,
                    needRequestPermissonList.toArray(
                            new String[needRequestPermissonList.size()]),
                    PERMISSON_REQUESTCODE);
        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<>();
        for (String perm : permissions) {
            // A permission is listed if it is not granted, or if the system says a rationale
            // should be shown.
            if (ContextCompat.checkSelfPermission(this,
                    perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            String[] permissions,
            int[] grantResults) {
        // Reacts only to its own request code. All granted leaves the flag as is, and any denial
        // shows the dialog and stops further checks.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(grantResults)) {
                showMissingPermissionDialog();
                isNeedCheck = false;
            }
        }
    }

    /**
     * 显示提示信息
     */
    private void showMissingPermissionDialog() {
        // The dialog cannot be cancelled, so the user must pick cancel, which finishes the
        // activity, or settings, which opens the app settings.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);

        // 拒绝, 退出应用
        builder.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });

        builder.setPositiveButton(R.string.setting,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        startAppSettings();
                    }
                });

        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The settings screen is opened for the package named in this literal, not for
        // getPackageName().
        intent.setData(Uri.parse("package:" + "com.quavetro.ga"));
        startActivity(intent);
    }

    /**
     * 检测是否所有的权限都已经授权
     */
    private boolean verifyPermissions(int[] grantResults) {
        // Returns false at the first non-granted result. An empty results array returns true.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
