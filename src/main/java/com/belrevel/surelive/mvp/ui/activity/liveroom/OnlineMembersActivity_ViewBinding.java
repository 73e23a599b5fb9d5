/*
 * Connects OnlineMembersActivity to its layout. The constructor looks up the title, list and
 * refresh views by id and stores them in the activity's fields, then wires the back button to
 * onViewClicked through a debouncing click listener. unbind reverses that, clearing the fields and
 * the listener, and may be called only once.
 */
package com.belrevel.surelive.mvp.ui.activity.liveroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import butterknife.internal.DebouncingOnClickListener;
import com.belrevel.surelive.R;
import butterknife.internal.Utils;

public class OnlineMembersActivity_ViewBinding implements Unbinder {
  private OnlineMembersActivity target;

  private View backView;

  @UiThread
  public OnlineMembersActivity_ViewBinding(OnlineMembersActivity target) {
    // With no view given, the whole window's decor view is used as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineMembersActivity_ViewBinding(final OnlineMembersActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineMembersActivity target = this.target;
    // A null target means unbind already ran; a second call throws rather than clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
