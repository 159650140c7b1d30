/*
 * Abstract binding for the user profile screen: it exposes the temp frame, the logout item and the
 * user name text, and holds the UserInfo that the subclass's setUserInfo binds.
 */
package com.quavetro.usercenter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavetro.usercenter.bean.UserInfo;
import com.quavetro.usercenter.user.UserBottomItemView;

public abstract class UserMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout userMainTemp;

  @NonNull
  public final UserBottomItemView usercenterInfoLoginOut;

  @NonNull
  public final TextView userNameText;

  protected UserInfo mUserInfo;

  /**
   * Receives seven views but keeps only userMainTemp, usercenterInfoLoginOut and userNameText.
   * userMain, the two info layouts and the change-password item are not stored.
   */
  protected UserMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout userMain, FrameLayout userMainTemp, LinearLayout usercenterInfoBottomLayout,
      UserBottomItemView usercenterInfoChangePwd, UserBottomItemView usercenterInfoLoginOut,
      LinearLayout usercenterInfoTopLayout, TextView userNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userMainTemp = userMainTemp;
    this.usercenterInfoLoginOut = usercenterInfoLoginOut;
    this.userNameText = userNameText;
  }

  public abstract void setUserInfo(@Nullable UserInfo userInfo);
}
