/*
 * Binds InteractiveNotificationFragment's recycler view, refresh layout and loading layout to
 * views found by id in the source view, and clears all three fields on unbind.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrevel.common.loading.LoadingFrameLayout;
import com.belrevel.surelive.R;
import butterknife.internal.Utils;

public class InteractiveNotificationFragment_ViewBinding implements Unbinder {
  private InteractiveNotificationFragment target;

  @UiThread
  public InteractiveNotificationFragment_ViewBinding(InteractiveNotificationFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is absent from the source view
    // or holds a different view type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadingFrameLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingFrameLayout'", LoadingFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractiveNotificationFragment target = this.target;
    // Because target is nulled below, a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.loadingFrameLayout = null;
  }
}
