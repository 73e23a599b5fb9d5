/*
 * Besides the seven view fields, tv_my_rank and tv_to_send_gift are looked up again as click
 * sources. Both forward the clicked view to the same onViewClicked, so the fragment tells them
 * apart by that view's id. The two views are also kept in fields of their own, which lets unbind
 * remove the listeners after the target's fields are nulled.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belrevel.surelive.R;

/**
 * Binds the views of LiveRoomVIPRankFragment by id into its fields and wires its clicks; unbind undoes both once.
 */
public class LiveRoomVIPRankFragment_ViewBinding implements Unbinder {
  private LiveRoomVIPRankFragment target;

  private View viewTvMyRank;
  private View viewTvToSendGift;

  @UiThread
  public LiveRoomVIPRankFragment_ViewBinding(final LiveRoomVIPRankFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivMyIcon = Utils.findRequiredViewAsType(source, R.id.iv_my_icon, "field 'ivMyIcon'", ImageView.class);
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
    target.tvMyRank = Utils.findRequiredViewAsType(source, R.id.tv_my_rank, "field 'tvMyRank'", TextView.class);
    target.tvMyContribute = Utils.findRequiredViewAsType(source, R.id.tv_my_contribute, "field 'tvMyContribute'", TextView.class);
    target.rlBottomMyInfo = Utils.findRequiredViewAsType(source, R.id.rl_bottom_my_info, "field 'rlBottomMyInfo'", RelativeLayout.class);
    target.tvToSendGift = Utils.findRequiredViewAsType(source, R.id.tv_to_send_gift, "field 'tvToSendGift'", TextView.class);
    // The same view as target.tvMyRank, fetched again so its listener can be set now and removed
    // later.
    view = Utils.findRequiredView(source, R.id.tv_my_rank, "method 'onViewClicked'");
    viewTvMyRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; passing it on lets one handler serve both views.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_send_gift, "method 'onViewClicked'");
    viewTvToSendGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomVIPRankFragment target = this.target;
    // A second call throws, since target is cleared before any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivMyIcon = null;
    target.tvMyName = null;
    target.tvMyRank = null;
    target.tvMyContribute = null;
    target.rlBottomMyInfo = null;
    target.tvToSendGift = null;
    // Listeners go last, through the kept views, because the target's own references were nulled
    // above.
    viewTvMyRank.setOnClickListener(null);
    viewTvMyRank = null;
    viewTvToSendGift.setOnClickListener(null);
    viewTvToSendGift = null;
  }
}
