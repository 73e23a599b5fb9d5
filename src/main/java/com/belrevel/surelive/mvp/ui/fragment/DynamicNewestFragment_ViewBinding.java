/*
 * Binds DynamicNewestFragment's list, refresh and loading views and the views of its voice playing
 * bar to views found by id in the source view, and sends taps on the iv_dynamic view to the
 * fragment's onDynamic. unbind reverses this: it nulls every bound field, detaches the click
 * listener and refuses to run twice.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrevel.common.loading.LoadingFrameLayout;
import butterknife.internal.DebouncingOnClickListener;
import com.belrevel.surelive.R;
import butterknife.internal.Utils;

public class DynamicNewestFragment_ViewBinding implements Unbinder {
  private DynamicNewestFragment target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View dynamicView;

  @UiThread
  public DynamicNewestFragment_ViewBinding(final DynamicNewestFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadingFrameLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingFrameLayout'", LoadingFrameLayout.class);
    target.ivVoiceUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_voice_user_icon, "field 'ivVoiceUserIcon'", ImageView.class);
    target.tvVoiceName = Utils.findRequiredViewAsType(source, R.id.tv_voice_name, "field 'tvVoiceName'", TextView.class);
    target.voiceProgressBar = Utils.findRequiredViewAsType(source, R.id.voice_progress_bar, "field 'voiceProgressBar'", ProgressBar.class);
    target.tvVoiceCurrentProgress = Utils.findRequiredViewAsType(source, R.id.tv_voice_current_progress, "field 'tvVoiceCurrentProgress'", TextView.class);
    target.tvVoiceTotalProgress = Utils.findRequiredViewAsType(source, R.id.tv_voice_total_progress, "field 'tvVoiceTotalProgress'", TextView.class);
    target.ivVoicePlayControl = Utils.findRequiredViewAsType(source, R.id.iv_voice_play_control, "field 'ivVoicePlayControl'", ImageView.class);
    target.ivVoiceNext = Utils.findRequiredViewAsType(source, R.id.iv_voice_next, "field 'ivVoiceNext'", ImageView.class);
    target.ivVoiceLike = Utils.findRequiredViewAsType(source, R.id.iv_voice_like, "field 'ivVoiceLike'", ImageView.class);
    target.ivDeleteVoiceBar = Utils.findRequiredViewAsType(source, R.id.iv_delete_voice_bar, "field 'ivDeleteVoiceBar'", ImageView.class);
    target.llVoicePlayingBar = Utils.findRequiredViewAsType(source, R.id.ll_voice_playing_bar, "field 'llVoicePlayingBar'", RelativeLayout.class);
    // Looked up without a type because only a click listener is set on it; the description names
    // the method for the error message.
    dynamicView = Utils.findRequiredView(source, R.id.iv_dynamic, "method 'onDynamic'");
    // The debouncing listener drops repeat clicks that arrive too close together and forwards the
    // rest to onDynamic.
    dynamicView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDynamic();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicNewestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.loadingFrameLayout = null;
    target.ivVoiceUserIcon = null;
    target.tvVoiceName = null;
    target.voiceProgressBar = null;
    target.tvVoiceCurrentProgress = null;
    target.tvVoiceTotalProgress = null;
    target.ivVoicePlayControl = null;
    target.ivVoiceNext = null;
    target.ivVoiceLike = null;
    target.ivDeleteVoiceBar = null;
    target.llVoicePlayingBar = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the fragment.
    dynamicView.setOnClickListener(null);
    dynamicView = null;
  }
}
