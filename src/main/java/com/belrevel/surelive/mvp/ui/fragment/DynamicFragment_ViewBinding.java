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

import com.belrevel.common.loading.LoadingFrameLayout;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ViewClickListener;
import com.belrevel.surelive.ViewFinder;

/**
 * Wires DynamicFragment's views and the iv_dynamic click handler. unbind undoes all of it in one
 * call.
 */
public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  /**
   * The clicked view is kept so unbind can detach its listener later.
   */
  private View viewIvDynamic;

  @UiThread
  public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingFrameLayout = ViewFinder.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingFrameLayout'", LoadingFrameLayout.class);
    target.ivVoiceUserIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_voice_user_icon, "field 'ivVoiceUserIcon'", ImageView.class);
    target.tvVoiceName = ViewFinder.findRequiredViewAsType(source, R.id.tv_voice_name, "field 'tvVoiceName'", TextView.class);
    target.voiceProgressBar = ViewFinder.findRequiredViewAsType(source, R.id.voice_progress_bar, "field 'voiceProgressBar'", ProgressBar.class);
    target.tvVoiceCurrentProgress = ViewFinder.findRequiredViewAsType(source, R.id.tv_voice_current_progress, "field 'tvVoiceCurrentProgress'", TextView.class);
    target.tvVoiceTotalProgress = ViewFinder.findRequiredViewAsType(source, R.id.tv_voice_total_progress, "field 'tvVoiceTotalProgress'", TextView.class);
    target.ivVoicePlayControl = ViewFinder.findRequiredViewAsType(source, R.id.iv_voice_play_control, "field 'ivVoicePlayControl'", ImageView.class);
    target.ivVoiceNext = ViewFinder.findRequiredViewAsType(source, R.id.iv_voice_next, "field 'ivVoiceNext'", ImageView.class);
    target.ivVoiceLike = ViewFinder.findRequiredViewAsType(source, R.id.iv_voice_like, "field 'ivVoiceLike'", ImageView.class);
    target.ivDeleteVoiceBar = ViewFinder.findRequiredViewAsType(source, R.id.iv_delete_voice_bar, "field 'ivDeleteVoiceBar'", ImageView.class);
    target.llVoicePlayingBar = ViewFinder.findRequiredViewAsType(source, R.id.ll_voice_playing_bar, "field 'llVoicePlayingBar'", RelativeLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.iv_dynamic, "method 'onDynamic'");
    viewIvDynamic = view;
    // The anonymous listener holds the fragment through target until unbind removes it.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onDynamic();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local first lets the fields be nulled after the binding drops its own
    // reference.
    DynamicFragment target = this.target;
    // A second unbind throws instead of silently clearing an already-cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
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

    // Removing the listener drops the last reference from the view to the fragment.
    viewIvDynamic.setOnClickListener(null);
    viewIvDynamic = null;
  }
}
