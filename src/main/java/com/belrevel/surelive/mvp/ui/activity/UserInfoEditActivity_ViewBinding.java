/*
 * Binds the title and four edit boxes of a UserInfoEditActivity, and routes taps on iv_back and
 * tv_save to onBack and onSave through debouncing listeners. The two clickable views are kept in
 * fields so that unbind can remove their listeners. unbind works once and throws if called again.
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

public class UserInfoEditActivity_ViewBinding implements Unbinder {
  private UserInfoEditActivity target;

  private View viewiv_back;
  private View viewtv_save;

  /**
   * source must contain every id used here; Butterknife throws for a missing view or a wrong type.
   */
  @UiThread
  public UserInfoEditActivity_ViewBinding(final UserInfoEditActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.etSlogan = Utils.findRequiredViewAsType(source, R.id.et_slogan, "field 'etSlogan'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewiv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // The debouncing listener helps stop a quick double tap on save from starting two update
    // requests.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onSave'");
    viewtv_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoEditActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etNickname = null;
    target.etSlogan = null;
    target.etCity = null;
    target.etAge = null;
    viewiv_back.setOnClickListener(null);
    viewiv_back = null;
    viewtv_save.setOnClickListener(null);
    viewtv_save = null;
  }
}
