/*
 * Assigns five views of a LiveRoomRankFragment layout to the fragment's fields: the rank, charm
 * and rich indicators, and the charm and rich pagers. No click listeners are set. unbind nulls
 * those fields and the stored fragment, and a second call throws IllegalStateException.
 */
package com.belrevel.surelive.mvp.ui.activity.liveroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.belrevel.common.widget.magicindicator.MagicIndicator;
import com.belrevel.surelive.R;
import com.belrevel.surelive.app.widget.CustomScrollViewPager;

/**
 * Binds the views of LiveRoomRankFragment by id into its fields and wires its clicks; unbind undoes both once.
 */
public class LiveRoomRankFragment_ViewBinding implements Unbinder {
  private LiveRoomRankFragment target;

  /**
   * source is the root view to search; each id must be present with the given type, or Butterknife
   * throws.
   */
  @UiThread
  public LiveRoomRankFragment_ViewBinding(final LiveRoomRankFragment target, View source) {
    this.target = target;

    target.rankMagicIndicator = Utils.findRequiredViewAsType(source, R.id.rank_magic_indicator, "field 'rankMagicIndicator'", MagicIndicator.class);
    target.charmMagicIndicator = Utils.findRequiredViewAsType(source, R.id.charm_magic_indicator, "field 'charmMagicIndicator'", MagicIndicator.class);
    target.charmViewPager = Utils.findRequiredViewAsType(source, R.id.charm_view_pager, "field 'charmViewPager'", CustomScrollViewPager.class);
    target.richMagicIndicator = Utils.findRequiredViewAsType(source, R.id.rich_magic_indicator, "field 'richMagicIndicator'", MagicIndicator.class);
    target.richViewPager = Utils.findRequiredViewAsType(source, R.id.rich_view_pager, "field 'richViewPager'", CustomScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomRankFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankMagicIndicator = null;
    target.charmMagicIndicator = null;
    target.charmViewPager = null;
    target.richMagicIndicator = null;
    target.richViewPager = null;
  }
}
