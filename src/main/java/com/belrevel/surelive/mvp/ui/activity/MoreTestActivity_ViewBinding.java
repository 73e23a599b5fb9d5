package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrevel.surelive.R;

public class MoreTestActivity_ViewBinding implements Unbinder {
  private MoreTestActivity target;

  private View view_iv_back;

  @UiThread
  public MoreTestActivity_ViewBinding(MoreTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreTestActivity_ViewBinding(final MoreTestActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view_iv_back = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view_iv_back.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;

    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
  }
}
