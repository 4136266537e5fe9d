package com.nordetro.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * ButterKnife binding of BaseMvpActivity, the superclass of its subclasses' bindings. The base
 * binds no views of its own; unbind releases the target.
 */
public class BaseMvpActivity_ViewBinding implements Unbinder {
  private BaseMvpActivity target;

  @UiThread
  public BaseMvpActivity_ViewBinding(BaseMvpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseMvpActivity_ViewBinding(BaseMvpActivity target, View source) {
    // source is unused, as the base binds no views.
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws; BaseMvpActivity nulls its Unbinder after the first call to avoid it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
