/*
 * Assigns six view fields of a LevelDescriptionFragment from the inflated layout by id, and unbind
 * nulls the same six. No click is wired, so there is no listener to remove.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrevel.surelive.R;
import com.belrevel.surelive.app.widget.HeaderImageView;

public class LevelDescriptionFragment_ViewBinding implements Unbinder {
  private LevelDescriptionFragment target;

  @UiThread
  public LevelDescriptionFragment_ViewBinding(LevelDescriptionFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when its id is absent or
    // the view has another type, so a layout change shows up here at bind time.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", HeaderImageView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvCurrentLv = Utils.findRequiredViewAsType(source, R.id.tv_current_lv, "field 'tvCurrentLv'", TextView.class);
    target.progressLv = Utils.findRequiredViewAsType(source, R.id.progress_lv, "field 'progressLv'", ProgressBar.class);
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tvExp'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelDescriptionFragment target = this.target;
    // A second unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.ivLevel = null;
    target.tvCurrentLv = null;
    target.progressLv = null;
    target.tvExp = null;
    target.recyclerView = null;
  }
}
