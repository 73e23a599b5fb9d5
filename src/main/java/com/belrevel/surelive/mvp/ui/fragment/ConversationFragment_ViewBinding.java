/*
 * Looks up the conversation list and its refresh layout in the source view and stores them in the
 * fragment's fields; unbind clears those fields and the binding.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrevel.surelive.R;

/**
 * Binds ConversationFragment's list and its refresh layout.
 */
public class ConversationFragment_ViewBinding implements Unbinder {
  private ConversationFragment target;

  @UiThread
  public ConversationFragment_ViewBinding(final ConversationFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType throws, naming the field, if the layout lacks the id or the view is
    // of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws instead of clearing them again.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
