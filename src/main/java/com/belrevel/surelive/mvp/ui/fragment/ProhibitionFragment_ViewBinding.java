/*
 * Puts the loading wrapper (id loading_frame_layout) and the RecyclerView of ProhibitionFragment
 * into its fields; unbind sets both back to null.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrevel.common.loading.LoadingFrameLayout;
import com.belrevel.surelive.R;

public class ProhibitionFragment_ViewBinding implements Unbinder {
  private ProhibitionFragment target;

  @UiThread
  public ProhibitionFragment_ViewBinding(ProhibitionFragment target, View source) {
    this.target = target;

    target.loadingFrameLayout = Utils.findRequiredViewAsType(source, R.id.loading_frame_layout, "field 'loadingFrameLayout'", LoadingFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProhibitionFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingFrameLayout = null;
    target.recyclerView = null;
  }
}
