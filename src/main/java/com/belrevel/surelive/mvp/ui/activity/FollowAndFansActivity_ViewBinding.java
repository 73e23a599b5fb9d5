/*
 * Binds FollowAndFansActivity's title, list, refresh layout and loading frame from a given root
 * view, and sends clicks on the back view to the activity's close method. The back view is kept so
 * unbind can remove its listener. unbind nulls the four fields and the target; a second call
 * throws, so it must run once per binding.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrevel.common.loading.LoadingFrameLayout;
import com.belrevel.surelive.R;

public class FollowAndFansActivity_ViewBinding implements Unbinder {
  private FollowAndFansActivity target;

  /**
   * The back view, kept so unbind can detach its listener; it is null afterwards.
   */
  private View viewiv_page_back;

  @UiThread
  public FollowAndFansActivity_ViewBinding(final FollowAndFansActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadingFrameLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingFrameLayout'", LoadingFrameLayout.class);
    // iv_page_back is only a click target, not a field of the activity, so it is looked up without
    // a type cast.
    view = Utils.findRequiredView(source, R.id.iv_page_back, "method 'close'");
    viewiv_page_back = view;
    // Quick repeated taps are debounced before close is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowAndFansActivity target = this.target;
    // Calling unbind twice throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.loadingFrameLayout = null;
    viewiv_page_back.setOnClickListener(null);
    viewiv_page_back = null;
  }
}
