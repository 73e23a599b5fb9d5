/*
 * Binds DynamicFragment's view fields by id and wires the dynamic icon's click to its onDynamic
 * method. The constructor assigns each field from the source view. unbind clears those fields and
 * the click listener, so the fragment no longer references the views. An instance can be unbound
 * only once; a second call throws.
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

import com.belrevel.common.loading.LoadingFrameLayout;
import com.belrevel.surelive.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewIvDynamic;

  @UiThread
  public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent from source or the
    // view has another type, so a layout mismatch fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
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
    // The debouncing listener drops a click that arrives while a previous click is still pending,
    // so onDynamic is not run twice for a double tap.
    view = Utils.findRequiredView(source, R.id.iv_dynamic, "method 'onDynamic'");
    viewIvDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDynamic();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFragment target = this.target;
    // target doubles as the bound flag: it is cleared before the fields, so any later unbind call
    // fails here.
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

    // Detaching the listener drops its reference to the fragment.
    viewIvDynamic.setOnClickListener(null);
    viewIvDynamic = null;
  }
}
