/*
 * Wires a LoginByPasswordActivity to its layout. The constructor looks up seven views into the
 * activity's fields and gives six views a debouncing click listener that forwards to
 * onViewClicked; unbind undoes both. One CLICK_IDS array drives both setting and clearing the
 * listeners, so an id added there is handled in both places. A binding can be unbound only once,
 * and a second unbind throws.
 */
package com.belrevel.surelive.mvp.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrevel.surelive.R;
import com.belrevel.surelive.app.widget.ClearEditText;

/**
 * Binds LoginByPasswordActivity's views and routes the clicks it names to onViewClicked.
 */
public class LoginByPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Each id must exist in the layout. The constructor's findRequiredView throws on a missing one,
   * and unbind calls setOnClickListener on whatever findViewById returns.
   */
  private static final int[] CLICK_IDS = {R.id.btn_login, R.id.iv_back, R.id.tv_forget_password,
      R.id.tv_agreement, R.id.tv_wechat_login, R.id.tv_qq_login};

  private LoginByPasswordActivity target;

  /**
   * Kept so that unbind can reach the clicked views again after target has been set to null.
   */
  private final View source;

  @UiThread
  public LoginByPasswordActivity_ViewBinding(LoginByPasswordActivity target) {
    // Binds against the activity's whole window, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginByPasswordActivity_ViewBinding(final LoginByPasswordActivity target, View source) {
    this.target = target;
    this.source = source;
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", ClearEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    // tv_agreement and btn_login are both fields and click targets, so the listener goes on the
    // same view the field holds.
    for (int id : CLICK_IDS) {
      Utils.findRequiredView(source, id, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginByPasswordActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call fails
    // here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgreement = null;
    target.tvTitle = null;
    target.cbAgreement = null;
    target.btnLogin = null;
    target.etUsername = null;
    target.etPassword = null;
    target.tvForgetPassword = null;
    for (int id : CLICK_IDS) {
      source.findViewById(id).setOnClickListener(null);
    }
  }
}
