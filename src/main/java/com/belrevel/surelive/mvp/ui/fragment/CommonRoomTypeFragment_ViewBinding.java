/*
 * Binds CommonRoomTypeFragment's recycler view and loading layout to views found by id in the
 * source view, and clears both fields again on unbind.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.belrevel.common.loading.LoadingFrameLayout;
import com.belrevel.surelive.R;
import butterknife.internal.Utils;

public class CommonRoomTypeFragment_ViewBinding implements Unbinder {
  private CommonRoomTypeFragment target;

  @UiThread
  public CommonRoomTypeFragment_ViewBinding(CommonRoomTypeFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description when the id is missing or holds another
    // view type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingFrameLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingFrameLayout'", LoadingFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonRoomTypeFragment target = this.target;
    // target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadingFrameLayout = null;
  }
}
