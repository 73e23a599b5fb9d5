/*
 * Connects MakeFriendRecordActivity's four @BindView fields to their views and releases them. The
 * constructors look up each id in the source view and assign the view to the matching
 * package-private field; unbind sets those fields back to null. Because target is cleared on the
 * first unbind, a second call throws IllegalStateException.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.belrevel.common.loading.LoadingFrameLayout;
import com.belrevel.surelive.R;
import butterknife.internal.Utils;
import com.belrevel.surelive.app.widget.VpSwipeRefreshLayout;
import com.belrevel.surelive.mvp.ui.view.TitleBar;

public class MakeFriendRecordActivity_ViewBinding implements Unbinder {
  private MakeFriendRecordActivity target;

  @UiThread
  public MakeFriendRecordActivity_ViewBinding(MakeFriendRecordActivity target) {
    // Uses the window's decor view as the source, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeFriendRecordActivity_ViewBinding(MakeFriendRecordActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another class fails here instead of
    // leaving a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", VpSwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingFrameLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingFrameLayout'", LoadingFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeFriendRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are cleared, onRecordsLoaded and clearRecords find some of them null and
    // return early.
    target.titleBar = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.loadingFrameLayout = null;
  }
}
