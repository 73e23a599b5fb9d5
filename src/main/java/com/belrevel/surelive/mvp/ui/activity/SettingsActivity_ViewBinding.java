/*
 * Connects SettingsActivity's title view and three switches to the layout by id, and sends clicks
 * on back and about to onBack and onAbout. Only a constructor taking an explicit root view exists,
 * so the caller chooses where the ids are looked up. The two clicked views are kept so unbind can
 * detach their listeners after nulling the activity's fields.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.widget.Switch;
import android.widget.TextView;
import com.belrevel.surelive.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already undone and makes a second
   * unbind throw.
   */
  private SettingsActivity target;

  private View viewiv_back;

  private View viewtv_about;

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or its view is not of the given class, so the layout
    // must keep these ids and widget types.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.switchMessageNotify = Utils.findRequiredViewAsType(source, R.id.switch_message_notify, "field 'switchMessageNotify'", Switch.class);
    target.switchSoundNotify = Utils.findRequiredViewAsType(source, R.id.switch_sound_notify, "field 'switchSoundNotify'", Switch.class);
    target.switchInvisible = Utils.findRequiredViewAsType(source, R.id.switch_invisible, "field 'switchInvisible'", Switch.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewiv_back = view;
    // Debounced: a repeat click before the main thread runs again is dropped, so a double tap on
    // back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onAbout'");
    viewtv_about = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAbout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.switchMessageNotify = null;
    target.switchSoundNotify = null;
    target.switchInvisible = null;
    // Removing the listeners drops the views' references to the activity.
    viewiv_back.setOnClickListener(null);
    viewiv_back = null;
    viewtv_about.setOnClickListener(null);
    viewtv_about = null;
  }
}
