/*
 * Shows a full-screen update prompt with the new version name and release notes. The user cannot
 * dismiss it with the back key or by touching outside it. Confirming dismisses the dialog and then
 * notifies the OnUpdateConfirmListener. Cancelling only dismisses it.
 */
package com.zy.base_update;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

public class UpdateDialog extends Dialog implements View.OnClickListener {
    private TextView mOkeyButton;
    private TextView mCancelButton;
    private TextView mVersionNameTextView;
    private TextView mVersionContentTextView;
    private OnUpdateConfirmListener listener;

    /**
     * Layout is built in init before the cancel flags and key listener are set. The listener is
     * kept for onClick and may be null.
     */
    public UpdateDialog(Context context, String version,String content, OnUpdateConfirmListener listener) {
        super(context, R.style.TranslucentNoTitle);
        this.listener = listener;
        init(version,content);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Consumes every event whose key code is BACK, both down and up. The dialog therefore
        // stays open when back is pressed, even though setCancelable(false) is also set.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Inflates update_dialog into a match-parent content view, then looks up the four views by id.
     * Each id must exist in that layout, or the setText and setOnClickListener calls fail.
     */
    private void init(String version,String content) {
        View mDialogView = View.inflate(getContext(), R.layout.update_dialog, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(mDialogView, params);
        mOkeyButton = findViewById(R.id.ok_button);
        mCancelButton = findViewById(R.id.cancel_button);
        mVersionNameTextView = findViewById(R.id.update_new_version);
        mVersionContentTextView = findViewById(R.id.update_content);
        // Prefixes the raw version with "V". For example, "2.1.0" shows as "V2.1.0", and a null
        // version shows as "Vnull".
        mVersionNameTextView.setText("V" + version);
        mVersionContentTextView.setText(content);
        mOkeyButton.setFocusable(true);
        // Puts initial focus on the confirm button so key navigation starts there.
        mOkeyButton.requestFocus();
        mOkeyButton.setOnClickListener(this);
        mCancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a listener both buttons do nothing, so the dialog stays open.
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.ok_button) {
            // Dismisses before onConfirm runs, so the listener sees the dialog already closing.
            dismiss();
            listener.onConfirm();
        } else if (v.getId() == R.id.cancel_button) {
            dismiss();
        }
    }

    @Override
    public void show() {
        // Window attributes are changed after super.show(), so the centred, screen-filling size is
        // applied to the window that is being shown.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    public interface OnUpdateConfirmListener {
        void onConfirm();
    }
}
