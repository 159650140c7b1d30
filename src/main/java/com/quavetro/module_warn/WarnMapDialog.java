/*
 * Non-cancellable list of map app names, anchored to the bottom of the screen. Tapping a row
 * dismisses the dialog and reports the row's index through MapSelectListener; the cancel button
 * only dismisses. Rows are added by setItems, which the caller runs once for each new dialog.
 */
package com.quavetro.module_warn;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavetro.module_home.R;

import java.util.List;

public class WarnMapDialog extends Dialog implements View.OnClickListener {

    private TextView mCancelButton;
    private LinearLayout mMapLl;
    private MapSelectListener listener;
    private Context context;

    public WarnMapDialog(@NonNull Context context, MapSelectListener listener) {
        super(context, R.style.TranslucentNoTitle);
        this.context = context;
        this.listener = listener;
        init();
        setCanceledOnTouchOutside(false);
        setCancelable(false);

    }

    private void init() {
        setContentView(View.inflate(getContext(), R.layout.home_warn_map_dialog, null),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mMapLl = findViewById(R.id.home_warn_map_content_ll);
        mCancelButton = findViewById(R.id.cancel_button);
        mCancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener, neither the cancel button nor any row reacts.
        if (listener == null) return;
        if (v.getId() == R.id.cancel_button) {
            dismiss();
        } else {
            dismiss();
            if (listener != null) {
                // Only the cancel button and the rows from setItems use this listener, so the
                // clicked view here is a row whose tag is its Integer index.
                listener.onMapSelected((Integer) v.getTag());
            }
        }
    }

    public void setItems(List<String> items) {
        TextView mItem;
        for (int i = 0; i < items.size(); i++) {
            // Each row is inflated with the container as parent but not attached, so it gets the
            // container's layout params before addView. Rows are appended after any already
            // present, and each tag equals the item's index; for example, the second app gets tag
            // 1.
            mItem = (TextView) LayoutInflater.from(context).inflate(R.layout.home_warn_map_dialog_item_view, mMapLl, false);
            mItem.setText(items.get(i));
            mItem.setTag(i);
            mItem.setOnClickListener(this);
            mMapLl.addView(mItem);
        }
    }

    @Override
    public void show() {
        super.show();
        // Applied after super.show(): the window takes full width and the height of its content,
        // pinned to the bottom edge.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    public interface MapSelectListener {
        void onMapSelected(int pos);
    }
}
