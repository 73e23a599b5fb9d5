/*
 * Connects TeenagerModeActivity's title, state, password and switch views to the layout by id, and
 * routes clicks on back and on the switch to onBack and onSwitch. The two clicked views are held
 * so unbind can remove their listeners; unbind also nulls the activity's fields and can run only
 * once.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.widget.EditText;
import android.widget.TextView;
import com.belrevel.surelive.R;

public class TeenagerModeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which throws if it is already null.
   */
  private TeenagerModeActivity target;

  private View viewiv_back;
  private View viewtv_switch;

  @UiThread
  public TeenagerModeActivity_ViewBinding(final TeenagerModeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or its view is not of the given class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewiv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch, "method 'onSwitch'");
    viewtv_switch = view;
    // Debounced, so a quick double tap on the switch calls onSwitch once and sends a single
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeenagerModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvState = null;
    target.etPassword = null;
    target.tvSwitch = null;
    // Removing the listeners drops the views' references to the activity.
    viewiv_back.setOnClickListener(null);
    viewiv_back = null;
    viewtv_switch.setOnClickListener(null);
    viewtv_switch = null;
  }
}
