/*
 * Binds the chat screen's views into ChatFragment's fields and wires three clickable views to its
 * onViewClicked. The constructor looks up every view in source and fails if any is missing, so the
 * layout must contain each id. unbind reverses the field assignments and may run only once, after
 * which the fragment's view fields are all null.
 */
package com.belrevel.surelive.mvp.ui.fragment.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevel.common.widget.chatpicture.ChatPictureView;
import com.belrevel.surelive.app.chat.chatview.VoiceSendingView;
import com.belrevel.surelive.app.view.EmojiView;
import com.belrevel.surelive.app.view.chatgift.ChatGiftView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrevel.surelive.R;

/**
 * Binds ChatFragment's views and routes the clicks it names to onViewClicked.
 */
public class ChatFragment_ViewBinding implements Unbinder {
  /**
   * The views whose clicks go to onViewClicked; each listener passes the clicked view, so the one
   * handler receives all three.
   */
  private static final int[] CLICK_IDS = {R.id.fl_live_view_close, R.id.tv_live_view_live, R.id.buttonSendMessage};

  /**
   * The fragment being bound; null once unbind has run, which marks the bindings as cleared.
   */
  private ChatFragment target;

  @UiThread
  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;
    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.MoreFunctionRecyclerView = Utils.findRequiredViewAsType(source, R.id.MoreFunctionRecyclerView, "field 'MoreFunctionRecyclerView'", RecyclerView.class);
    target.messageActivityListViewContainer = Utils.findRequiredViewAsType(source, R.id.message_activity_list_view_container, "field 'messageActivityListViewContainer'", FrameLayout.class);
    target.messageListView = Utils.findRequiredViewAsType(source, R.id.messageListView, "field 'messageListView'", RecyclerView.class);
    target.emoticonPickerView = Utils.findRequiredViewAsType(source, R.id.emoticon_picker_view, "field 'emoticonPickerView'", EmojiView.class);
    target.picturePickerView = Utils.findRequiredViewAsType(source, R.id.picture_picker_view, "field 'picturePickerView'", ChatPictureView.class);
    target.flBottomLayout = Utils.findRequiredViewAsType(source, R.id.fl_bottom_layout, "field 'flBottomLayout'", FrameLayout.class);
    target.giftPickerView = Utils.findRequiredViewAsType(source, R.id.gift_picker_view, "field 'giftPickerView'", ChatGiftView.class);
    target.flAddLiveView = Utils.findRequiredViewAsType(source, R.id.fl_live_view, "field 'flAddLiveView'", FrameLayout.class);
    target.flAddLiveViewClose = Utils.findRequiredViewAsType(source, R.id.fl_live_view_close, "field 'flAddLiveViewClose'", FrameLayout.class);
    target.tvAddLiveViewLive = Utils.findRequiredViewAsType(source, R.id.tv_live_view_live, "field 'tvAddLiveViewLive'", TextView.class);
    target.tvAddBlackList = Utils.findRequiredViewAsType(source, R.id.tv_add_black_list, "field 'tvAddBlackList'", TextView.class);
    target.messageActivityBottomLayout = Utils.findRequiredViewAsType(source, R.id.messageActivityBottomLayout, "field 'messageActivityBottomLayout'", LinearLayout.class);
    target.messageInputBar = Utils.findRequiredViewAsType(source, R.id.textMessageLayout, "field 'messageInputBar'", LinearLayout.class);
    target.messageEditText = Utils.findRequiredViewAsType(source, R.id.editTextMessage, "field 'messageEditText'", EditText.class);
    target.sendMessageButtonInInputBar = Utils.findRequiredViewAsType(source, R.id.buttonSendMessage, "field 'sendMessageButtonInInputBar'", TextView.class);
    // Looked up without a class check, as a plain View.
    target.voiceRecordView = Utils.findRequiredView(source, R.id.voice_record_view, "field 'voiceRecordView'");
    target.teamNotifyBarPanel = Utils.findRequiredViewAsType(source, R.id.team_notify_bar_panel, "field 'teamNotifyBarPanel'", FrameLayout.class);
    target.voiceSending = Utils.findRequiredViewAsType(source, R.id.voice_sending, "field 'voiceSending'", VoiceSendingView.class);
    target.tvMessageBottomOption = Utils.findRequiredViewAsType(source, R.id.tv_message_bottom_option, "field 'tvMessageBottomOption'", TextView.class);
    for (int id : CLICK_IDS) {
      // Butter Knife's debouncing listener drops a click that arrives while an earlier click from
      // any such listener is still pending, so a quick double tap calls onViewClicked once.
      Utils.findRequiredView(source, id, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call reaches the check above.
    this.target = null;

    // Every field set in the constructor is nulled here; a field added there must also be cleared
    // here.
    target.MoreFunctionRecyclerView = null;
    target.messageActivityListViewContainer = null;
    target.messageListView = null;
    target.emoticonPickerView = null;
    target.picturePickerView = null;
    target.flBottomLayout = null;
    target.giftPickerView = null;
    target.flAddLiveView = null;
    target.flAddLiveViewClose = null;
    target.tvAddLiveViewLive = null;
    target.tvAddBlackList = null;
    target.messageActivityBottomLayout = null;
    target.messageInputBar = null;
    target.messageEditText = null;
    target.sendMessageButtonInInputBar = null;
    target.voiceRecordView = null;
    target.teamNotifyBarPanel = null;
    target.voiceSending = null;
    target.tvMessageBottomOption = null;
  }
}
