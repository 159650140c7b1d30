/*
 * Abstract data-binding class that keeps one nullable GridInfoBean in mAccount; subclasses
 * implement setAccount to store the bean and refresh the bound views.
 */
package com.quavetro.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zy.core.token.GridInfoBean;

public abstract class AccountBinding extends ViewDataBinding {

    // variables
    @Nullable
    protected GridInfoBean mAccount;

    protected AccountBinding(@Nullable Object bindingComponent,
            @NonNull View root, int _viewCount) {
        super(bindingComponent, root, _viewCount);
    }

    public abstract void setAccount(@Nullable GridInfoBean Account);
}
