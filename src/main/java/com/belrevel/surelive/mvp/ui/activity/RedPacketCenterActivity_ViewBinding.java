/*
 * Butter Knife binding for RedPacketCenterActivity. It fills five view fields from the root view
 * by id. It also attaches debounced listeners on the grab and back views that call onGrab and
 * onBack. The two clickable views are kept in fields so unbind can detach them. unbind clears the
 * fields and listeners, and throws on a second call.
 */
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

/**
 * Binds the views of RedPacketCenterActivity by id into its fields and wires its clicks; unbind undoes both once.
 */
public class RedPacketCenterActivity_ViewBinding implements Unbinder {
  private RedPacketCenterActivity target;

  private View viewTvGrab;
  private View viewIvPageBack;

  @UiThread
  public RedPacketCenterActivity_ViewBinding(RedPacketCenterActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketCenterActivity_ViewBinding(final RedPacketCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing or
    // the view has another type.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_grab, "method 'onGrab'");
    viewTvGrab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGrab();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_page_back, "method 'onBack'");
    viewIvPageBack = view;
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
    RedPacketCenterActivity target = this.target;
    // Nulling target first makes every later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvCount = null;
    target.tvRate = null;
    target.tvEmpty = null;
    target.recyclerView = null;
    // The listener is removed before the reference goes, so the view no longer calls into the
    // activity.
    viewTvGrab.setOnClickListener(null);
    viewTvGrab = null;
    viewIvPageBack.setOnClickListener(null);
    viewIvPageBack = null;
  }
}
