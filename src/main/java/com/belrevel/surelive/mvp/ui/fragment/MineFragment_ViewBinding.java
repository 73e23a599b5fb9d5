/*
 * Connects MineFragment's bound fields and click handlers to the views of its layout. The
 * constructor looks up each view by id and assigns it to the fragment field. For clickable views
 * it installs a ButterKnife DebouncingOnClickListener that calls the matching fragment method, and
 * keeps the view in a private field. unbind reverses this: it nulls every bound fragment field,
 * removes each stored listener and drops its own references, and it may run only once per binding.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrevel.surelive.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belrevel.surelive.app.widget.HeaderImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, and a null value marks a binding that has
   * already been unbound.
   */
  private MineFragment target;

  /**
   * One field per click handler, each holding the view that carries the listener, so unbind can
   * remove it later.
   */
  private View walletView;
  private View redPacketView;
  private View anchorView;
  private View issueView;
  private View settingView;
  private View userInfoView;
  private View levelView;
  private View editView;
  private View fansCountView;
  private View guardCountView;
  private View focusCountView;
  private View dressView;
  private View medalView;
  private View teenagerView;

  /**
   * Annotated to run on the main thread, and every lookup searches source for the listed id.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception carrying the description string when the id is missing
    // or the view is not of the requested type.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", HeaderImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.ivUserIDIcon = Utils.findRequiredViewAsType(source, R.id.iv_userIDIcon, "field 'ivUserIDIcon'", ImageView.class);
    target.tvUserID = Utils.findRequiredViewAsType(source, R.id.tv_userID, "field 'tvUserID'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvGuardCount = Utils.findRequiredViewAsType(source, R.id.tv_guard_count, "field 'tvGuardCount'", TextView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    target.tvDiamonds = Utils.findRequiredViewAsType(source, R.id.tv_diamonds, "field 'tvDiamonds'", TextView.class);
    target.ivRichLv = Utils.findRequiredViewAsType(source, R.id.iv_rich_lv, "field 'ivRichLv'", ImageView.class);
    target.ivCharmLv = Utils.findRequiredViewAsType(source, R.id.iv_charm_lv, "field 'ivCharmLv'", ImageView.class);
    target.ivGrowLv = Utils.findRequiredViewAsType(source, R.id.iv_grow_lv, "field 'ivGrowLv'", ImageView.class);
    // Views that are both a field and a click target are found once, then cast to LinearLayout by
    // searching that same view for its own id, which View.findViewById answers with the view
    // itself.
    view = Utils.findOptionalViewAsType(source, R.id.ll_mine_wallet, "field 'llMineWallet' and method 'onWallet'", View.class);
    target.llMineWallet = Utils.findRequiredViewAsType(view, R.id.ll_mine_wallet, "field 'llMineWallet'", LinearLayout.class);
    walletView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the re-enable it posted
    // after the previous click has run, so quick repeat taps run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onWallet();
      }
    });
    view = Utils.findOptionalViewAsType(source, R.id.ll_redPacket, "field 'llRedPacket' and method 'onTask'", View.class);
    target.llRedPacket = Utils.findRequiredViewAsType(view, R.id.ll_redPacket, "field 'llRedPacket'", LinearLayout.class);
    redPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTask();
      }
    });
    view = Utils.findOptionalViewAsType(source, R.id.ll_anchor, "field 'llMineAnchor' and method 'onAnchor'", View.class);
    target.llMineAnchor = Utils.findRequiredViewAsType(view, R.id.ll_anchor, "field 'llMineAnchor'", LinearLayout.class);
    anchorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAnchor();
      }
    });
    view = Utils.findOptionalViewAsType(source, R.id.ll_issue, "field 'llMineIssue' and method 'onIssue'", View.class);
    target.llMineIssue = Utils.findRequiredViewAsType(view, R.id.ll_issue, "field 'llMineIssue'", LinearLayout.class);
    issueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onIssue();
      }
    });
    // Optional lookup with no listener, so the field is null when the layout has no view with this
    // id.
    target.issueRedPoint = Utils.findOptionalViewAsType(source, R.id.issue_red_point, "field 'issueRedPoint'", View.class);
    view = Utils.findOptionalViewAsType(source, R.id.ll_setting, "field 'llMineSetting' and method 'onSetting'", View.class);
    target.llMineSetting = Utils.findRequiredViewAsType(view, R.id.ll_setting, "field 'llMineSetting'", LinearLayout.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSetting();
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.rlvMedal = Utils.findRequiredViewAsType(source, R.id.rlv_medal, "field 'rlvMedal'", RecyclerView.class);
    target.newMedalRedPoint = Utils.findOptionalViewAsType(source, R.id.new_medal_red_point, "field 'newMedalRedPoint'", View.class);
    // Click-only targets have no fragment field, and only the private field here keeps the view
    // for unbind.
    view = Utils.findOptionalViewAsType(source, R.id.rl_user_info, "method 'onPhoto'", View.class);
    userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPhoto();
      }
    });
    view = Utils.findOptionalViewAsType(source, R.id.ll_level, "method 'onGrow'", View.class);
    levelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onGrow();
      }
    });
    view = Utils.findOptionalViewAsType(source, R.id.iv_mine_edit, "method 'onEdit'", View.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEdit();
      }
    });
    view = Utils.findOptionalViewAsType(source, R.id.v_fans_count, "method 'onFans'", View.class);
    fansCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onFans();
      }
    });
    view = Utils.findOptionalViewAsType(source, R.id.v_guard_count, "method 'clickGuardCount'", View.class);
    guardCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickGuardCount();
      }
    });
    view = Utils.findOptionalViewAsType(source, R.id.v_focus_count, "method 'onFocus'", View.class);
    focusCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onFocus();
      }
    });
    view = Utils.findOptionalViewAsType(source, R.id.ll_personality_dress, "method 'onDress'", View.class);
    dressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDress();
      }
    });
    view = Utils.findOptionalViewAsType(source, R.id.ll_medal, "method 'onMedal'", View.class);
    medalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onMedal();
      }
    });
    view = Utils.findOptionalViewAsType(source, R.id.ll_teenager_mode, "method 'onTennager'", View.class);
    teenagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTennager();
      }
    });
  }

  /**
   * Marked CallSuper, so a subclass that overrides unbind has to call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before nulling the field, so the fragment's fields can still be
    // cleared; a second call finds null and throws IllegalStateException.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the fragment from holding its views, and some onEvent cases in
    // MineFragment check for null before use.
    target.ivPhoto = null;
    target.tvNickName = null;
    target.ivUserIDIcon = null;
    target.tvUserID = null;
    target.tvFans = null;
    target.tvGuardCount = null;
    target.tvFocus = null;
    target.tvDiamonds = null;
    target.ivRichLv = null;
    target.ivCharmLv = null;
    target.ivGrowLv = null;
    target.llMineWallet = null;
    target.llRedPacket = null;
    target.llMineAnchor = null;
    target.llMineIssue = null;
    target.issueRedPoint = null;
    target.llMineSetting = null;
    target.tvState = null;
    target.rlvMedal = null;
    target.newMedalRedPoint = null;

    // Each listener captures the fragment, so it is removed before the reference is dropped to
    // keep the views from calling back into it.
    walletView.setOnClickListener(null);
    walletView = null;
    redPacketView.setOnClickListener(null);
    redPacketView = null;
    anchorView.setOnClickListener(null);
    anchorView = null;
    issueView.setOnClickListener(null);
    issueView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    levelView.setOnClickListener(null);
    levelView = null;
    editView.setOnClickListener(null);
    editView = null;
    fansCountView.setOnClickListener(null);
    fansCountView = null;
    guardCountView.setOnClickListener(null);
    guardCountView = null;
    focusCountView.setOnClickListener(null);
    focusCountView = null;
    dressView.setOnClickListener(null);
    dressView = null;
    medalView.setOnClickListener(null);
    medalView = null;
    teenagerView.setOnClickListener(null);
    teenagerView = null;
  }
}
