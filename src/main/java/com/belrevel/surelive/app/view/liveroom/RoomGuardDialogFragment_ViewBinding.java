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
 * The view binding of RoomGuardDialogFragment's @BindView fields and @OnClick methods, as ButterKnife's processor writes it.
 */
public class RoomGuardDialogFragment_ViewBinding implements Unbinder {
  private RoomGuardDialogFragment target;

  @UiThread
  public RoomGuardDialogFragment_ViewBinding(final RoomGuardDialogFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    Utils.findRequiredView(source, R.id.tv_title, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    Utils.findRequiredView(source, R.id.iv_tips, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomGuardDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivTips = null;
  }
}
