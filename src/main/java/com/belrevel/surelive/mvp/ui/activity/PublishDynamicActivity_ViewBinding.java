/*
 * Connects a PublishDynamicActivity to its layout and later disconnects it. The constructor looks
 * up each view by id inside a source view, casts it to the field's type and stores it on the
 * activity. Ten of those views also get a debouncing click listener that forwards to the
 * activity's single onViewClicked method. Those ten views are also kept in this class's own fields
 * so that unbind can detach their listeners. unbind clears the activity reference first, then
 * nulls all 21 activity fields, then removes the ten listeners; a second call throws.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import com.belrevel.surelive.R;
import butterknife.internal.Utils;
import com.belrevel.surelive.app.chat.chatview.VoiceSendingView;
import com.belrevel.surelive.app.view.EmojiView;

public class PublishDynamicActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private PublishDynamicActivity target;

  /**
   * Kept apart from target.ivBack because unbind nulls the activity fields before it removes
   * listeners, and this reference is still needed then. The nine fields below serve the same
   * purpose.
   */
  private View viewIvBack;

  private View viewBtnPublish;

  private View viewIvEmoticon;

  private View viewIvPicture;

  private View viewIvVoice;

  private View viewIvSoundRecording;

  private View viewIvPlay;

  private View viewIvLibrary;

  private View viewIvCancelVoice;

  private View viewIvVoiceOk;

  @UiThread
  public PublishDynamicActivity_ViewBinding(PublishDynamicActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity hierarchy. The layout must already be set, because the required lookups throw when
    // an id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishDynamicActivity_ViewBinding(final PublishDynamicActivity target, View source) {
    this.target = target;

    View view;
    // The view is found and cast in two steps because the same instance is both assigned to the
    // field and given a listener. The description string names the field and the method so that a
    // failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one's
    // reset has run, so a quick double tap does not call onViewClicked twice. All ten clickable
    // views route to this one method, so the activity must tell them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onViewClicked'");
    target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", Button.class);
    viewBtnPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_emoticon, "field 'ivEmoticon' and method 'onViewClicked'");
    target.ivEmoticon = Utils.castView(view, R.id.iv_emoticon, "field 'ivEmoticon'", ImageView.class);
    viewIvEmoticon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'ivPicture' and method 'onViewClicked'");
    target.ivPicture = Utils.castView(view, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    viewIvPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onViewClicked'");
    target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    viewIvVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one step. No extra reference is kept for
    // them, since unbind only has to null the activity field.
    target.llSelectedType = Utils.findRequiredViewAsType(source, R.id.ll_selected_type, "field 'llSelectedType'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.slSelectedType = Utils.findRequiredViewAsType(source, R.id.sl_selected_type, "field 'slSelectedType'", ScrollView.class);
    target.emoticonPickerView = Utils.findRequiredViewAsType(source, R.id.emoticon_picker_view, "field 'emoticonPickerView'", EmojiView.class);
    // Placing this lookup after the plain lookups above changes nothing, because each lookup is
    // independent. A missing id fails at whichever lookup reaches it first.
    view = Utils.findRequiredView(source, R.id.iv_sound_recording, "field 'ivSoundRecording' and method 'onViewClicked'");
    target.ivSoundRecording = Utils.castView(view, R.id.iv_sound_recording, "field 'ivSoundRecording'", ImageView.class);
    viewIvSoundRecording = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    viewIvPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMusic = Utils.findRequiredViewAsType(source, R.id.iv_music, "field 'ivMusic'", ImageView.class);
    target.voiceSeekBar = Utils.findRequiredViewAsType(source, R.id.voice_seek_bar, "field 'voiceSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_library, "field 'ivLibrary' and method 'onViewClicked'");
    target.ivLibrary = Utils.castView(view, R.id.iv_library, "field 'ivLibrary'", ImageView.class);
    viewIvLibrary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMusicName = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tvMusicName'", TextView.class);
    target.llVoiceDynamic = Utils.findRequiredViewAsType(source, R.id.ll_voice_dynamic, "field 'llVoiceDynamic'", LinearLayout.class);
    target.voiceSending = Utils.findRequiredViewAsType(source, R.id.voice_sending, "field 'voiceSending'", VoiceSendingView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel_voice, "field 'ivCancelVoice' and method 'onViewClicked'");
    target.ivCancelVoice = Utils.castView(view, R.id.iv_cancel_voice, "field 'ivCancelVoice'", ImageView.class);
    viewIvCancelVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice_ok, "field 'ivVoiceOk' and method 'onViewClicked'");
    target.ivVoiceOk = Utils.castView(view, R.id.iv_voice_ok, "field 'ivVoiceOk'", ImageView.class);
    viewIvVoiceOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last two fields are plain lookups. The constructor therefore ends with all 21 activity
    // fields set, or it has thrown part way through.
    target.tvRecordHint = Utils.findRequiredViewAsType(source, R.id.tv_record_hint, "field 'tvRecordHint'", TextView.class);
    target.tvVoiceLength = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tvVoiceLength'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishDynamicActivity target = this.target;
    // Copying target into a local and checking it first makes unbind run at most once. A second
    // call fails instead of dereferencing the cleared fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind is rejected even if an exception occurs
    // later in this method.
    this.target = null;

    // Nulling the fields stops the activity from reaching views that belong to a torn-down layout.
    // Code in the activity that runs after this point sees null and must check for it.
    target.ivBack = null;
    target.btnPublish = null;
    target.ivEmoticon = null;
    target.ivPicture = null;
    target.ivVoice = null;
    target.llSelectedType = null;
    target.recyclerView = null;
    target.slSelectedType = null;
    target.emoticonPickerView = null;
    target.ivSoundRecording = null;
    target.ivPlay = null;
    target.ivMusic = null;
    target.voiceSeekBar = null;
    target.ivLibrary = null;
    target.tvMusicName = null;
    target.llVoiceDynamic = null;
    target.voiceSending = null;
    target.ivCancelVoice = null;
    target.ivVoiceOk = null;
    target.tvRecordHint = null;
    target.tvVoiceLength = null;

    // Removing each listener drops the anonymous listener, which captures target, from the view.
    // The field is then nulled so this object holds no views either.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnPublish.setOnClickListener(null);
    viewBtnPublish = null;
    viewIvEmoticon.setOnClickListener(null);
    viewIvEmoticon = null;
    viewIvPicture.setOnClickListener(null);
    viewIvPicture = null;
    viewIvVoice.setOnClickListener(null);
    viewIvVoice = null;
    viewIvSoundRecording.setOnClickListener(null);
    viewIvSoundRecording = null;
    viewIvPlay.setOnClickListener(null);
    viewIvPlay = null;
    viewIvLibrary.setOnClickListener(null);
    viewIvLibrary = null;
    viewIvCancelVoice.setOnClickListener(null);
    viewIvCancelVoice = null;
    viewIvVoiceOk.setOnClickListener(null);
    viewIvVoiceOk = null;
  }
}
