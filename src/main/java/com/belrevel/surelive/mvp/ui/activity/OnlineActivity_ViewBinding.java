/*
 * Connects OnlineActivity's single title bar, looked up in the decor view or a given view, and
 * sets it back to null on unbind. The required lookup fails if the id is missing or is not a
 * TitleBar, and calling unbind twice throws IllegalStateException.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.belrevel.surelive.R;
import butterknife.internal.Utils;
import com.belrevel.surelive.mvp.ui.view.TitleBar;

public class OnlineActivity_ViewBinding implements Unbinder {
  private OnlineActivity target;

  @UiThread
  public OnlineActivity_ViewBinding(OnlineActivity target) {
    // Searches the whole window when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineActivity_ViewBinding(OnlineActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
