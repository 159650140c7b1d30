/*
 * Full-screen confirmation dialog for logging out. The constructor inflates the layout, wires both
 * buttons to onClick and turns off both back-press and outside-touch cancelling, so only the
 * buttons close it. Confirming dismisses the dialog, blanks the stored session values in
 * UserPreferences and routes to the login screen in a fresh task. Cancelling only dismisses.
 * show() stretches the window to fill the screen once it is shown.
 */
package com.quavetro.usercenter.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavetro.usercenter.R;
import com.zy.core.prefs.BasePreferenceStore;
import com.zy.core.util.UserPreferences;

public class LoginOutDialog extends Dialog implements  View.OnClickListener{

    /**
     * Has no methods, but the constructor must receive a non-null instance or the buttons will not
     * react.
     */
    public interface LoginOutListener {
    }

    private TextView mVersionContentTextView;

    private TextView mOkeyButton;

    private TextView mCancelButton;

    private LoginOutListener listener;

    public LoginOutDialog(@NonNull Context context, LoginOutListener listener) {
        super(context, R.style.TranslucentNoTitle);
        this.listener = listener;
        init();
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    private void init() {

        // Inflated without a parent, so the explicit MATCH_PARENT params on the next line supply
        // the size.
        View view = View.inflate(getContext(), R.layout.login_out_dialog, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mOkeyButton = findViewById(R.id.ok_button);
        mCancelButton = findViewById(R.id.cancel_button);
        mOkeyButton.setFocusable(true);
        // The OK button takes focus when the dialog opens.
        mOkeyButton.requestFocus();
        mOkeyButton.setOnClickListener(this);
        mCancelButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // With a null listener neither button does anything, not even cancel, and the dialog
        // cannot be closed otherwise.
        if(listener == null) return;
        if(view.getId() == R.id.ok_button) {
            dismiss();
            // Session keys are overwritten with empty values rather than removed; user_level is
            // set to 0.
            BasePreferenceStore preferences = UserPreferences.getInstance();
            preferences.putString("user_token", "");
            preferences.putString("user_id", "");
            preferences.putString("user_name", "");
            preferences.putString("user_phone", "");
            preferences.putInt("user_level", 0);
            preferences.putString("user_pid", "");
            preferences.putString("user_grid_name", "");
            preferences.putString("user_org", "");
            preferences.putString("user_grid_id", "");
            preferences.putString("key_site_id", "");
            // the themed dialog context wraps the hosting activity
            Activity activity = (Activity) ((ContextWrapper) getContext()).getBaseContext();
            // NEW_TASK together with CLEAR_TASK clears the current task, so pressing back from
            // login cannot reach earlier screens; request code 100 is passed with the hosting
            // activity.
            ARouter.getInstance().build("/usercenter/login")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation(activity, 100);
        }else if(view.getId() == R.id.cancel_button) {
            dismiss();
        }
    }

    @Override
    public void show() {
        // Window attributes are changed after super.show(), and the width and height override the
        // size the dialog theme gives.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }
}
