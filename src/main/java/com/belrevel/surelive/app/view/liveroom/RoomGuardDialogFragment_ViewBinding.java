/*
 * Wires RoomGuardDialogFragment to its layout with ButterKnife. The constructor stores the back
 * and tips images in the fragment's fields and attaches debounced click listeners to the title,
 * back and tips views. Every click goes to the fragment's onViewClick with the tapped view. unbind
 * nulls those fields and detaches the listeners, and it may run only once.
 */
package com.belrevel.surelive.app.view.liveroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belrevel.surelive.R;

/**
 * Binds the views of RoomGuardDialogFragment by id into its fields and wires its clicks; unbind undoes both once.
 */
public class RoomGuardDialogFragment_ViewBinding implements Unbinder {
  /**
   * Acts as the bound flag: non-null from construction until unbind.
   */
  private RoomGuardDialogFragment target;

  /**
   * The clicked views are kept here so unbind can detach their listeners; the title view has no
   * matching field in the fragment.
   */
  private View viewTvTitle;
  private View viewIvBack;
  private View viewIvTips;

  @UiThread
  public RoomGuardDialogFragment_ViewBinding(final RoomGuardDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is absent from source or
    // the view is not an ImageView.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    // The same view can be looked up twice, once for a field and once for the click binding, as
    // happens for iv_back and iv_tips below.
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onViewClick'");
    viewTvTitle = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so one burst of taps reaches
    // onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tips, "method 'onViewClick'");
    viewIvTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before any work, so a second unbind finds null and throws
    // instead of touching the views again.
    RoomGuardDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivTips = null;
    // Removing the listeners stops the views from calling back into a fragment that has been
    // unbound.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvTips.setOnClickListener(null);
    viewIvTips = null;
  }
}
