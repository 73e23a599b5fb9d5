/*
 * ButterKnife view binding for NewUserInfoActivity. It assigns the title bar, tab indicator, pager
 * and follow bar from a root view, throwing if an id is missing or the view has the wrong type. It
 * sets no click listeners. unbind nulls the four fields and throws if it is called a second time.
 * The one-argument constructor uses the window's decor view as the root.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.belrevel.common.widget.magicindicator.MagicIndicator;
import com.belrevel.surelive.R;
import butterknife.internal.Utils;

public class NewUserInfoActivity_ViewBinding implements Unbinder {
  private NewUserInfoActivity target;

  @UiThread
  public NewUserInfoActivity_ViewBinding(NewUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUserInfoActivity_ViewBinding(NewUserInfoActivity target, View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // The pager id here is view_page, and it must match the id used in activity_user_info.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPager'", ViewPager.class);
    target.llBottomFollow = Utils.findRequiredViewAsType(source, R.id.ll_bottom_follow, "field 'llBottomFollow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserInfoActivity target = this.target;
    // A cleared target means unbind already ran, so a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.llBottomFollow = null;
  }
}
