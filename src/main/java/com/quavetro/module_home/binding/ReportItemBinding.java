/*
 * Abstract binding for one report row built from a MessageItemData: device name, report time, type
 * and status texts, plus a divider view. Subclasses keep the message in info, set through
 * setReportItem, and rewrite the views on their next binding pass.
 */
package com.quavetro.module_home.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavetro.module_home.item.MessageItemData;

public abstract class ReportItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    /**
     * This is a plain View, so a helper sets its look rather than any text.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TextView reportTimeText;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView statusText;
    protected MessageItemData info;

    protected ReportItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView offlineNum, TextView nameText, View divider,
                                TextView reportTimeText, TextView typeText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.divider = divider;
        this.reportTimeText = reportTimeText;
        this.typeText = typeText;
        this.statusText = statusText;
    }

    public abstract void setReportItem(@Nullable MessageItemData info);

}
