/*
 * Fills eight view fields of a GuardianFragment from its layout, then finds tv_handle a second
 * time to route debounced taps to clickHandle, so that one view is both the tvHandle field and the
 * click source. unbind may run only once: it clears target first, nulls every field, then removes
 * the listener through the separately kept view.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.belrevel.common.loading.LoadingFrameLayout;
import com.belrevel.surelive.R;
import com.belrevel.surelive.app.widget.CircleImageView;

public class GuardianFragment_ViewBinding implements Unbinder {
  private GuardianFragment target;

  /**
   * Holds tv_handle apart from target.tvHandle, because unbind nulls that field before it detaches
   * the listener.
   */
  private View viewtv_handle;

  @UiThread
  public GuardianFragment_ViewBinding(final GuardianFragment target, View source) {
    this.target = target;

    View view;
    target.loadingFrameLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingFrameLayout'", LoadingFrameLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvEffectiveTime = Utils.findRequiredViewAsType(source, R.id.tv_effective_time, "field 'tvEffectiveTime'", TextView.class);
    target.tvHandle = Utils.findRequiredViewAsType(source, R.id.tv_handle, "field 'tvHandle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.vBottom = Utils.findRequiredViewAsType(source, R.id.v_bottom, "field 'vBottom'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_handle, "method 'clickHandle'");
    viewtv_handle = view;
    // Butter Knife's DebouncingOnClickListener drops repeat taps that arrive before the main
    // thread has handled the first, so a double tap does not run clickHandle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHandle();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuardianFragment target = this.target;
    // Throws when the bindings were already cleared, so unbind cannot be called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingFrameLayout = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvDesc = null;
    target.tvEffectiveTime = null;
    target.tvHandle = null;
    target.recyclerView = null;
    target.vBottom = null;
    viewtv_handle.setOnClickListener(null);
    viewtv_handle = null;
  }
}
