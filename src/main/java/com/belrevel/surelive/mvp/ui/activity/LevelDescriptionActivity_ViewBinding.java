/*
 * Looks up the level description screen's views under a root view and assigns them to the
 * activity's fields. It also sends debounced clicks on the back and question icons to the
 * activity's onViewClicked. The constructor must run once before use, and unbind reverses it
 * exactly once.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.belrevel.common.widget.magicindicator.MagicIndicator;
import com.belrevel.surelive.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LevelDescriptionActivity_ViewBinding implements Unbinder {
  private LevelDescriptionActivity target;

  /**
   * Holds the clicked view only so that unbind can detach its listener later.
   */
  private View viewIvBack;

  private View viewIvQuestion;

  @UiThread
  public LevelDescriptionActivity_ViewBinding(LevelDescriptionActivity target) {
    // The decor view is used as the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelDescriptionActivity_ViewBinding(final LevelDescriptionActivity target, View source
      ) {
    this.target = target;

    View view;
    target.rlBackground = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rlBackground'", RelativeLayout.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    // One lookup serves both the ivBack field and the click handler, and the message names both so
    // a missing id is reported for each.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View view) {
        target.onViewClicked(view);
      }
        });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // iv_question is looked up only to get a click listener, and no field on the activity receives
    // it.
    view = Utils.findRequiredView(source, R.id.iv_question, "method 'onViewClicked'");
    viewIvQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View view) {
        target.onViewClicked(view);
      }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelDescriptionActivity target = this.target;
    // Clearing target first turns it into an already-unbound flag, so a second unbind throws
    // instead of acting on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBackground = null;
    target.ivBackground = null;
    target.ivBack = null;
    target.viewPager = null;
    target.magicIndicator = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reference it.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvQuestion.setOnClickListener(null);
    viewIvQuestion = null;
  }
}
