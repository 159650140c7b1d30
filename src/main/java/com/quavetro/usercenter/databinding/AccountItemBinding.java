/*
 * Abstract binding for the account item layout: it holds the token variable, and the subclass's
 * setToken stores the token and schedules a rebind.
 */
package com.quavetro.usercenter.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zy.core.token.TokenRequestInfoBean;

public abstract class AccountItemBinding extends ViewDataBinding {
  protected TokenRequestInfoBean mToken;

  protected AccountItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setToken(@Nullable TokenRequestInfoBean token);
}
