/*
 * Abstract base binding for activity_splash; it forwards only the component and root to
 * ViewDataBinding and keeps no view fields.
 */
package com.quavetro.znyw.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBase extends ViewDataBinding {

  protected ActivitySplashBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSplash) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
