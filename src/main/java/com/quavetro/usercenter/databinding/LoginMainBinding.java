/*
 * Abstract binding for the login screen: it exposes six views to callers and holds the
 * LoginViewModel whose username and password LoginMainBindingImpl binds in both directions.
 */
package com.quavetro.usercenter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavetro.usercenter.login.LoginViewModel;

public abstract class LoginMainBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final CheckBox remeberPwdIcon;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText userNameEdit;

  @NonNull
  public final EditText pwdEdit;

  protected LoginViewModel mLoginViewModel;

  /**
   * Receives every id-bearing view of the layout but keeps only recyclerView, locationName,
   * remeberPwdIcon, loginButton, userNameEdit and pwdEdit. The other views are not stored.
   */
  protected LoginMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, RecyclerView recyclerView, RelativeLayout forgetPwdRl,
      ImageView locationIcon, TextView locationName, RelativeLayout locationRl, ImageView pwdIcon,
      RelativeLayout pwdRl, CheckBox remeberPwdIcon, ImageView userNameIcon,
      RelativeLayout userNameRl, Button userCenterLoginBtn, EditText loginUserNameEdit,
      EditText pwdEdit, ImageView userCenterSelectUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.locationName = locationName;
    this.remeberPwdIcon = remeberPwdIcon;
    // userCenterLoginBtn and loginUserNameEdit are exposed as loginButton and userNameEdit.
    this.loginButton = userCenterLoginBtn;
    this.userNameEdit = loginUserNameEdit;
    this.pwdEdit = pwdEdit;
  }
}
