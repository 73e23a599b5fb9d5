/*
 * Finds thirteen required views under a root view, checks their types and assigns them to
 * LoveRingActivity's fields. No listeners are attached. unbind clears the fields again and can run
 * only once.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrevel.surelive.R;
import butterknife.internal.Utils;
import com.belrevel.surelive.mvp.ui.view.LoveRingLiveView;
import com.youth.banner.Banner;

public class LoveRingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and then used as the already-unbound flag.
   */
  private LoveRingActivity target;

  @UiThread
  public LoveRingActivity_ViewBinding(LoveRingActivity target) {
    // Uses the decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveRingActivity_ViewBinding(LoveRingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // string names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_avatar, "field 'banner'", Banner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llAge = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'llAge'", LinearLayout.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.ivRichLv = Utils.findRequiredViewAsType(source, R.id.iv_rich_lv, "field 'ivRichLv'", ImageView.class);
    target.ivCharmLv = Utils.findRequiredViewAsType(source, R.id.iv_charm_lv, "field 'ivCharmLv'", ImageView.class);
    target.ivLv = Utils.findRequiredViewAsType(source, R.id.iv_lv, "field 'ivLv'", ImageView.class);
    // The id iv_city is bound to tvCity, so the layout view with that id must be a TextView.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.iv_city, "field 'tvCity'", TextView.class);
    target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tvSlogan'", TextView.class);
    target.loveRingLiveView = Utils.findRequiredViewAsType(source, R.id.view_love_ring_live, "field 'loveRingLiveView'", LoveRingLiveView.class);
    target.tvWaitContent = Utils.findRequiredViewAsType(source, R.id.tv_wait_content, "field 'tvWaitContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveRingActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the activity's own null checks on tvTime, tvWaitContent and
    // loveRingLiveView skip their work.
    target.banner = null;
    target.tvName = null;
    target.llAge = null;
    target.ivGender = null;
    target.tvAge = null;
    target.ivRichLv = null;
    target.ivCharmLv = null;
    target.ivLv = null;
    target.tvCity = null;
    target.tvSlogan = null;
    target.loveRingLiveView = null;
    target.tvWaitContent = null;
    target.tvTime = null;
  }
}
