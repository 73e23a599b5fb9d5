/*
 * Fills three view fields of a GuardRankingListFragment from its layout and sends a debounced tap
 * on tv_guard_upgrade to clickUpgrade. unbind may run once: it empties those fields and detaches
 * the click listener.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.support.v7.widget.RecyclerView;
import com.belrevel.common.loading.LoadingFrameLayout;
import com.belrevel.surelive.R;

public class GuardRankingListFragment_ViewBinding implements Unbinder {
  private GuardRankingListFragment target;

  /**
   * Kept so unbind can remove the listener from the upgrade view, since no target field holds that
   * view.
   */
  private View viewtv_guard_upgrade;

  @UiThread
  public GuardRankingListFragment_ViewBinding(final GuardRankingListFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws IllegalStateException naming the quoted field when the
    // id is absent or the view has another type, so a layout without one of these ids fails at
    // bind time.
    target.loadingFrameLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingFrameLayout'", LoadingFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.vLine = Utils.findRequiredViewAsType(source, R.id.v_line, "field 'vLine'", View.class);
    view = Utils.findRequiredView(source, R.id.tv_guard_upgrade, "method 'clickUpgrade'");
    viewtv_guard_upgrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpgrade();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuardRankingListFragment target = this.target;
    // A second unbind finds target null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingFrameLayout = null;
    target.recyclerView = null;
    target.vLine = null;
    viewtv_guard_upgrade.setOnClickListener(null);
    viewtv_guard_upgrade = null;
  }
}
