/*
 * Butter Knife view binding for RankingFragment. The constructor finds six views, assigns them to
 * the fragment's fields and sends clicks on the three tab labels to onViewClicked. unbind nulls
 * those fields and removes the listeners.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrevel.surelive.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RankingFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind finds null and throws IllegalStateException.
   */
  private RankingFragment target;

  /**
   * The three label views are kept so unbind can remove their click listeners.
   */
  private View weekRankingView;

  private View monthRankingView;

  private View dayRankingView;

  @UiThread
  public RankingFragment_ViewBinding(final RankingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type. The
    // description string names the field in that error.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_week_ranking, "field 'tvWeekRanking' and method 'onViewClicked'");
    target.tvWeekRanking = Utils.castView(view, R.id.tv_week_ranking, "field 'tvWeekRanking'", TextView.class);
    weekRankingView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // finished its frame, so rapid taps on two tabs run onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month_ranking, "field 'tvMonthRanking' and method 'onViewClicked'");
    target.tvMonthRanking = Utils.castView(view, R.id.tv_month_ranking, "field 'tvMonthRanking'", TextView.class);
    monthRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_ranking, "field 'tvDayRanking' and method 'onViewClicked'");
    target.tvDayRanking = Utils.castView(view, R.id.tv_day_ranking, "field 'tvDayRanking'", TextView.class);
    dayRankingView = view;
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
    // target is read and nulled first so that a repeat call fails at the check. Clearing the
    // fields and listeners afterwards stops the views from holding the fragment.
    RankingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.flContent = null;
    target.llRoot = null;
    target.tvWeekRanking = null;
    target.tvMonthRanking = null;
    target.tvDayRanking = null;

    weekRankingView.setOnClickListener(null);
    weekRankingView = null;
    monthRankingView.setOnClickListener(null);
    monthRankingView = null;
    dayRankingView.setOnClickListener(null);
    dayRankingView = null;
  }
}
