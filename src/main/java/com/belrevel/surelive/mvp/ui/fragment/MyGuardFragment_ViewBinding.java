/*
 * Fills the loading wrapper and the list of MyGuardFragment from the views of its inflated layout,
 * and clears both again on unbind. The binding holds its target until unbind runs, and unbind may
 * run only once: a second call finds the target gone and throws.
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

public class MyGuardFragment_ViewBinding implements Unbinder {
  private MyGuardFragment target;


  @UiThread
  public MyGuardFragment_ViewBinding(final MyGuardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when source has no view with this id or the view is of another
    // class; the quoted field name is what its error message reports.
    target.loadingFrameLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingFrameLayout'", LoadingFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGuardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingFrameLayout = null;
    target.recyclerView = null;
  }
}
