/*
 * Fills the two @BindView fields of RoomTypeFragment from the inflated view and nulls them on
 * unbind, after which the fragment must not use them.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belrevel.common.loading.LoadingFrameLayout;
import com.belrevel.surelive.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds RoomTypeFragment's room list and its loading layout.
 */
public class RoomTypeFragment_ViewBinding implements Unbinder {
  private RoomTypeFragment target;

  @UiThread
  public RoomTypeFragment_ViewBinding(final RoomTypeFragment target, View source) {
    this.target = target;
    // Both lookups throw at bind time if the layout lacks the id or holds another view class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingFrameLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingFrameLayout'", LoadingFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomTypeFragment target = this.target;
    // Only one unbind is allowed per binding; a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recyclerView = null;
    target.loadingFrameLayout = null;
  }
}
