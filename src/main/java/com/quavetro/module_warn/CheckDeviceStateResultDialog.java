/*
 * Full-screen modal that shows the text of a device-state check result with confirm and cancel
 * buttons, and reports the choice through ResultListener. Back presses and outside touches are
 * disabled, so the two buttons are the only way to close it. showContent replaces the text and
 * shows the dialog, so one instance can serve every later result.
 */
package com.quavetro.module_warn;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavetro.module_home.R;

public class CheckDeviceStateResultDialog extends Dialog implements View.OnClickListener {

    private TextView mOkeyButton;
    private TextView mCancelButton;
    private TextView mContentTextView;
    private ResultListener listener;

    public CheckDeviceStateResultDialog(@NonNull Context context, ResultListener listener) {
        super(context, R.style.TranslucentNoTitle);
        this.listener = listener;
        init();
        setCanceledOnTouchOutside(false);
        setCancelable(false);

    }

    private void init() {
        setContentView(View.inflate(getContext(), R.layout.home_check_device_state_dialog, null),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mContentTextView = findViewById(R.id.check_device_state_content);
        mOkeyButton = findViewById(R.id.ok_button);
        mCancelButton = findViewById(R.id.cancel_button);
        mOkeyButton.setFocusable(true);
        mOkeyButton.requestFocus();//默认选中这一项
        mOkeyButton.setOnClickListener(this);
        mCancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener, neither button reacts, and the dialog stays open because it cannot be
        // cancelled.
        if (listener == null) return;
        if (v.getId() == R.id.ok_button) {
            // The dialog is dismissed before the callback runs, so whatever the callback shows
            // next appears after this dialog has closed.
            dismiss();
            listener.onConfirm();
        } else if (v.getId() == R.id.cancel_button) {
            dismiss();
            listener.onCancel();
        }
    }

    @Override
    public void show() {
        super.show();

        // The attributes are applied after super.show() so that they act on the window that is now
        // shown: centred and stretched to full width and height.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    public void showContent(String content) {
        mContentTextView.setText(content);
        show();
    }

    public interface ResultListener {
        void onConfirm();

        void onCancel();
    }
}
