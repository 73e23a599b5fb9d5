/*
 * Wires AnchorCenterActivity's views and clicks once its layout is in place. Each of the ten bound
 * fields is looked up under the given root and cast to its declared type. Five views get click
 * listeners that forward to onViewClicked, and those views are kept in fields so unbind can remove
 * the listeners later. unbind clears every bound field on the activity and can run only once; a
 * second call throws.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrevel.surelive.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AnchorCenterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private AnchorCenterActivity target;

  private View viewBack;

  private View viewPaddingNextLvValue;

  private View viewMasterIncome;

  private View viewSigningGuild;

  private View viewRealName;

  @UiThread
  public AnchorCenterActivity_ViewBinding(AnchorCenterActivity target) {
    // The activity form uses the window's decor view as the root, so the ids are searched across
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnchorCenterActivity_ViewBinding(final AnchorCenterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivCharmLevel = Utils.findRequiredViewAsType(source, R.id.tv_charm_level, "field 'ivCharmLevel'", ImageView.class);
    // findRequiredView throws IllegalStateException when the id is missing from the layout; the
    // description string becomes part of that message.
    view = Utils.findRequiredView(source, R.id.tv_padding_next_lv_value, "field 'tvPaddingNextLvValue' and method 'onViewClicked'");
    target.tvPaddingNextLvValue = Utils.castView(view, R.id.tv_padding_next_lv_value, "field 'tvPaddingNextLvValue'", TextView.class);
    viewPaddingNextLvValue = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap leads to one onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCurrentLv = Utils.findRequiredViewAsType(source, R.id.tv_current_lv, "field 'tvCurrentLv'", TextView.class);
    target.progressLv = Utils.findRequiredViewAsType(source, R.id.progress_lv, "field 'progressLv'", ProgressBar.class);
    target.tvNextLv = Utils.findRequiredViewAsType(source, R.id.tv_next_lv, "field 'tvNextLv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_real_name, "field 'rlRealName' and method 'onViewClicked'");
    target.rlRealName = Utils.castView(view, R.id.rl_real_name, "field 'rlRealName'", RelativeLayout.class);
    viewRealName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_master_income, "field 'rlMasterIncome' and method 'onViewClicked'");
    target.rlMasterIncome = Utils.castView(view, R.id.rl_master_income, "field 'rlMasterIncome'", RelativeLayout.class);
    viewMasterIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_signing_guild, "field 'rlSigningGuild' and method 'onViewClicked'");
    target.rlSigningGuild = Utils.castView(view, R.id.rl_signing_guild, "field 'rlSigningGuild'", RelativeLayout.class);
    viewSigningGuild = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back arrow has no field on the activity, only a click handler, so just its view is kept
    // here for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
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
    AnchorCenterActivity target = this.target;
    // Clearing target before anything else means a second unbind fails fast here rather than
    // reaching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so it no longer holds references to the views after
    // unbinding.
    target.tvTitle = null;
    target.ivAvatar = null;
    target.ivCharmLevel = null;
    target.tvPaddingNextLvValue = null;
    target.tvCurrentLv = null;
    target.progressLv = null;
    target.tvNextLv = null;
    target.rlRealName = null;
    target.rlMasterIncome = null;
    target.rlSigningGuild = null;

    // Each listener is removed before the field is cleared, so the views stop holding the
    // anonymous listeners that reference the activity.
    viewPaddingNextLvValue.setOnClickListener(null);
    viewPaddingNextLvValue = null;
    viewRealName.setOnClickListener(null);
    viewRealName = null;
    viewMasterIncome.setOnClickListener(null);
    viewMasterIncome = null;
    viewSigningGuild.setOnClickListener(null);
    viewSigningGuild = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
