/*
 * Connects MyCarBagActivity's title bar, list and empty layout to their views, found in the
 * window's decor view or in a given source view, and clears them on unbind. Each view must exist
 * with the declared class or the constructor fails. A second unbind throws IllegalStateException
 * because the first one nulls target.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.belrevel.common.loading.LoadingFrameLayout;
import com.belrevel.surelive.R;
import butterknife.internal.Utils;
import com.belrevel.surelive.mvp.ui.view.TitleBar;

public class MyCarBagActivity_ViewBinding implements Unbinder {
  private MyCarBagActivity target;

  @UiThread
  public MyCarBagActivity_ViewBinding(MyCarBagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCarBagActivity_ViewBinding(MyCarBagActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LoadingFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCarBagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, which is what lets the guard above catch a repeated
    // call.
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.emptyView = null;
  }
}
