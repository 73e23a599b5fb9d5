/*
 * Binds UserInfoFragment2's recycler view. The constructor looks up the required view by id in the
 * inflated layout and stores it on the fragment, and unbind sets the field back to null and
 * forgets the target.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.belrevel.surelive.R;
import butterknife.internal.Utils;

public class UserInfoFragment2_ViewBinding implements Unbinder {
  private UserInfoFragment2 target;

  @UiThread
  public UserInfoFragment2_ViewBinding(UserInfoFragment2 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoFragment2 target = this.target;
    // Because the first unbind nulls target, a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
