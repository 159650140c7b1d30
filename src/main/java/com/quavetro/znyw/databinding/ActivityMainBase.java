/*
 * Abstract binding for activity_main that keeps the content container and the four tab layouts as
 * final fields, set after the ViewDataBinding base setup. The container argument is not stored.
 */
package com.quavetro.znyw.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBase extends ViewDataBinding {
  public final FrameLayout contentContainer;

  public final LinearLayout tabHome;

  public final LinearLayout tabWarn;

  public final LinearLayout tabState;

  public final LinearLayout tabUser;

  protected ActivityMainBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, FrameLayout contentContainer, LinearLayout tabHome, LinearLayout tabWarn,
      LinearLayout tabState, LinearLayout tabUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.tabHome = tabHome;
    this.tabWarn = tabWarn;
    this.tabState = tabState;
    this.tabUser = tabUser;
  }
}
