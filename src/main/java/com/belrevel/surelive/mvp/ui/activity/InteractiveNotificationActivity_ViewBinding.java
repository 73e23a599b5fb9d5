/*
 * ButterKnife view binding for InteractiveNotificationActivity. The constructor finds the back
 * icon, right icon, pager and indicator in a root view and assigns them to the activity's
 * package-visible fields. It also routes clicks on both icons to onViewClicked through debouncing
 * listeners. unbind reverses this: it clears the fields, removes the click listeners and drops the
 * target. A second call to unbind throws IllegalStateException. The one-argument constructor uses
 * the window's decor view as the root, so the layout must already be set.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.belrevel.common.widget.magicindicator.MagicIndicator;
import com.belrevel.surelive.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InteractiveNotificationActivity_ViewBinding implements Unbinder {
  private InteractiveNotificationActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewIvBack;

  private View viewIvRight;

  @UiThread
  public InteractiveNotificationActivity_ViewBinding(InteractiveNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InteractiveNotificationActivity_ViewBinding(final InteractiveNotificationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string goes into that error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractiveNotificationActivity target = this.target;
    // A null target means unbind already ran, so the call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivRight = null;
    target.viewPager = null;
    target.magicIndicator = null;

    // Removing the listeners stops the views from holding callbacks that reference the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
