/*
 * Binds AboutSureActivity's seven text views and sends clicks on five views to its onViewClicked,
 * using ButterKnife's Utils lookups against a root view. When only the activity is given, the
 * one-argument constructor uses the activity window's decor view as that root. The constructor
 * fills the target's fields and keeps each clicked view in clickViews. unbind later clears both
 * and can run only once, because it nulls target and throws on a second call.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrevel.surelive.R;

public class AboutSureActivity_ViewBinding implements Unbinder {
  private AboutSureActivity target;

  /**
   * Holds the views that got click listeners, in the order of ids, so unbind can detach each
   * listener. It is null after unbind.
   */
  private View[] clickViews;

  @UiThread
  public AboutSureActivity_ViewBinding(AboutSureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutSureActivity_ViewBinding(final AboutSureActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view is not a
    // TextView, so the layout must hold every one of these ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSureVersion = Utils.findRequiredViewAsType(source, R.id.tv_sure_version, "field 'tvSureVersion'", TextView.class);
    target.tvSureName = Utils.findRequiredViewAsType(source, R.id.tv_sure_name, "field 'tvSureName'", TextView.class);
    target.tvCheckVersion = Utils.findRequiredViewAsType(source, R.id.tv_check_version, "field 'tvCheckVersion'", TextView.class);
    target.tvToScore = Utils.findRequiredViewAsType(source, R.id.tv_to_score, "field 'tvToScore'", TextView.class);
    target.tvUserTerms = Utils.findRequiredViewAsType(source, R.id.tv_user_terms, "field 'tvUserTerms'", TextView.class);
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    // Four of these text views are both fields and click targets. All five clicks go to one
    // handler, which tells them apart by the view passed in.
    int[] ids = {R.id.iv_back, R.id.tv_to_score, R.id.tv_check_version, R.id.tv_user_terms, R.id.tv_privacy_policy};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      View view = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i] = view;
      // DebouncingOnClickListener ignores taps that arrive before the previous tap's reset has run
      // on the main thread, so a rapid burst reaches onViewClicked as one click.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutSureActivity target = this.target;
    // A second unbind fails here instead of writing into a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSureVersion = null;
    target.tvSureName = null;
    target.tvCheckVersion = null;
    target.tvToScore = null;
    target.tvUserTerms = null;
    target.tvPrivacyPolicy = null;
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
