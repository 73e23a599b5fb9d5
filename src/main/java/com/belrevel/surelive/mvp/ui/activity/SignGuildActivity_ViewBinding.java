/*
 * Looks up the four views the sign-guild screen needs, stores them in the activity's fields, and
 * clears those fields again on unbind.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrevel.surelive.R;
import butterknife.internal.Utils;
import com.belrevel.surelive.mvp.ui.view.TitleBar;

public class SignGuildActivity_ViewBinding implements Unbinder {
  private SignGuildActivity target;

  @UiThread
  public SignGuildActivity_ViewBinding(SignGuildActivity target) {
    // Uses the window's decor view as the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignGuildActivity_ViewBinding(SignGuildActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the given type; the quoted
    // text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.ivGuildLogo = Utils.findRequiredViewAsType(source, R.id.iv_guild_logo, "field 'ivGuildLogo'", ImageView.class);
    target.tvGuildName = Utils.findRequiredViewAsType(source, R.id.tv_guild_name, "field 'tvGuildName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignGuildActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivGuildLogo = null;
    target.tvGuildName = null;
    target.recyclerView = null;
  }
}
