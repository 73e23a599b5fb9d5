/*
 * Binds the views of a rich-level fragment layout to fields of a RichLevelFragment, then clears
 * them again. The constructor looks up eleven views under the given root view and assigns each
 * one, cast to its declared type, into the target. unbind nulls the same fields and forgets the
 * target, and it may run only once for each binding.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrevel.common.widget.magicindicator.MagicIndicator;
import com.belrevel.surelive.R;
import butterknife.internal.Utils;
import com.belrevel.surelive.app.widget.HeaderImageView;

public class RichLevelFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as spent.
   */
  private RichLevelFragment target;

  @UiThread
  public RichLevelFragment_ViewBinding(RichLevelFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view is not of the requested class, so a layout change fails here rather than as a later
    // null.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", HeaderImageView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_charm_level, "field 'ivLevel'", ImageView.class);
    target.tvPaddingNextLvValue = Utils.findRequiredViewAsType(source, R.id.tv_padding_next_lv_value, "field 'tvPaddingNextLvValue'", TextView.class);
    target.tvCurrentLv = Utils.findRequiredViewAsType(source, R.id.tv_current_lv, "field 'tvCurrentLv'", TextView.class);
    target.progressLv = Utils.findRequiredViewAsType(source, R.id.progress_lv, "field 'progressLv'", ProgressBar.class);
    target.tvNextLv = Utils.findRequiredViewAsType(source, R.id.tv_next_lv, "field 'tvNextLv'", TextView.class);
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tvExp'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.ivHao = Utils.findRequiredViewAsType(source, R.id.iv_hao, "field 'ivHao'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RichLevelFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the fragment outlive its view hierarchy without keeping it in
    // memory.
    target.ivAvatar = null;
    target.ivLevel = null;
    target.tvPaddingNextLvValue = null;
    target.tvCurrentLv = null;
    target.progressLv = null;
    target.tvNextLv = null;
    target.tvExp = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.ivCard = null;
    target.ivHao = null;
  }
}
