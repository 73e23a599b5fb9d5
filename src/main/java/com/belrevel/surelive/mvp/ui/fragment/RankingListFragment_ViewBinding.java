/*
 * Connects RankingListFragment to its inflated layout. The constructor looks up each required view
 * by id in source, casts it to the field's type and assigns it on the target. It also attaches a
 * debouncing click listener to each of the three podium avatars that forwards to onViewClicked.
 * The avatar views are kept in this object as well, so unbind can detach their listeners. unbind
 * works once: it clears the target reference, nulls every bound field and removes the listeners,
 * and a second call throws IllegalStateException.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrevel.surelive.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RankingListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a repeated call.
   */
  private RankingListFragment target;

  /**
   * Held only so unbind can remove this avatar's click listener; secondUserView and thirdUserView
   * do the same for the other two avatars.
   */
  private View firstUserView;

  private View secondUserView;

  private View thirdUserView;

  @UiThread
  public RankingListFragment_ViewBinding(final RankingListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks the id. The description names both the field and the
    // handler, so the error shows what was being bound.
    view = Utils.findRequiredView(source, R.id.iv_first_user, "field 'ivFirstUser' and method 'onViewClicked'");
    target.ivFirstUser = Utils.castView(view, R.id.iv_first_user, "field 'ivFirstUser'", ImageView.class);
    firstUserView = view;
    // The debouncing listener ignores clicks until it re-enables itself, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFirstUser = Utils.findRequiredViewAsType(source, R.id.tv_first_user, "field 'tvFirstUser'", TextView.class);
    target.rlFirstRanking = Utils.findRequiredViewAsType(source, R.id.rl_first_ranking, "field 'rlFirstRanking'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_second_user, "field 'ivSecondUser' and method 'onViewClicked'");
    target.ivSecondUser = Utils.castView(view, R.id.iv_second_user, "field 'ivSecondUser'", ImageView.class);
    secondUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSecondUser = Utils.findRequiredViewAsType(source, R.id.tv_second_user, "field 'tvSecondUser'", TextView.class);
    target.rlSecondRanking = Utils.findRequiredViewAsType(source, R.id.rl_second_ranking, "field 'rlSecondRanking'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_third_user, "field 'ivThirdUser' and method 'onViewClicked'");
    target.ivThirdUser = Utils.castView(view, R.id.iv_third_user, "field 'ivThirdUser'", ImageView.class);
    thirdUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvThirdUser = Utils.findRequiredViewAsType(source, R.id.tv_third_user, "field 'tvThirdUser'", TextView.class);
    target.rlThirdRanking = Utils.findRequiredViewAsType(source, R.id.rl_third_ranking, "field 'rlThirdRanking'", RelativeLayout.class);
    target.tvFirstValue = Utils.findRequiredViewAsType(source, R.id.tv_first_value, "field 'tvFirstValue'", TextView.class);
    target.tvSecondValue = Utils.findRequiredViewAsType(source, R.id.tv_second_value, "field 'tvSecondValue'", TextView.class);
    target.tvThirdValue = Utils.findRequiredViewAsType(source, R.id.tv_third_value, "field 'tvThirdValue'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivAwards = Utils.findRequiredViewAsType(source, R.id.iv_awards, "field 'ivAwards'", ImageView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    // These three are looked up without a cast because their fields are typed as plain View.
    target.ivFirstLiving = Utils.findRequiredView(source, R.id.iv_first_living, "field 'ivFirstLiving'");
    target.ivSecondLiving = Utils.findRequiredView(source, R.id.iv_second_living, "field 'ivSecondLiving'");
    target.ivThirdLiving = Utils.findRequiredView(source, R.id.iv_third_living, "field 'ivThirdLiving'");
    target.ivIsLock1 = Utils.findRequiredViewAsType(source, R.id.iv_is_lock1, "field 'ivIsLock1'", ImageView.class);
    target.llIsLiving1 = Utils.findRequiredViewAsType(source, R.id.ll_is_living1, "field 'llIsLiving1'", LinearLayout.class);
    target.ivIsLock2 = Utils.findRequiredViewAsType(source, R.id.iv_is_lock2, "field 'ivIsLock2'", ImageView.class);
    target.llIsLiving2 = Utils.findRequiredViewAsType(source, R.id.ll_is_living2, "field 'llIsLiving2'", LinearLayout.class);
    target.ivIsLock3 = Utils.findRequiredViewAsType(source, R.id.iv_is_lock3, "field 'ivIsLock3'", ImageView.class);
    target.llIsLiving3 = Utils.findRequiredViewAsType(source, R.id.ll_is_living3, "field 'llIsLiving3'", LinearLayout.class);
    target.ivIsLiving1 = Utils.findRequiredViewAsType(source, R.id.iv_is_living1, "field 'ivIsLiving1'", ImageView.class);
    target.ivIsLiving2 = Utils.findRequiredViewAsType(source, R.id.iv_is_living2, "field 'ivIsLiving2'", ImageView.class);
    target.ivIsLiving3 = Utils.findRequiredViewAsType(source, R.id.iv_is_living3, "field 'ivIsLiving3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local and cleared before the fields are nulled, so any later
    // call fails the check above.
    RankingListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFirstUser = null;
    target.tvFirstUser = null;
    target.rlFirstRanking = null;
    target.ivSecondUser = null;
    target.tvSecondUser = null;
    target.rlSecondRanking = null;
    target.ivThirdUser = null;
    target.tvThirdUser = null;
    target.rlThirdRanking = null;
    target.tvFirstValue = null;
    target.tvSecondValue = null;
    target.tvThirdValue = null;
    target.recyclerView = null;
    target.ivAwards = null;
    target.llBg = null;
    target.ivFirstLiving = null;
    target.ivSecondLiving = null;
    target.ivThirdLiving = null;
    target.ivIsLock1 = null;
    target.llIsLiving1 = null;
    target.ivIsLock2 = null;
    target.llIsLiving2 = null;
    target.ivIsLock3 = null;
    target.llIsLiving3 = null;
    target.ivIsLiving1 = null;
    target.ivIsLiving2 = null;
    target.ivIsLiving3 = null;

    // The avatars are reached through this object's own references because the target's fields
    // were nulled above. Removing the listeners drops the handlers that point back to the
    // fragment.
    firstUserView.setOnClickListener(null);
    firstUserView = null;
    secondUserView.setOnClickListener(null);
    secondUserView = null;
    thirdUserView.setOnClickListener(null);
    thirdUserView = null;
  }
}
