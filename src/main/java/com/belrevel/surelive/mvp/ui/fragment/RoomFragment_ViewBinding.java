/*
 * Wires a RoomFragment to its layout: it assigns twelve views to the fragment's fields and
 * attaches click handlers that forward to onRedPacket, onMessage, onLoveBell and onSearch. The
 * views that carry a handler are also kept in this object's own fields, so unbind can detach the
 * listeners after nulling the fragment's fields. unbind may be called only once; a second call
 * throws.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrevel.common.widget.magicindicator.MagicIndicator;
import com.belrevel.surelive.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belrevel.surelive.app.widget.RankingBannerView;
import com.youth.banner.Banner;

public class RoomFragment_ViewBinding implements Unbinder {
  private RoomFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the other three view fields below
   * serve the same purpose.
   */
  private View viewRedPacket;

  private View viewMessage;

  private View viewLoveBell;

  private View viewSearch;

  @UiThread
  public RoomFragment_ViewBinding(final RoomFragment target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View and then cast, because the same view serves both the field
    // and the click handler. The description names both uses, so an error for a missing id reports
    // each of them.
    view = Utils.findRequiredView(source, R.id.cl_redPacket, "field 'clRedPacket' and method 'onRedPacket'");
    target.clRedPacket = Utils.castView(view, R.id.cl_redPacket, "field 'clRedPacket'", ConstraintLayout.class);
    viewRedPacket = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRedPacket();
      }
    });
    // Bound as a plain View, so no type check applies.
    target.pointRedPacket = Utils.findRequiredView(source, R.id.point_redPacket, "field 'pointRedPacket'");
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onMessage'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_love_bell, "field 'ivLoveBell' and method 'onLoveBell'");
    target.ivLoveBell = Utils.castView(view, R.id.rl_love_bell, "field 'ivLoveBell'", RelativeLayout.class);
    viewLoveBell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoveBell();
      }
    });
    target.ivLoveBellClose = Utils.findRequiredViewAsType(source, R.id.iv_love_bell_close, "field 'ivLoveBellClose'", ImageView.class);
    target.ivLoveBellOpen = Utils.findRequiredViewAsType(source, R.id.iv_love_bell_open, "field 'ivLoveBellOpen'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rankingBanner = Utils.findRequiredViewAsType(source, R.id.ranking_banner, "field 'rankingBanner'", RankingBannerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // The search icon has a handler but no field in the fragment.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onSearch'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRedPacket = null;
    target.pointRedPacket = null;
    target.viewPage = null;
    target.ivMessage = null;
    target.ivLoveBell = null;
    target.ivLoveBellClose = null;
    target.ivLoveBellOpen = null;
    target.banner = null;
    target.rankingBanner = null;
    target.refreshLayout = null;
    target.appBarLayout = null;
    target.magicIndicator = null;

    // Listeners are removed so the views stop referencing the fragment through the anonymous
    // handlers.
    viewRedPacket.setOnClickListener(null);
    viewRedPacket = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewLoveBell.setOnClickListener(null);
    viewLoveBell = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
