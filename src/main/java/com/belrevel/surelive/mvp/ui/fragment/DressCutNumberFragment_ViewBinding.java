/*
 * Stores the fragment's no-data layout from the source view in its noData field, and unbind sets
 * it back to null.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belrevel.common.loading.LoadingFrameLayout;
import com.belrevel.surelive.R;

public class DressCutNumberFragment_ViewBinding implements Unbinder {
  private DressCutNumberFragment target;


  @UiThread
  public DressCutNumberFragment_ViewBinding(final DressCutNumberFragment target, View source) {
    this.target = target;

    View view;
    // Throws, naming noData, if the layout lacks no_data or that view is not a LoadingFrameLayout.
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LoadingFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DressCutNumberFragment target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noData = null;
  }
}
