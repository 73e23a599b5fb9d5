/*
 * Connects a SquareFragment to its inflated layout. The constructor finds each view by id under
 * source, writes it into the fragment's fields and attaches click listeners that call the
 * fragment's handlers, and unbind undoes all of it. The fragment's view code can use these fields
 * only between construction and unbind, after which they are null. The views that take clicks are
 * also kept here in their own fields, because some of them have no fragment field and unbind must
 * still detach their listeners.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrevel.common.widget.magicindicator.MagicIndicator;
import com.belrevel.surelive.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SquareFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind; a null target marks the bindings as released.
   */
  private SquareFragment target;

  /**
   * One field is kept for each view that gets a click listener, so unbind can remove it.
   */
  private View viewClTest;

  private View viewIvDynamic;

  private View viewIvFilter;

  private View viewRlMessage;

  private View viewRlVideoRetry;

  private View viewRlVideoClose;

  @UiThread
  public SquareFragment_ViewBinding(final SquareFragment target, View source) {
    this.target = target;

    View view;
    // cl_test is both a field and a click target, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.cl_test, "field 'clTest' and method 'onTest'");
    target.clTest = Utils.castView(view, R.id.cl_test, "field 'clTest'", ConstraintLayout.class);
    viewClTest = view;
    // DebouncingOnClickListener drops a second click that arrives too quickly, so rapid taps do
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTest();
      }
    });
    // pointTest is bound as a plain View, so no cast is needed.
    target.pointTest = Utils.findRequiredView(source, R.id.point_test, "field 'pointTest'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.squareRandomView = Utils.findRequiredViewAsType(source, R.id.square_random_view, "field 'squareRandomView'", SquareRandomView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_dynamic, "field 'ivDynamic' and method 'onDynamic'");
    target.ivDynamic = Utils.castView(view, R.id.iv_dynamic, "field 'ivDynamic'", ImageView.class);
    viewIvDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDynamic();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'onFilter'");
    target.ivFilter = Utils.castView(view, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    viewIvFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onFilter();
      }
    });
    target.ivNotify = Utils.findRequiredViewAsType(source, R.id.iv_notify, "field 'ivNotify'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.rlVideoLayout = Utils.findRequiredViewAsType(source, R.id.rl_dynamic, "field 'rlVideoLayout'", RelativeLayout.class);
    target.rlVideoLayoutNormal = Utils.findRequiredViewAsType(source, R.id.rl_video_layout_normal, "field 'rlVideoLayoutNormal'", RelativeLayout.class);
    target.llErrorLayout = Utils.findRequiredViewAsType(source, R.id.ll_error_layout, "field 'llErrorLayout'", LinearLayout.class);
    target.progressBarUpload = Utils.findRequiredViewAsType(source, R.id.progress_upload, "field 'progressBarUpload'", ProgressBar.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // rl_message, rl_video_retry and rl_video_close have no fragment field; only their listeners
    // are wired.
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onMessage'");
    viewRlMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_retry, "method 'onVideoRetry'");
    viewRlVideoRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onVideoRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_close, "method 'onVideoClose'");
    viewRlVideoClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onVideoClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clTest = null;
    target.pointTest = null;
    target.refreshLayout = null;
    target.appBarLayout = null;
    target.ivMessage = null;
    target.squareRandomView = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.ivDynamic = null;
    target.ivFilter = null;
    target.ivNotify = null;
    target.ivAvatar = null;
    target.rlVideoLayout = null;
    target.rlVideoLayoutNormal = null;
    target.llErrorLayout = null;
    target.progressBarUpload = null;
    target.tvStatus = null;

    // Detaching the listeners means the views no longer hold the anonymous listeners, which
    // reference the fragment.
    viewClTest.setOnClickListener(null);
    viewClTest = null;
    viewIvDynamic.setOnClickListener(null);
    viewIvDynamic = null;
    viewIvFilter.setOnClickListener(null);
    viewIvFilter = null;
    viewRlMessage.setOnClickListener(null);
    viewRlMessage = null;
    viewRlVideoRetry.setOnClickListener(null);
    viewRlVideoRetry = null;
    viewRlVideoClose.setOnClickListener(null);
    viewRlVideoClose = null;
  }
}
