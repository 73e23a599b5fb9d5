/*
 * Binds FullVideoActivity's JzvdStd player and right icon, sends clicks on the right icon to
 * onRight and clicks on the back view to onBack. When only the activity is given, its window's
 * decor view is the root searched. Both clicked views are kept so unbind can detach their
 * listeners after nulling the fields, and unbind may run only once.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.belrevel.surelive.R;

public class FullVideoActivity_ViewBinding implements Unbinder {
  private FullVideoActivity target;

  private View rightView;

  private View pageBackView;

  @UiThread
  public FullVideoActivity_ViewBinding(FullVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullVideoActivity_ViewBinding(final FullVideoActivity target, View source) {
    this.target = target;

    View view;
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jzvd_std, "field 'jzvdStd'", JzvdStd.class);
    // iv_right is both a field and a click target. It is looked up once, then castView checks that
    // it is an ImageView before storing it.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onRight'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRight();
      }
    });
    // The back view gets no activity field, only the listener and the reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_page_back, "method 'onBack'");
    pageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FullVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzvdStd = null;
    target.ivRight = null;

    // Listeners are removed so the views no longer call into the released activity.
    rightView.setOnClickListener(null);
    rightView = null;
    pageBackView.setOnClickListener(null);
    pageBackView = null;
  }
}
