/*
 * Binds the history activity's views and click handlers through Butter Knife. Each view is looked
 * up by id in the given root and cast into the matching activity field. The back button and the
 * month selector both forward clicks to onViewClicked, and their views are kept so the listeners
 * can be removed later. unbind nulls every field and listener, and it may run only once.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrevel.common.loading.LoadingFrameLayout;
import butterknife.internal.DebouncingOnClickListener;
import com.belrevel.surelive.R;
import butterknife.internal.Utils;

public class RechargeAndIncomeHistoryActivity_ViewBinding implements Unbinder {
  /**
   * This stays non-null until unbind, and a null value marks the bindings as cleared.
   */
  private RechargeAndIncomeHistoryActivity target;
  
  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View ivBackView;
  
  private View llSelectDataView;
  
  @UiThread
  public RechargeAndIncomeHistoryActivity_ViewBinding(RechargeAndIncomeHistoryActivity activity) {
    // Uses the window's decor view as the root, so the ids are searched across the whole window.
    this(activity, activity.getWindow().getDecorView());
  }
  
  @UiThread
  public RechargeAndIncomeHistoryActivity_ViewBinding(final RechargeAndIncomeHistoryActivity target, View source) {
    this.target = target;
    // findRequiredView fails if the id is absent, and the text names the field and method the view
    // serves.
    View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    this.ivBackView = view;
    // The clicked view is passed on, so its id picks the branch in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    // The local view is reused for the second clickable view after the first was stored in
    // ivBackView.
    view = Utils.findRequiredView(source, R.id.ll_select_data, "field 'llSelectData' and method 'onViewClicked'");
    target.llSelectData = Utils.castView(view, R.id.ll_select_data, "field 'llSelectData'", LinearLayout.class);
    this.llSelectDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
    target.tvTotalAll = Utils.findRequiredViewAsType(source, R.id.tv_total_all, "field 'tvTotalAll'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.dateRly = Utils.findRequiredViewAsType(source, R.id.date_Rly, "field 'dateRly'", RelativeLayout.class);
    target.loadingFrameLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingFrameLayout'", LoadingFrameLayout.class);
  }
  
  /**
   * A second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    RechargeAndIncomeHistoryActivity rechargeAndIncomeHistoryActivity = this.target;
    if (rechargeAndIncomeHistoryActivity != null) {
      this.target = null;
      rechargeAndIncomeHistoryActivity.ivBack = null;
      rechargeAndIncomeHistoryActivity.tvTitle = null;
      rechargeAndIncomeHistoryActivity.tvSelectDate = null;
      rechargeAndIncomeHistoryActivity.llSelectData = null;
      rechargeAndIncomeHistoryActivity.tvTotalAll = null;
      rechargeAndIncomeHistoryActivity.recyclerView = null;
      rechargeAndIncomeHistoryActivity.refreshLayout = null;
      rechargeAndIncomeHistoryActivity.dateRly = null;
      rechargeAndIncomeHistoryActivity.loadingFrameLayout = null;
      // The listeners are removed so the views no longer hold a reference to the activity.
      this.ivBackView.setOnClickListener(null);
      this.ivBackView = null;
      this.llSelectDataView.setOnClickListener(null);
      this.llSelectDataView = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
