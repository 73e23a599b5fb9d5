/*
 * Wires a VerifyPhoneActivity to its layout the same way the password screen's binding does. Six
 * views go into fields, three click ids are forwarded through debouncing listeners to
 * onViewClicked, and unbind clears both. CLICK_IDS is used for both setting and clearing the
 * listeners. unbind may run once; a second call throws.
 */
package com.belrevel.surelive.mvp.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrevel.surelive.R;
import com.belrevel.surelive.app.widget.ClearEditText;

/**
 * Binds VerifyPhoneActivity's views and routes the clicks it names to onViewClicked.
 */
public class VerifyPhoneActivity_ViewBinding implements Unbinder {
  /**
   * btn_get_code and btn_next are also bound to fields, so their listeners sit on the same views
   * those fields hold.
   */
  private static final int[] CLICK_IDS = {R.id.iv_back, R.id.btn_get_code, R.id.btn_next};

  private VerifyPhoneActivity target;

  /**
   * Kept so that unbind can reach the views after target has been set to null.
   */
  private final View source;

  @UiThread
  public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target) {
    // Uses the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyPhoneActivity_ViewBinding(final VerifyPhoneActivity target, View source) {
    this.target = target;
    this.source = source;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'etInputPhone'", ClearEditText.class);
    target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'etInvitationCode'", ClearEditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    for (int id : CLICK_IDS) {
      // Debounced, so two quick taps on btn_get_code reach onViewClicked once.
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
    VerifyPhoneActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTips = null;
    target.etInputPhone = null;
    target.btnGetCode = null;
    target.etInvitationCode = null;
    target.btnNext = null;
    for (int id : CLICK_IDS) {
      source.findViewById(id).setOnClickListener(null);
    }
  }
}
