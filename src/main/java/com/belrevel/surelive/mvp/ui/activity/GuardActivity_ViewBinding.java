/*
 * Binds GuardActivity's tab indicator and ViewPager from the given root view and sends clicks on
 * the back view to onBack. The back view is held until unbind removes its listener. unbind also
 * clears the fields and throws if called again.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.support.v4.view.ViewPager;
import com.belrevel.common.widget.magicindicator.MagicIndicator;
import com.belrevel.surelive.R;

public class GuardActivity_ViewBinding implements Unbinder {
  private GuardActivity target;

  private View viewiv_page_back;

  @UiThread
  public GuardActivity_ViewBinding(final GuardActivity target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // The lookup uses the layout's id view_page for the viewPager field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_page_back, "method 'onBack'");
    viewiv_page_back = view;
    // The listener is debounced, so a burst of taps on back is collapsed before reaching onBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    // The stored back view lets its listener be removed after the fields are cleared.
    viewiv_page_back.setOnClickListener(null);
    viewiv_page_back = null;
  }
}
