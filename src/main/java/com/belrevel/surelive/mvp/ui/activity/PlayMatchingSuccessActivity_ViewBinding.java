/*
 * Butter Knife binding for PlayMatchingSuccessActivity. The constructor looks up seven views under
 * a root view by id and stores each one, cast to its type, in a field of the activity. unbind
 * clears those fields again. No click listeners are attached here, so unbind has no listener to
 * detach and only nulls fields.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.belrevel.surelive.R;
import com.belrevel.surelive.app.view.giftlibrary.widget.StrokeTextView;

/**
 * Binds the views of PlayMatchingSuccessActivity by id into its fields and wires its clicks; unbind undoes both once.
 */
public class PlayMatchingSuccessActivity_ViewBinding implements Unbinder {
  private PlayMatchingSuccessActivity target;

  @UiThread
  public PlayMatchingSuccessActivity_ViewBinding(PlayMatchingSuccessActivity target) {
    // With only the activity given, its window's decor view is the root searched, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayMatchingSuccessActivity_ViewBinding(final PlayMatchingSuccessActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing from the
    // layout or the view is not of the given type, so a layout change fails at bind time rather
    // than later.
    target.rlBackground = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rlBackground'", RelativeLayout.class);
    target.ivLeftAvatar = Utils.findRequiredViewAsType(source, R.id.iv_left_avatar, "field 'ivLeftAvatar'", ImageView.class);
    target.tvLeftName = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'tvLeftName'", StrokeTextView.class);
    target.ivXin = Utils.findRequiredViewAsType(source, R.id.iv_xin, "field 'ivXin'", ImageView.class);
    target.ivRightAvatar = Utils.findRequiredViewAsType(source, R.id.iv_right_avatar, "field 'ivRightAvatar'", ImageView.class);
    target.tvRightName = Utils.findRequiredViewAsType(source, R.id.tv_right_name, "field 'tvRightName'", StrokeTextView.class);
    target.flAnim = Utils.findRequiredViewAsType(source, R.id.fl_anim, "field 'flAnim'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayMatchingSuccessActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails this check; each binding
    // unbinds once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.rlBackground = null;
    target.ivLeftAvatar = null;
    target.tvLeftName = null;
    target.ivXin = null;
    target.ivRightAvatar = null;
    target.tvRightName = null;
    target.flAnim = null;
  }
}
