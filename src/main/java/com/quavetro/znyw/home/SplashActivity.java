/*
 * Splash screen that waits for privacyAccepted, then fades the splash image in over 500 ms and
 * asks SplashViewModel whether a token is stored. It opens the login screen or the main screen
 * from the answer. While the privacy flag is set the activity survives onPause. After acceptance,
 * leaving the activity finishes it with no transition animation.
 */
package com.quavetro.znyw.home;

import android.animation.Animator;
import android.content.Intent;
import android.util.Log;
import android.widget.ImageView;

import com.quavetro.usercenter.login.LoginActivity;
import com.quavetro.znyw.R;
import com.quavetro.znyw.databinding.ActivitySplashBase;
import com.zy.core.activity.MvvmActivity;
import com.zy.core.util.Logger;

public class SplashActivity extends MvvmActivity<ActivitySplashBase, SplashViewModel> implements SplashViewModel.LoginStateListener {

    private static final String TAG = "SplashActivity";

    private ImageView ivSplash;
    /**
     * True until privacyAccepted runs; onPause finishes the activity only once this is false.
     */
    private boolean isShowPrivacyDialog;

    protected void initSystemFit() {
        super.setFitSystemForTheme(false, R.color.transparent);
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();

        initSystemFit();
        this.ivSplash = findViewById(R.id.iv_splash);
        // Set before checkPrivacyDialog so that a pause while the dialog is up does not finish the
        // splash.
        isShowPrivacyDialog = true;
        checkPrivacyDialog();
    }

    public void startLogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    public void startMain() {
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void toLogin() {
        Logger.info(TAG, "has no login :  start login activity");
        startLogin();
    }

    @Override
    public void onLogin(String token) {
        Logger.info(TAG, "has login");
        startMain();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Starting login or main pauses this activity, and with the flag cleared it finishes, so
        // Back from the next screen does not return here.
        if (!isShowPrivacyDialog) {
            overridePendingTransition(0, 0);
            // 结束页面  不缓存
            this.finish();
        }
    }

    @Override
    protected void privacyAccepted() {
        isShowPrivacyDialog = false;
        ivSplash.animate().alpha(1.0f).setDuration(500).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Log.i(TAG, "check the login state");
                // The login check starts only when the fade has ended.
                viewModel.checkLogin();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        }).start();
    }

    @Override
    protected SplashViewModel getViewModel() {
        return new SplashViewModel();
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onRetryBtnClick() {

    }
}
