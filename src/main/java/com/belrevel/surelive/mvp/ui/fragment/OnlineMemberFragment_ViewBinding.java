/*
 * Looks up the member list's RecyclerView in the inflated layout and stores it in the fragment's
 * field. unbind clears that field again, and a second unbind throws.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.belrevel.surelive.R;

/**
 * Binds the views of OnlineMemberFragment by id into its fields and wires its clicks; unbind undoes both once.
 */
public class OnlineMemberFragment_ViewBinding implements Unbinder {
  private OnlineMemberFragment target;

  @UiThread
  public OnlineMemberFragment_ViewBinding(final OnlineMemberFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineMemberFragment target = this.target;
    // Because target is nulled right below, any later unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
