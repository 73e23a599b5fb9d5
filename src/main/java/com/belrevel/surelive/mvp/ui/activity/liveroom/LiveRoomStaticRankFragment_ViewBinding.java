/*
 * Connects the static rank fragment's indicator and pager fields to the inflated views by id,
 * failing if either is missing, and unbind sets both fields back to null. refreshCurrentRank and
 * resetToFirstPage check rankViewPager for that null.
 */
package com.belrevel.surelive.mvp.ui.activity.liveroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.belrevel.common.widget.magicindicator.MagicIndicator;
import com.belrevel.surelive.R;
import com.belrevel.surelive.app.widget.CustomScrollViewPager;
import butterknife.internal.Utils;

public class LiveRoomStaticRankFragment_ViewBinding implements Unbinder {
  private LiveRoomStaticRankFragment target;

  @UiThread
  public LiveRoomStaticRankFragment_ViewBinding(LiveRoomStaticRankFragment target, View source) {
    this.target = target;

    target.rankMagicIndicator = Utils.findRequiredViewAsType(source, R.id.rank_magic_indicator, "field 'rankMagicIndicator'", MagicIndicator.class);
    target.rankViewPager = Utils.findRequiredViewAsType(source, R.id.rank_view_pager, "field 'rankViewPager'", CustomScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomStaticRankFragment target = this.target;
    // Clearing target on the first call makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankMagicIndicator = null;
    target.rankViewPager = null;
  }
}
