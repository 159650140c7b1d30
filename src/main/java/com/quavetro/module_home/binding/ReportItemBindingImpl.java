/*
 * Fills a report row from a MessageItemData. setReportItem stores the message, sets bit 0x1 and
 * requests a rebind, while the constructor and invalidateAll set bit 0x2. executeBindings takes
 * and clears the flags under the lock. If either bit was set, it passes the device name and the
 * line value to the AppHelpers helpers, prefixes the time with the report_time string, and shows
 * either the type or a fixed fallback.
 */
package com.quavetro.module_home.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavetro.module_home.R;
import com.quavetro.module_home.item.MessageItemData;

public class ReportItemBindingImpl extends ReportItemBinding {

    public ReportItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ReportItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot mapping follows the superclass parameters: 6 offlineNum, 4 nameText, 2 divider,
        // 5 reportTimeText, 1 typeText, 3 statusText.
        super(bindingComponent, root, 0, (TextView) bindings[6], (TextView) bindings[4], (View) bindings[2], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[3]);
        this.nameText.setTag(null);
        this.divider.setTag(null);
        this.reportTimeText.setTag(null);
        this.typeText.setTag(null);
        this.statusText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // 0x2 makes the first pass fill the row even if setReportItem is never called.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setReportItem(@Nullable MessageItemData info) {
        this.info = info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 5 must match the id setVariable() accepts.
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reportTimeAndroidStringReportTimeInfoTime = null;
        java.lang.String infoTime = null;
        java.lang.String dividerInfoLine = null;
        java.lang.String infoLine = null;
        java.lang.String infoDeviceName = null;
        java.lang.String infoType = null;
        // All values start null, so a null info sends nulls to the helpers and shows the fallback
        // type text.
        MessageItemData info = this.info;
        if ((dirtyFlags & 0x3L) != 0) {
            if (info != null) {
                infoDeviceName = info.deviceName;
                infoTime = info.time;
                infoType = info.type;
            }

            // String concatenation turns a null time into the text null, so a message without a
            // time shows the prefix followed by null.
            reportTimeAndroidStringReportTimeInfoTime = reportTimeText.getResources().getString(R.string.report_time)
            + infoTime;
            if (info != null) {
                // dividerInfoLine and infoLine hold the same value, one for each helper call.
                dividerInfoLine = info.line;
                infoLine = info.line;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.core.app.AppHelpers.setDeviceName(this.nameText, infoDeviceName);
            // divider and statusText both receive info.line; nameText receives the device name.
            androidx.core.app.AppHelpers.setStatusColor(this.divider, dividerInfoLine);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reportTimeText, reportTimeAndroidStringReportTimeInfoTime);
            TextView typeText = this.typeText;
            // TextUtils.isEmpty is true for both null and the empty string, so either case shows
            // the fixed fallback text.
            if (TextUtils.isEmpty(infoType)) {
                typeText.setText("设备类型未知");
            } else {
                typeText.setText(infoType);
            }
            androidx.core.app.AppHelpers.setStatusText(this.statusText, infoLine);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            // Id 5 routes to setReportItem; any other id returns false and leaves the row as it
            // is.
            setReportItem((MessageItemData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the offline number view is located by id; the other six slots come from the
        // layout's tags.
        sViewsWithIds.put(R.id.home_device_item_offline_num, 6);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1;
}
