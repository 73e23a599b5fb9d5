/*
 * Connects SelectContactActivity's title bar and commit text view, taken from the decor view or a
 * given view, and nulls both on unbind. A missing id or a view of the wrong class fails the
 * required lookup, and calling unbind twice throws IllegalStateException.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrevel.surelive.R;
import butterknife.internal.Utils;
import com.belrevel.surelive.mvp.ui.view.TitleBar;

public class SelectContactActivity_ViewBinding implements Unbinder {
  private SelectContactActivity target;

  @UiThread
  public SelectContactActivity_ViewBinding(SelectContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectContactActivity_ViewBinding(SelectContactActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once tvCommit is null, updateCommitButton returns before reaching the presenter.
    target.titleBar = null;
    target.tvCommit = null;
  }
}
