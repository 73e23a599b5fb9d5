/*
 * Binds the title bar and recycler view of ShareFriendActivity and wires clicks on the rl_friend
 * view to clickFriend; unbind undoes both. The clicked view is kept in friendView so that unbind
 * can later remove its listener.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import com.belrevel.surelive.R;
import butterknife.internal.Utils;
import com.belrevel.surelive.mvp.ui.view.TitleBar;

public class ShareFriendActivity_ViewBinding implements Unbinder {
  private ShareFriendActivity target;

  private View friendView;

  @UiThread
  public ShareFriendActivity_ViewBinding(ShareFriendActivity target) {
    // The decor view is searched for every id, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareFriendActivity_ViewBinding(final ShareFriendActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_friend, "method 'clickFriend'");
    friendView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks that arrive in quick
    // succession after one it has handled. A fast double tap therefore calls clickFriend only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFriend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareFriendActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;

    // Clearing the listener drops the anonymous listener, which holds a reference to the activity.
    friendView.setOnClickListener(null);
    friendView = null;
  }
}
