/*
 * Connects a RandomMatchingActivity to its layout and later disconnects it. The constructor finds
 * each view by id, casts it and stores it on the activity. The back icon and the set-card text
 * also forward debounced clicks to onViewClicked. unbind rejects a second call, nulls the seven
 * activity fields and removes both listeners.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import com.belrevel.surelive.R;
import butterknife.internal.Utils;

public class RandomMatchingActivity_ViewBinding implements Unbinder {
  private RandomMatchingActivity target;

  /**
   * This field and viewTvSetCard keep the two clickable views so that unbind can remove their
   * listeners after the activity's fields are cleared.
   */
  private View viewIvBack;

  private View viewTvSetCard;

  @UiThread
  public RandomMatchingActivity_ViewBinding(RandomMatchingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RandomMatchingActivity_ViewBinding(final RandomMatchingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Both clickable views share onViewClicked, which distinguishes them by view id. Debouncing
    // drops a second tap that arrives before the first tap's reset has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_card, "field 'tvSetCard' and method 'onViewClicked'");
    target.tvSetCard = Utils.castView(view, R.id.tv_set_card, "field 'tvSetCard'", TextView.class);
    viewTvSetCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views only need lookup and cast. No separate reference is kept, because nulling the
    // activity field is enough on unbind.
    target.pagerMatching = Utils.findRequiredViewAsType(source, R.id.pager_matching, "field 'pagerMatching'", ViewPager.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl_3, "field 'rl3'", RelativeLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RandomMatchingActivity target = this.target;
    // A repeated unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvSetCard = null;
    target.pagerMatching = null;
    target.rl1 = null;
    target.rl2 = null;
    target.rl3 = null;
    target.ivBg = null;

    // Detaching the listeners releases the anonymous listeners that capture the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSetCard.setOnClickListener(null);
    viewTvSetCard = null;
  }
}
