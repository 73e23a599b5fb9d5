/*
 * Butter Knife binding for ProhibitionActivity. It stores the title text view and the view pager
 * in the activity's fields, and sends debounced clicks on the back icon to onViewClicked with the
 * clicked view. The back view is kept in backView so that unbind, which may run only once, can
 * detach that listener.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrevel.surelive.R;

public class ProhibitionActivity_ViewBinding implements Unbinder {
  private ProhibitionActivity target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View backView;

  @UiThread
  public ProhibitionActivity_ViewBinding(ProhibitionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProhibitionActivity_ViewBinding(final ProhibitionActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProhibitionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
