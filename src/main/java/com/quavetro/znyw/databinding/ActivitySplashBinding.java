/*
 * Concrete binding for activity_splash. mapBindings fills two slots, the root FrameLayout at 0 and
 * the iv_splash ImageView at 1. The constructor passes the image up, keeps the root, tags it with
 * this binding and schedules a first rebind. Since the layout has no variables, setVariable
 * accepts anything and executeBindings only clears the dirty flag.
 */
package com.quavetro.znyw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.quavetro.znyw.R;

public class ActivitySplashBinding extends ActivitySplashBase {

  private static final SparseIntArray VIEW_ID_MAP;
  static {
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.iv_splash, 1);
  }

  private long mDirtyFlags = -1L;

  private final FrameLayout splashContainer;

  public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_ID_MAP));
  }

  private ActivitySplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1]);

    // Index 0 is the layout root, which has no entry in VIEW_ID_MAP.
    this.splashContainer = (FrameLayout) bindings[0];
    this.splashContainer.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    // The binding is set dirty before requestRebind() is called.
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero flag, including the initial -1, means a rebind is still pending.
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int localFieldId, Object variable) {
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
