/*
 * Connects ChatActivity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each required view and assigns it. It routes the back, right icon and
 * follow clicks into one onViewClicked method, and unbind reverses all of this.
 */
package com.belrevel.surelive.mvp.ui.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrevel.surelive.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View ivRightView;

  private View llFollowView;

  private View ivBackView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A required lookup fails with an exception instead of returning null when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // The debouncing listener ignores a repeat click that arrives before the first one has been
    // processed, so a fast double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_follow, "field 'llFollow' and method 'onViewClicked'");
    target.llFollow = Utils.castView(view, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    llFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back button has no field, so only its listener is attached and its view kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind fails here because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.tvFollow = null;
    target.llFollow = null;

    // Detaching the listeners drops the references they hold to the activity, so the views no
    // longer keep it alive.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    llFollowView.setOnClickListener(null);
    llFollowView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
