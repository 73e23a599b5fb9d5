/*
 * Fills eight fields of a CertificationActivity from its layout and gives four views click
 * listeners. Back, the authentication button and the human-auditing button share one listener that
 * calls onViewClicked with the tapped view, while tv_agreement calls onAgreement. The four
 * clickable views are collected in clickViews, so that unbind can detach them in one loop before
 * it clears the fields.
 */
package com.belrevel.surelive.mvp.ui.activity.liveroom;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrevel.surelive.R;
import com.belrevel.surelive.app.widget.ClearEditText;

/**
 * Binds CertificationActivity's views and click handlers. unbind undoes both.
 */
public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  /**
   * Set only at the end of the constructor; it holds exactly the four views that received
   * listeners, in the order they were bound.
   */
  private View[] clickViews;

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etInputName = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'etInputName'", ClearEditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", ClearEditText.class);
    // The message names both a field and a method because this button is stored in a field and
    // also gets the onViewClicked listener below.
    target.btnAuthentication = Utils.findRequiredViewAsType(source, R.id.btn_authentication, "field 'btnAuthentication' and method 'onViewClicked'", Button.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'checkBox'", CheckBox.class);
    target.rlAlreadyRealName = Utils.findRequiredViewAsType(source, R.id.rl_already_real_name, "field 'rlAlreadyRealName'", LinearLayout.class);
    target.btnHumanAuditing = Utils.findRequiredViewAsType(source, R.id.btn_human_auditing, "field 'btnHumanAuditing' and method 'onViewClicked'", Button.class);
    View back = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // One listener object serves three views and passes the tapped view to onViewClicked.
    DebouncingOnClickListener onViewClicked = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    back.setOnClickListener(onViewClicked);
    target.btnAuthentication.setOnClickListener(onViewClicked);
    target.btnHumanAuditing.setOnClickListener(onViewClicked);
    View agreement = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onAgreement'");
    agreement.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgreement();
      }
    });
    // Built after all four listeners are set, from the same references that were given listeners.
    clickViews = new View[]{back, target.btnAuthentication, target.btnHumanAuditing, agreement};
  }

  @Override
  public void unbind() {
    CertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Works from the saved array, so it does not depend on the target's fields, which are cleared
    // just after.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
    target.tvTitle = null;
    target.etInputName = null;
    target.etIdCard = null;
    target.btnAuthentication = null;
    target.tvTips = null;
    target.checkBox = null;
    target.rlAlreadyRealName = null;
    target.btnHumanAuditing = null;
  }
}
