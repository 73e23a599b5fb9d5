/*
 * Binds DynamicSquareActivity's titleBar field to the title_bar view found under the given root,
 * or under the window's decor view in the one-argument form. unbind sets the field back to null.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.belrevel.surelive.R;
import butterknife.internal.Utils;
import com.belrevel.surelive.mvp.ui.view.TitleBar;

public class DynamicSquareActivity_ViewBinding implements Unbinder {
  private DynamicSquareActivity target;

  @UiThread
  public DynamicSquareActivity_ViewBinding(DynamicSquareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicSquareActivity_ViewBinding(DynamicSquareActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicSquareActivity target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
