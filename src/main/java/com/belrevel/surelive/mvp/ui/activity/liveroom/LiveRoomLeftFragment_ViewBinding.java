/*
 * Connects LiveRoomLeftFragment's annotated view fields and click handler to views in its inflated
 * layout, and clears them again on unbind.
 */
package com.belrevel.surelive.mvp.ui.activity.liveroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.belrevel.common.widget.magicindicator.MagicIndicator;
import com.belrevel.surelive.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belrevel.surelive.app.widget.CustomScrollViewPager;

public class LiveRoomLeftFragment_ViewBinding implements Unbinder {
  private LiveRoomLeftFragment target;
  private View clickView;

  /**
   * The findRequired lookups fail at once if a view is missing or has the wrong type. Clicks on
   * left_content are debounced before they reach onViewClicked.
   */
  @UiThread
  public LiveRoomLeftFragment_ViewBinding(final LiveRoomLeftFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomScrollViewPager.class);
    View clickView;
    clickView = Utils.findRequiredView(source, R.id.left_content, "method 'onViewClicked'");
    this.clickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Nulls the fragment's view fields and removes the click listener so the views are released; a
   * second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    final LiveRoomLeftFragment target = this.target;
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;

    this.clickView.setOnClickListener(null);
    this.clickView = null;
  }
}
