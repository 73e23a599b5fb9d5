/*
 * Connects the rank fragment's five view fields to its inflated layout: the constructor looks up
 * each required view by id in source and casts it into the matching field, and unbind sets those
 * fields back to null. Fragment code that can run after unbind, such as setPageSafely, checks for
 * those nulls.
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

public class LiveRoomRankOldFragment_ViewBinding implements Unbinder {
  private LiveRoomRankOldFragment target;

  @UiThread
  public LiveRoomRankOldFragment_ViewBinding(LiveRoomRankOldFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once when the id is missing from source, naming the field in
    // its error message.
    target.charmViewPager = Utils.findRequiredViewAsType(source, R.id.charm_view_pager, "field 'charmViewPager'", CustomScrollViewPager.class);
    target.richViewPager = Utils.findRequiredViewAsType(source, R.id.rich_view_pager, "field 'richViewPager'", CustomScrollViewPager.class);
    target.rankMagicIndicator = Utils.findRequiredViewAsType(source, R.id.rank_magic_indicator, "field 'rankMagicIndicator'", MagicIndicator.class);
    target.charmMagicIndicator = Utils.findRequiredViewAsType(source, R.id.charm_magic_indicator, "field 'charmMagicIndicator'", MagicIndicator.class);
    target.richMagicIndicator = Utils.findRequiredViewAsType(source, R.id.rich_magic_indicator, "field 'richMagicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomRankOldFragment target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.charmViewPager = null;
    target.richViewPager = null;
    target.rankMagicIndicator = null;
    target.charmMagicIndicator = null;
    target.richMagicIndicator = null;
  }
}
