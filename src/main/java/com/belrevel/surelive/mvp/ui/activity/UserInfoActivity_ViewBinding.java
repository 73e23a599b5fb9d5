/*
 * Connects a UserInfoActivity to its layout. The constructor looks up each view by id, stores it
 * in the activity's matching field, and attaches debouncing click listeners that forward to the
 * activity's clickLevel and onViewClicked handlers. Each view that gets a listener is also kept in
 * a field of this binder, so that unbind can detach it. unbind may run only once, after the
 * constructor has finished: it drops the activity reference, nulls the activity's fields and
 * removes the listeners, and a second call throws IllegalStateException.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.support.v4.widget.NestedScrollView;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.belrevel.surelive.R;
import com.belrevel.surelive.mvp.ui.view.UserGuardView;
import com.belrevel.surelive.mvp.ui.view.UserHonorView;
import com.youth.banner.Banner;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, and that null is how a repeated unbind
   * is detected.
   */
  private UserInfoActivity target;

  /**
   * Holds the view found under a raw numeric id rather than an R.id constant; it stays null when
   * the layout has no such view, so unbind checks it before touching it.
   */
  private View view2131297020;
  /**
   * These fields keep each view that was given a click listener, so unbind can remove the
   * listeners without needing the source view again.
   */
  private View viewiv_back;
  private View viewiv_right;
  private View viewiv_dynamic;
  private View viewll_follow;
  private View viewll_say_hello;

  /**
   * Must run on the UI thread. source must contain every id that is looked up with
   * Utils.findRequired*. Butterknife throws when one of these is missing or has another type, and
   * any fields assigned before that point stay set.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view; the current view is copied into its own field before the
    // next lookup replaces it.
    View view;
    // The quoted string only names the field in the exception message that is thrown when the view
    // is absent or of the wrong type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDynamic = Utils.findRequiredViewAsType(source, R.id.iv_dynamic, "field 'ivDynamic'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivIsNewUser = Utils.findRequiredViewAsType(source, R.id.iv_is_new_user, "field 'ivIsNewUser'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivAge = Utils.findRequiredViewAsType(source, R.id.iv_age, "field 'ivAge'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.ivIdIcon = Utils.findRequiredViewAsType(source, R.id.iv_id_icon, "field 'ivIdIcon'", ImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
    target.ivRichLevel = Utils.findRequiredViewAsType(source, R.id.iv_rich_level, "field 'ivRichLevel'", ImageView.class);
    target.ivCharmLevel = Utils.findRequiredViewAsType(source, R.id.iv_charm_level, "field 'ivCharmLevel'", ImageView.class);
    target.ivIsLiving = Utils.findRequiredViewAsType(source, R.id.iv_is_living, "field 'ivIsLiving'", ImageView.class);
    target.llIsLiving = Utils.findRequiredViewAsType(source, R.id.ll_is_living, "field 'llIsLiving'", LinearLayout.class);
    target.ivUserLevel = Utils.findRequiredViewAsType(source, R.id.iv_user_level, "field 'ivUserLevel'", ImageView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.ivIsLock = Utils.findRequiredViewAsType(source, R.id.iv_is_lock, "field 'ivIsLock'", ImageView.class);
    target.llFollow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    target.llSayHello = Utils.findRequiredViewAsType(source, R.id.ll_say_hello, "field 'llSayHello'", LinearLayout.class);
    target.llBottomFollow = Utils.findRequiredViewAsType(source, R.id.ll_bottom_follow, "field 'llBottomFollow'", LinearLayout.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvGuardNum = Utils.findRequiredViewAsType(source, R.id.tv_guard_num, "field 'tvGuardNum'", TextView.class);
    target.userGuardView = Utils.findRequiredViewAsType(source, R.id.user_guard_view, "field 'userGuardView'", UserGuardView.class);
    // Taken as a plain View, so any widget type under view_line is accepted.
    target.lineView = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'lineView'", View.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.userHonorView = Utils.findRequiredViewAsType(source, R.id.user_honor_view, "field 'userHonorView'", UserHonorView.class);
    target.tvHonor = Utils.findRequiredViewAsType(source, R.id.tv_honor, "field 'tvHonor'", TextView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'viewStub'", ViewStub.class);
    // Unlike every other lookup here this one is optional: findViewById returns null when no view
    // has this id, and then clickLevel is simply never wired.
    view = source.findViewById(2131297020);
    view2131297020 = view;
    if (view != null) {
      // Butterknife's DebouncingOnClickListener drops further clicks until a reset it posts after
      // each accepted click has run, so a fast double tap usually reaches the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickLevel();
        }
      });
    }
    // All five remaining listeners call the same onViewClicked and pass the tapped view on,
    // because one method serves back, right icon, dynamic, follow and say-hello.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewiv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    viewiv_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dynamic, "method 'onViewClicked'");
    viewiv_dynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_follow was already assigned to llFollow above; this second lookup returns the same view
    // and adds the click listener to it.
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onViewClicked'");
    viewll_follow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_say_hello, "method 'onViewClicked'");
    viewll_say_hello = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Order matters: the target reference is taken and cleared first, so a repeated call fails
   * before any view is touched. The activity's fields are nulled next, and the listeners are
   * removed last.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind, or one after a failed bind cleanup, finds target null and stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivRight = null;
    target.tvTitle = null;
    target.ivDynamic = null;
    target.rlTitle = null;
    target.ivIsNewUser = null;
    target.banner = null;
    target.ivAge = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvId = null;
    target.ivIdIcon = null;
    target.tvCity = null;
    target.tvConstellation = null;
    target.ivRichLevel = null;
    target.ivCharmLevel = null;
    target.ivIsLiving = null;
    target.llIsLiving = null;
    target.ivUserLevel = null;
    target.tvSignature = null;
    target.ivIsLock = null;
    target.llFollow = null;
    target.llSayHello = null;
    target.llBottomFollow = null;
    target.tvFollowNum = null;
    target.tvFansNum = null;
    target.tvGuardNum = null;
    target.userGuardView = null;
    target.lineView = null;
    target.scrollView = null;
    target.userHonorView = null;
    target.tvHonor = null;
    target.viewStub = null;
    // The null check is needed only for the optional view. The five required views cannot be null
    // once the constructor has finished.
    if (view2131297020 != null) view2131297020.setOnClickListener(null);
    view2131297020 = null;
    viewiv_back.setOnClickListener(null);
    viewiv_back = null;
    viewiv_right.setOnClickListener(null);
    viewiv_right = null;
    viewiv_dynamic.setOnClickListener(null);
    viewiv_dynamic = null;
    viewll_follow.setOnClickListener(null);
    viewll_follow = null;
    viewll_say_hello.setOnClickListener(null);
    viewll_say_hello = null;
  }
}
