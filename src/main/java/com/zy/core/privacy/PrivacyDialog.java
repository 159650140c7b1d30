/*
 * Full-screen consent dialog with accept, decline and details buttons that reports the user's
 * choice to a PrivacyDialogListener. The constructor inflates the layout and wires every button to
 * onClick. It also blocks dismissal by touching outside or pressing back, so on the user's side
 * only the accept and decline buttons close it.
 */
package com.zy.core.privacy;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.arch.demo.core.R;

public class PrivacyDialog extends Dialog implements View.OnClickListener {
    private TextView mOkeyButton;
    private TextView mCancelButton;
    private TextView mDetailButton;
    private PrivacyDialogListener listener;

    public interface PrivacyDialogListener{
        void onOkey();
        void onCancel();
        void onDetail();
    }
    public PrivacyDialog(Context context, PrivacyDialogListener listener) {
        super(context, R.style.TranslucentNoTitle);

        this.listener = listener;

        init();

        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Returning true for every back-key event, both down and up, consumes it before
                // the dialog's own back handling can run.
                return keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    private void init() {
        View rootView = View.inflate(getContext(), R.layout.layout_privacy_dialog, null);
        setContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mOkeyButton = findViewById(R.id.okey_button);
        mCancelButton = findViewById(R.id.cancel_button);
        mDetailButton = findViewById(R.id.privacy_detail);
        mCancelButton.setOnClickListener(this);
        mOkeyButton.setOnClickListener(this);
        mDetailButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Without a listener every click is ignored, including accept and decline, so the dialog
        // stays open.
        if(listener == null){
            return;
        }
        int id = view.getId();

        if(id == R.id.okey_button){
            dismiss();
            listener.onOkey();
        }else if(id == R.id.cancel_button){
            dismiss();
            listener.onCancel();
        }else if(id == R.id.privacy_detail){
            // Details does not dismiss, so the dialog stays open and the user can still accept or
            // decline after viewing the details.
            listener.onDetail();
        }

    }

    @Override
    public void show() {
        super.show();
        // Attributes are changed after super.show() and written back with setAttributes, so the
        // showing window fills the screen and is centred.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

}
