/*
 * Fills MedalActivity's empty-state view, medal list, description text and title from the given
 * root view, and routes taps on the back arrow to onBack; unbind clears those fields and the
 * listener. A missing id makes the lookup throw, with the quoted field or method name in the
 * message, so the layout must hold all five ids.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.belrevel.surelive.R;

public class MedalActivity_ViewBinding implements Unbinder {
  private MedalActivity target;

  private View viewiv_back;

  @UiThread
  public MedalActivity_ViewBinding(final MedalActivity target, View source) {
    this.target = target;

    View view;
    target.emptyMedal = Utils.findRequiredViewAsType(source, R.id.layout_empty_medal, "field 'emptyMedal'", View.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvMedalDes = Utils.findRequiredViewAsType(source, R.id.tv_medal_des, "field 'tvMedalDes'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewiv_back = view;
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
    MedalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup makes a second unbind fail at the check above instead of
    // touching the views twice.
    this.target = null;

    target.emptyMedal = null;
    target.recyclerView = null;
    target.tvMedalDes = null;
    target.tvTitle = null;
    viewiv_back.setOnClickListener(null);
    viewiv_back = null;
  }
}
