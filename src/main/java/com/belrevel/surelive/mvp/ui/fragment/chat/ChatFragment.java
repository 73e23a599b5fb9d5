/*
 * Drives a one-to-one chat screen. It reads a conversation id, conversation type and an integer
 * flag from its arguments, then builds the message list and the bottom grid of extra functions.
 * Text, image, voice, gift, true-words and room-invite messages are all sent through
 * ChatPresenter.sendMessage, each with a prefix, a special flag, a stranger flag and a counter
 * key. The presenter answers through the ChatContract.ChatView callbacks, which feed history,
 * incoming messages, send status, wallet data and room info back into the adapter and views. The
 * emoji, picture and gift panels exclude each other: showing one hides the other two and the
 * keyboard. Many send paths first run the visitor phone-binding check, whose threshold
 * visitorLimit stays 0 until loadVisitorConfig succeeds.
 */
package com.belrevel.surelive.mvp.ui.fragment.chat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.belrevel.common.base.BaseFragment;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.common.pictureselector.PictureSelector;
import com.belrevel.common.pictureselector.config.PictureMimeType;
import com.belrevel.common.pictureselector.config.PictureSelectionConfig;
import com.belrevel.common.pictureselector.entity.LocalMedia;
import com.belrevel.common.pictureselector.permissions.RxPermissions;
import com.belrevel.common.widget.chatpicture.ChatPictureView;
import com.belrevel.surelive.R;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.GoodsProto;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.app.CustomManager;
import com.belrevel.surelive.app.chat.MessageAdapter;
import com.belrevel.surelive.app.chat.chatview.VoiceSendingView;
import com.belrevel.surelive.app.chat.emoji.IEmoticonSelectedListener;
import com.belrevel.surelive.app.chat.emoji.MoonUtil;
import com.belrevel.surelive.app.chat.model.ChatBottomFunction;
import com.belrevel.surelive.app.chat.model.CustomMessage;
import com.belrevel.surelive.app.chat.model.ImageMessage;
import com.belrevel.surelive.app.chat.model.Message;
import com.belrevel.surelive.app.chat.model.MessageFactory;
import com.belrevel.surelive.app.chat.model.TextMessage;
import com.belrevel.surelive.app.chat.model.VoiceMessage;
import com.belrevel.surelive.app.view.EmojiView;
import com.belrevel.surelive.app.view.chatgift.ChatGiftView;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.ActionGuard;
import com.belrevel.surelive.JsonUtils;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.AlertDialogBuilder;
import com.belrevel.surelive.SensitiveWordPattern;
import com.belrevel.surelive.RecyclerViewUtils;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.Analytics;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.ContentControlManager;
import com.belrevel.surelive.VoiceRecorder;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.TimeUtil;
import com.belrevel.surelive.InputDialog;
import com.belrevel.surelive.ActionPopup;
import com.belrevel.surelive.ChatContract;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.OpenRoomDao;
import com.belrevel.surelive.FriendUserDbManager;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.AppConstants3;
import com.belrevel.surelive.RtcAudioEngine;
import com.belrevel.surelive.RoomEnterHelper;
import com.belrevel.surelive.OpenRoomDialog;
import com.belrevel.surelive.mvp.model.entity.DataMsg;
import com.belrevel.surelive.mvp.model.entity.FriendUserInfo;
import com.belrevel.surelive.mvp.model.entity.H5Entity;
import com.belrevel.surelive.mvp.model.entity.OpenRoomEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.TrueWrods;
import com.belrevel.surelive.mvp.model.entity.staticentity.VisitorModelConfig;
import com.belrevel.surelive.mvp.presenter.ChatPresenter;
import com.belrevel.surelive.mvp.ui.activity.BindPhoneActivity;
import com.belrevel.surelive.mvp.ui.activity.UserInfoActivity;
import com.belrevel.surelive.mvp.ui.activity.chat.ChatActivity;
import com.belrevel.surelive.mvp.ui.activity.liveroom.AbstractRoomActivity;
import com.belrevel.surelive.mvp.ui.adapter.ChatBottomFunctionAdapter;
import com.belrevel.surelive.mvp.ui.fragment.MessageFriendFragment;
import com.belrevel.surelive.mvp.ui.web.WebViewActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天界面
 */
public class ChatFragment extends BaseFragment implements
        BaseQuickAdapter.UpFetchListener,
        ChatPictureView.PictureActionListener,
        MessageAdapter.ResendListener,
        MessageAdapter.ImageClickListener, IEmoticonSelectedListener,
        ChatGiftView.OnGiftActionListener, ChatContract.ChatView, ChatBottomFunctionAdapter.ChatBottomFunctionListener {

    /**
     * Grid of extra chat functions, filled by setupMoreFunctions. For the "SYS10002" conversation
     * it gets no adapter, because the whole bottom area is swapped for tvMessageBottomOption.
     */
    @BindView(R.id.MoreFunctionRecyclerView)
    RecyclerView MoreFunctionRecyclerView;
    /**
     * A touch-down here closes every picker panel and the soft keyboard. See the listener set in
     * initViews.
     */
    @BindView(R.id.message_activity_list_view_container)
    FrameLayout messageActivityListViewContainer;
    @BindView(R.id.messageListView)
    RecyclerView messageListView;//消息列表
    @BindView(R.id.emoticon_picker_view)
    EmojiView emoticonPickerView;//表情选择器
    /**
     * Picture panel. Its listener is attached only in showPicturePicker and cleared in
     * hidePicturePicker, so it gets no callbacks while hidden.
     */
    @BindView(R.id.picture_picker_view)
    ChatPictureView picturePickerView;
    //底部功能区
    @BindView(R.id.fl_bottom_layout)
    FrameLayout flBottomLayout;
    /**
     * Like the picture panel, its item listener is set only while shown. An UPDATE_GIFT_LIST event
     * reloads its list when the view is bound.
     */
    @BindView(R.id.gift_picker_view)
    ChatGiftView giftPickerView;//礼物
    //关注 view
    @BindView(R.id.fl_live_view)
    FrameLayout flAddLiveView;
    /**
     * Tapping this hides the follow bar fl_live_view for the rest of the screen's life, unless
     * updateFunctionVisibility shows it again.
     */
    @BindView(R.id.fl_live_view_close)
    FrameLayout flAddLiveViewClose;
    @BindView(R.id.tv_live_view_live)
    TextView tvAddLiveViewLive;
    //加入黑名单
    @BindView(R.id.tv_add_black_list)
    TextView tvAddBlackList;
    /**
     * Container of the input row and the function grid.
     */
    @BindView(R.id.messageActivityBottomLayout)
    LinearLayout messageActivityBottomLayout;
    // 输入区域
    @BindView(R.id.textMessageLayout)
    LinearLayout messageInputBar;
    /**
     * Its TextWatcher turns the send button on and off, converts emoticon codes, and caps the text
     * at 5000 bytes.
     */
    @BindView(R.id.editTextMessage)
    EditText messageEditText;
    @BindView(R.id.buttonSendMessage)
    TextView sendMessageButtonInInputBar;
    //录音
    @BindView(R.id.voice_record_view)
    View voiceRecordView;//按下录音

    /**
     * hidePanelsAndReturn counts this as an open emoji panel only when it is non-null and VISIBLE.
     */
    protected View emoticonContainer;
    @BindView(R.id.team_notify_bar_panel)
    FrameLayout teamNotifyBarPanel;

    /**
     * Delegates to the protected newPresenter. Every (ChatPresenter) cast in this class relies on
     * the result being a ChatPresenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Holds the displayed Message rows with the newest last. It is created in initViews, so the
     * view callbacks that use it expect initViews to have run.
     */
    private MessageAdapter adapter;
    @BindView(R.id.voice_sending)
    VoiceSendingView voiceSending;//录音界面
    @BindView(R.id.tv_message_bottom_option)
    TextView tvMessageBottomOption;

    /**
     * Shared dialog for the visitor phone-binding prompt. It is reused by showVisitorBindDialog
     * and dismissed in onResume once a phone number exists.
     */
    private AlertDialogBuilder.Builder dialogBuilder;

    /**
     * The gift most recently picked in the gift panel, which onGiveClick sends.
     */
    private GiftListEntity giftList;
    /**
     * Created in initViews. sendTrueWords recreates it if it is null.
     */
    private ConfigRepository configRepository;
    /**
     * These labels are both the text handed to ChatBottomFunction and the case labels in
     * onFunctionClick. Renaming one changes which branch the click reaches.
     */
    private static final String FUNC_ALBUM = "相册";
    private static final String FUNC_TRUE_WORDS = "真心话";
    private static final String FUNC_VOICE = "语音";
    private static final String FUNC_EMOJI = "表情包";
    private static final String FUNC_GIFT = "礼物";
    private static final String FUNC_APPLY_ROOM = "申请开启房间";
    /**
     * Bundle key for flagType. The other two keys are the literals "identify" and "type", which
     * initViews reads back.
     */
    private static final String FLAG_TYPE = "FLAG_TYPE";

    /**
     * Arguments must be written under exactly the keys initViews reads. A different key leaves
     * that field at its default value.
     */
    public static ChatFragment newInstance(int flagType, String conversationId, TIMConversationType type) {
        ChatFragment fragment = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(FLAG_TYPE, flagType);
        bundle.putString("identify", conversationId);
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private TIMConversationType conversationType;//会话类型
    private String conversationId;                 //会话id
    /**
     * Stays true while the finger is on the voice button. The recorder's onFinished checks it to
     * decide whether to finish the recording itself.
     */
    private boolean voicePressed = false;         //录音状态
    private boolean sendEnabled = false;            //发送按钮是否可用

    /**
     * One recorder instance serves every recording. startVoiceRecording replaces its listener on
     * each press.
     */
    private VoiceRecorder voiceRecorder = new VoiceRecorder();
    /**
     * Set when the recorder finished on its own while the button was still held. The next
     * ACTION_UP then skips finishVoiceRecording, so the clip is not sent twice.
     */
    private boolean voiceCancelled = false;

    /**
     * Only 0 and 1 are checked. With 0 the chat opens in initViews and the hello message is
     * prefilled. With 1 user info is loaded first, the chat opens in showUserInfo, and the follow
     * bar may show.
     */
    private int flagType = 0;

    /**
     * Filled lazily by resolveFriendInfo and replaced by showUserInfo. It is cached, so a later
     * change in the friend database is not read again.
     */
    private FriendUserInfo friendUserInfo;// 资料

    /**
     * Stays -1 until updateBlackStatus runs. The values 7 and 8 make isSpecialUser true, 6 and 8
     * show the blacklist label, and 0 leaves the views unchanged.
     */
    private int friendStatus = -1;
    /**
     * Room info last received in onRoomInfo.
     */
    private RoomProto.RoomInfo roomInfo;

    /**
     * Stays 0 until loadVisitorConfig succeeds. With 0, the count test in needVisitorBind holds
     * for any count of zero or more, so only the visitor-mode and missing-phone conditions matter.
     */
    private int visitorLimit = 0;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViews(View view) {
        // Arguments must be read before setupMoreFunctions, which branches on conversationId, and
        // before the presenter calls below.
        if (getArguments() != null) {
            flagType = getArguments().getInt(FLAG_TYPE);
            conversationType = (TIMConversationType) getArguments().getSerializable("type");
            conversationId = getArguments().getString("identify");
        }
        // With flag 1, only the user info is requested here. showUserInfo calls initChat after the
        // info arrives, so the conversation opens with the friend known.
        if (1 == flagType) {
            ((ChatPresenter) presenter).loadUserInfo(conversationId);
        }
        configRepository = new ConfigRepository();
        setupMoreFunctions();

        // Stacking from the end makes the list fill from the bottom, so a short chat sits just
        // above the input area.
        CustomManager manager = new CustomManager(getActivity());
        manager.setStackFromEnd(true);
        messageListView.setLayoutManager(manager);
        RecyclerViewUtils.scrollTo(messageListView, 0);
        adapter = new MessageAdapter(getActivity(), new ArrayList<Message>());
        // Up-fetch callbacks go to onUpFetch, starting when the list nears position 3.
        adapter.setUpFetchEnable(true);
        adapter.setStartUpFetchPosition(3);
        adapter.setUpFetchListener(this);
        adapter.setResendListener(this);
        adapter.setImageClickListener(this);
        // At this point resolveFriendInfo may return a placeholder whose id and name are both the
        // conversation id. updateUserInfo or showUserInfo later give the adapter real data.
        adapter.setUserInfo(resolveFriendInfo());
        messageListView.setAdapter(adapter);
        RecyclerViewUtils.scrollTo(messageListView, 0);

        // 点击消息输入栏
        messageEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On touch-down, two content-control configs can block typing. Config "10" blocks
                // only users who are not whitelisted, while config "2" blocks everyone. Returning
                // true consumes the touch so the field does not take focus. Otherwise the input
                // bar opens and false lets the EditText handle the touch as usual.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (ContentControlManager.getInstance().isConfigEnabled("10") && !UserSession.isWhitelisted()) {
                        ToastUtil.show(AppUtils.getRestrictedTip());
                        return true;
                    }
                    if (ContentControlManager.getInstance().isConfigEnabled("2")) {
                        ToastUtil.show(AppUtils.getRestrictedTip());
                        return true;
                    }
                    showInputBar(true);
                }
                return false;
            }
        });

        messageEditText.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private int changeCount;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Start and count are kept so that afterTextChanged can limit emoticon replacement
                // to the range just changed.
                selectionStart = start;
                changeCount = count;
                // The send button is touched only when the empty or non-empty state flips, not on
                // every keystroke.
                if (messageEditText.getText().toString().length() > 0) {
                    if (!sendEnabled) {
                        sendEnabled = true;
                        sendMessageButtonInInputBar.setEnabled(sendEnabled);
                    }
                } else {
                    if (sendEnabled) {
                        sendEnabled = false;
                        sendMessageButtonInInputBar.setEnabled(sendEnabled);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emoticon codes in the changed range are turned into images first. The byte cap
                // is then enforced by deleting characters just before the caret, one at a time,
                // until the text is at most 5000 bytes or the caret reaches 0.
                MoonUtil.replaceEmoticons(getActivity(), editable, selectionStart, changeCount);
                int editEnd = messageEditText.getSelectionEnd();
                // The watcher is detached during trimming so that each delete does not re-enter
                // this method. It is attached again afterwards.
                messageEditText.removeTextChangedListener(this);
                // Example: a paste that leaves 5006 bytes with the caret at the end deletes
                // characters leftwards until the byte length is 5000 or less. A multi-byte
                // character drops several bytes in one step. At caret 0 the loop stops even if the
                // text is still over the cap.
                while (StringUtils.getByteLength(editable.toString()) > 5000 && editEnd > 0) {
                    editable.delete(editEnd - 1, editEnd);
                    editEnd--;
                }
                // Puts the caret where trimming stopped. With no trimming, that is the original
                // selection end.
                messageEditText.setSelection(editEnd);
                messageEditText.addTextChangedListener(this);

                onEditorChanged();
            }

        });

        // Returning false after closing the panels still lets the touch reach the views below.
        messageActivityListViewContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    hidePanels(true);
                }
                return false;
            }
        });

        // The list gets the same close-on-touch behaviour as its container, and false keeps
        // scrolling and item clicks working.
        messageListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    hidePanels(true);
                }
                return false;
            }
        });

        // Flag 0 opens the conversation right away. Flag 1 defers this to showUserInfo.
        if (flagType == 0) {
            ((ChatPresenter) presenter).initChat(conversationId, conversationType, flagType);
        }
        //消息预填
        if (0 == flagType) {
            // In flag 0 the host must be a ChatActivity for this cast. A non-empty greeting is
            // prefilled, and setting it fires the TextWatcher, which enables the send button.
            String helloMessage = ((ChatActivity) getActivity()).getHelloMessage();
            if (StringUtils.isNotEmpty(helloMessage)) {
                messageEditText.setText(helloMessage);
            }
        }
        // 长按消息弹出复制/删除菜单
        adapter.setItemLongClickListener(new MessageAdapter.ItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                // Raises MessageAdapter's static menuShowing flag before the popup is shown.
                MessageAdapter.menuShowing = true;
                List<String> items = new ArrayList<>();
                items.add("复制");
                items.add("删除");

                ActionPopup popup = new ActionPopup(getHostContext());
                int[] location = new int[2];
                view.getLocationInWindow(location);
                // The popup is anchored 150 px to the right of the pressed row's window position.
                // In the callback, itemPos is the adapter position and pos is the menu index: 0
                // copies, 1 deletes.
                popup.show(view, position,
                        location[0] + 150, location[1], items,
                        new ActionPopup.ActionPopupListener() {
                            @Override
                            public void onItemClick(View v, int itemPos, int pos) {
                                // Both actions check that the row still exists, because the list
                                // may have changed while the popup was open.
                                if (pos == 0) {
                                    Message message = adapter.getItem(itemPos);
                                    if (message != null) {
                                        AppUtils.copyToClipboard(getActivity(), message.getText(getActivity()));
                                        ToastUtil.show("复制成功！");
                                    }
                                } else if (pos == 1) {
                                    Message message = adapter.getItem(itemPos);
                                    if (message != null) {
                                        // The SDK message is removed through TIMMessageExt before
                                        // the row leaves the adapter, so the two stay in step.
                                        TIMMessageExt ext = new TIMMessageExt(message.getMessage());
                                        ext.remove();
                                        adapter.remove(itemPos);
                                    }
                                }
                                popup.dismiss();
                            }

                            @Override
                            public boolean onItemLongClick(View parentView, View view, int itemPos) {
                                return true;
                            }
                        });
            }
        });
        // Built once here. showVisitorBindDialog rebuilds it if it is null.
        dialogBuilder = new AlertDialogBuilder.Builder(getActivity(), false);
    }

    /**
     * The null check lets callers invoke this before a presenter exists.
     */
    public void markAllRead() {
        if (presenter != null) {
            ((ChatPresenter) presenter).markAllRead();
        }
    }

    @Override
    public void onEventMessage(EventMessage message) throws Exception {
        // Only events addressed to this fragment class are handled. Unknown keys are ignored.
        if (getClass() == message.getTarget()) {
            if ("APPEND_MESSAGE".equals(message.getKey())) {
                onNewMessage((TIMMessage) message.getData());
            } else if ("SEND_ERROR".equals(message.getKey())) {
                // Send errors go through onSendFailed with result 0 and an empty prefix, which
                // just records the message's current status in the adapter.
                onSendFailed(0, "", (TIMMessage) message.getData());
            } else if ("SEND_SUCCESS".equals(message.getKey())) {
                onSendSuccess((TIMMessage) message.getData());
            } else if ("UPDATE_GIFT_LIST".equals(message.getKey())) {
                // The gift list is reloaded only when the gift view is bound.
                if (giftPickerView != null) {
                    giftPickerView.getGiftList();
                }
            }
        }
    }

    private void setupMoreFunctions() {
        // The "SYS10002" conversation gets a single bottom option that opens a web page. The early
        // return means no function grid is built for it.
        if ("SYS10002".equals(conversationId)) {
            flBottomLayout.setVisibility(View.GONE);
            tvMessageBottomOption.setVisibility(View.VISIBLE);
            tvMessageBottomOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentActivity activity = getActivity();
                    // The click can arrive after the fragment has left its activity. In that case
                    // nothing is opened.
                    if (activity == null) {
                        return;
                    }
                    String url = ImageUrls.greenHtmlUrl();
                    WebViewActivity.start(activity, new H5Entity(url));
                }
            });
            return;
        }
        // The default set has five entries: album, true words, voice, emoji and gift, in that
        // order.
        List<ChatBottomFunction> functions = new ArrayList<>();
        functions.add(new ChatBottomFunction(FUNC_ALBUM, R.mipmap.chat_message_input_album_normal, R.mipmap.chat_message_input_album_press));
        functions.add(new ChatBottomFunction(FUNC_TRUE_WORDS, R.mipmap.chat_message_input_true_words_normal, R.mipmap.chat_message_input_true_words_press));
        functions.add(new ChatBottomFunction(FUNC_VOICE, R.mipmap.chat_message_input_voice_normal, R.mipmap.chat_message_input_voice_press));
        functions.add(new ChatBottomFunction(FUNC_EMOJI, R.mipmap.chat_message_input_emoji_normal, R.mipmap.chat_message_input_emoji_press));
        functions.add(new ChatBottomFunction(FUNC_GIFT, R.mipmap.chat_message_input_gift_normal, R.mipmap.chat_message_input_gift_press));

        // The "10003" conversation replaces the defaults with exactly emoji then album.
        if ("10003".equals(conversationId)) {
            functions.clear();
            functions.add(new ChatBottomFunction(FUNC_EMOJI, R.mipmap.chat_message_input_emoji_normal, R.mipmap.chat_message_input_emoji_press));
            functions.add(new ChatBottomFunction(FUNC_ALBUM, R.mipmap.chat_message_input_album_normal, R.mipmap.chat_message_input_album_press));
        }
        // The grid has 4 columns. The room-apply entry handled in onFunctionClick is not added to
        // this list.
        MoreFunctionRecyclerView.setLayoutManager(new GridLayoutManager(getHostContext(), 4));
        ChatBottomFunctionAdapter chatBottomFunctionAdapter = new ChatBottomFunctionAdapter(functions, voiceRecordView);
        chatBottomFunctionAdapter.setListener(this);
        MoreFunctionRecyclerView.setAdapter(chatBottomFunctionAdapter);
    }

    /**
     * Clearing the listener as well as hiding the panel keeps the picture panel silent while it is
     * closed.
     */
    private void hidePicturePicker() {
        if (picturePickerView != null) {
            picturePickerView.setVisibility(View.GONE);
            picturePickerView.setOnPictureListener(null);
        }
    }

    private void togglePicturePicker() {
        // A null view counts as hidden and takes the show branch.
        if (picturePickerView == null || picturePickerView.getVisibility() == View.GONE) {
            showPicturePicker();
        } else {
            hidePicturePicker();
        }
    }

    /**
     * Each show first hides the keyboard and the other two panels, keeping the panels mutually
     * exclusive. start() runs before the listener is attached.
     */
    private void showPicturePicker() {
        hideSoftInput(messageEditText);
        hideEmoticonPicker();
        hideGiftPicker();
        picturePickerView.setVisibility(View.VISIBLE);
        picturePickerView.start(getActivity());
        picturePickerView.setOnPictureListener(this);
    }

    @Override
    public void onAlbumClick(List<LocalMedia> medias) {//相册
        // Opens the gallery with the current selection pre-ticked, at most 9 images, camera
        // allowed and no cropping. The picked list returns to onActivityResult under request code
        // 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(false)
                .selectionMedia(medias)
                .forResult(188);
    }

    @Override
    public void onTakePhotoClick(List<LocalMedia> medias) { //拍照
        // Same options as onAlbumClick but opens the camera. The result also arrives under request
        // code 188.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .maxSelectNum(9)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(false)
                .selectionMedia(medias)
                .forResult(188);
    }

    @Override
    public void onStartActivity(Class c1, Bundle bundle, int requestCode) {
        // Starting the activity from the fragment sends the result back to this fragment's
        // onActivityResult rather than only to the host activity.
        Intent intent = new Intent();
        intent.setClass(getHostContext(), c1);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onConfirmClick(List<LocalMedia> medias) {//相册确定发送
        // The selection is sent, then cleared, and all panels close, so the panel opens empty next
        // time.
        sendImages(medias);
        picturePickerView.clearSelection();
        hidePanels(true);
    }

    private void sendTrueWords() {
        try {
            // Limit for non-friends: the true-words count for this friend is at least 3 and the
            // chat count is not -1. Example: a stranger with 3 true-words sends and a chat count
            // of 5 is blocked, while a chat count of -1 lets the send through. isFriend()
            // short-circuits, so friends skip both lookups.
            if (!isFriend()
                    && UserSession.getInt(AppConstants3.KEY_TRUE_WORDS_COUNT, resolveFriendInfo().getUserId()) >= 3
                    && UserSession.getInt(AppConstants3.KEY_CHAT_COUNT, resolveFriendInfo().getUserId()) != -1) {
                ToastUtil.show(getString(R.string.limit_true_word_text));
                return;
            }

            // 游客模式同时满足，未绑定手机号。消息数达到系统要求时候弹框提示绑定
            if (!ActionGuard.isAllowed(getActivity()) && needVisitorBind()) {
                showVisitorBindDialog();
                return;
            }

            // The first true-words message to each friend uses a built-in question from string
            // resources with id "-1", and the per-friend first flag is then cleared. Later sends
            // fetch a question from the server.
            if (UserSession.isFirstTrueWords(resolveFriendInfo().getUserId())) {
                TrueWrods trueWrods = new TrueWrods();
                trueWrods.setId("-1");
                trueWrods.setQuestion(getString(R.string.true_words_question));
                trueWrods.setOption(getString(R.string.tue_words_option));
                Analytics.track("0006", "0006-0005", null);
                CustomMessage message = new CustomMessage(CustomMessage.getTrueWordsMsg(trueWrods));
                ((ChatPresenter) presenter).sendMessage(message, isSpecialUser(), "10#", isStrangerChat(), AppConstants3.KEY_TRUE_WORDS_COUNT);
                UserSession.setFirstTrueWords(resolveFriendInfo().getUserId(), false);
                return;
            }

            // Re-created if null so the fetch below always has a repository.
            if (null == configRepository) {
                configRepository = new ConfigRepository();
            }
            // The fetched question is handled on the main thread, and a null result sends nothing.
            // Exceptions raised while setting this up are caught by the surrounding try and
            // printed.
            configRepository.fetchTrueWords().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<TrueWrods>() {

                        @Override
                        public void onSuccess(TrueWrods trueWrods) {
                            // A null body ends the callback without tracking or sending.
                            if (trueWrods == null) return;
                            Analytics.track("0006", "0006-0005", null);
                            CustomMessage message = new CustomMessage(CustomMessage.getTrueWordsMsg(trueWrods));
                            ((ChatPresenter) presenter).sendMessage(message, isSpecialUser(), "10#", isStrangerChat(), AppConstants3.KEY_TRUE_WORDS_COUNT);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTrueWordsAnswer(String option, String text) {
        // 游客模式同时满足，未绑定手机号。消息数达到系统要求时候弹框提示绑定
        if (!ActionGuard.isAllowed(getActivity()) && needVisitorBind()) {
            showVisitorBindDialog();
            return;
        }
        Analytics.track("0006", "0006-0006", null);
        // An answer is counted under the interaction counter, not the true-words counter.
        CustomMessage message = new CustomMessage(CustomMessage.getTrueWordsAnswerMsg(option));
        ((ChatPresenter) presenter).sendMessage(message, isSpecialUser(), "10#", isStrangerChat(), AppConstants3.KEY_INTERACTION_COUNT);
    }

    @Override
    public void onFunctionClick(String function) {
        //相册发送图片,判断权限的状态
        switch (function) {
            // Album and true words both check the same two content-control configs as the input
            // field before doing anything.
            case FUNC_ALBUM:
                if (!AppUtils.hasPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    String tip = AppUtils.getRestrictedTip();
                    if (ContentControlManager.getInstance().isConfigEnabled("10") && !UserSession.isWhitelisted()) {
                        ToastUtil.show(tip);
                        return;
                    }
                    if (ContentControlManager.getInstance().isConfigEnabled("2")) {
                        ToastUtil.show(tip);
                        return;
                    }
                    // 相册
                    PictureSelector.create(getActivity())
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(9)
                            .previewImage(true)
                            .isCamera(true)
                            .enableCrop(false);
                    getActivity().setTheme(PictureSelectionConfig.getInstance().themeStyleId);
                    togglePicturePicker();


                } else {
                    requestStoragePermission();
                }
                break;
            // The emoji and gift entries just toggle their panels. Opening the gift panel also
            // asks the presenter for live info.
            case FUNC_EMOJI:
                toggleEmoticonPicker();
                break;
            case FUNC_GIFT:

                // See toggleGiftPicker: the presenter is asked for live info only when the panel
                // goes from hidden to shown.
                toggleGiftPicker();
                break;
            case FUNC_TRUE_WORDS:
                String tip = AppUtils.getRestrictedTip();
                if (ContentControlManager.getInstance().isConfigEnabled("10") && !UserSession.isWhitelisted()) {
                    ToastUtil.show(tip);
                    return;
                }
                if (ContentControlManager.getInstance().isConfigEnabled("2")) {
                    ToastUtil.show(tip);
                    return;
                }
                sendTrueWords();
                break;
            // This label is never added to the grid in setupMoreFunctions, so this case is reached
            // only if a caller passes it directly.
            case FUNC_APPLY_ROOM:
                ToastUtil.show("当前功能未开启哦~敬请期待");

                break;
        }
    }

    @Override
    public boolean onVoiceTouch(View view, MotionEvent motionEvent) {
        //语音发送判断权限
        if (!AppUtils.hasPermission(getActivity(), Manifest.permission.RECORD_AUDIO)) {
            String tip = AppUtils.getRestrictedTip();
            if (ContentControlManager.getInstance().isConfigEnabled("10") && !UserSession.isWhitelisted()) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    ToastUtil.show(tip);
                }
                return true;
            }
            if (ContentControlManager.getInstance().isConfigEnabled("2")) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    ToastUtil.show(tip);
                }
                return true;
            }
            // Gesture flow: touch-down starts recording, a move outside the hot area shows the
            // cancel hint, and up or cancel finishes. The finger position at release decides
            // whether the clip is discarded. Every path returns true, so this view keeps receiving
            // the whole gesture.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                voicePressed = true;
                startVoiceRecording();
            } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL || motionEvent.getAction() == MotionEvent.ACTION_UP) {
                voicePressed = false;
                // When blocked by config, the toast appears only on ACTION_UP, so one press shows
                // one toast instead of one per move event.
                if (!voiceCancelled) {
                    finishVoiceRecording(isOutsideTouch(view, motionEvent));
                }
                voiceSending.reset();
                voiceSending.setVisibility(View.GONE);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                voicePressed = true;
                updateVoiceCancelHint(isOutsideTouch(view, motionEvent));
            }
        } else {
            requestRecordPermission();
        }
        return true;
    }

    @Override
    public void onStop() {
        // Leaving the screen closes the emoji and gift panels and the keyboard. The picture panel
        // is not included in this call.
        super.onStop();
        hideEmoticonPicker();
        hideGiftPicker();
        hideSoftInput(messageEditText);
    }

    private void handleRoomInvite() {
        OpenRoomDialog dialog;
        // Three cases. The first is in a channel whose getMusicName2 equals "IConnectInfoListener"
        // plus the own user id, with getMixVolume deciding between a toast and the open-room
        // dialog. The second is in some other channel, which asks before switching. The third is
        // not in a channel, which shows the open-room dialog directly. Every confirmation calls
        // the presenter's enterRoom with this conversation id.
        if (RtcAudioEngine.getInstance().isInChannel()) {
            RtcAudioEngine instance = RtcAudioEngine.getInstance();
            // The isNotEmpty check runs before equals, so an empty name always takes the else
            // branch.
            if (StringUtils.isNotEmpty(instance.getMusicName2()) &&
                    instance.getMusicName2().equals("IConnectInfoListener" + UserSession.getUserId())) {
                //如果你自己没有实名,禁止发邀请
                if (instance.getMixVolume() == 2) {
                    ToastUtil.show("你未实名认证，只能向一个人发起邀请哦,快快去实名认证吧~");
                } else {
                    //Enter room
                    FragmentActivity activity = getActivity();
                    if (activity == null) return;
                    dialog = new OpenRoomDialog(activity);
                    dialog.setCallback(new OpenRoomDialog.OpenRoomCallback() {
                        @Override
                        public void onOpen() {
                            ((ChatPresenter) presenter).enterRoom(conversationId);
                        }
                    });
                    dialog.show();
                }
            } else {
                // Shown when already in a different channel. It names the friend through
                // resolveFriendInfo, which falls back to the conversation id.
                AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(getActivity());
                builder.setMessage("是否退出房间，邀请" + resolveFriendInfo().getUserName() + "进入房间？");
                builder.setPositive("确定", new AlertDialogBuilder.DialogConfirmListener() {
                    @Override
                    public void onConfirm(View view) {
                        ((ChatPresenter) presenter).enterRoom(conversationId);
                    }
                });
                builder.setNegative("取消", new AlertDialogBuilder.DialogCancelListener() {
                    @Override
                    public void onClick(View view) {
                        builder.dismiss();
                    }
                });
                builder.show();
            }
        } else {
            // The activity can be gone after detach. Nothing is shown then.
            FragmentActivity activity = getActivity();
            if (activity == null) return;
            dialog = new OpenRoomDialog(activity);
            //Enter room
            dialog.setCallback(new OpenRoomDialog.OpenRoomCallback() {
                @Override
                public void onOpen() {
                    ((ChatPresenter) presenter).enterRoom(conversationId);
                }
            });
            dialog.show();
        }
    }

    public void updateUserInfo(FriendUserInfo userInfo) {
        // Only the adapter receives the new info. The friendUserInfo field keeps its previous
        // value.
        adapter.setUserInfo(userInfo);
        adapter.notifyDataSetChanged();
    }

    private FriendUserInfo resolveFriendInfo() {
        // Lookup order: cached field, then the host ChatActivity, then the friend database, then a
        // placeholder. Example: outside ChatActivity with no database row, both the id and the
        // name become the conversation id. Whatever is found is cached.
        if (null != friendUserInfo) {
            return friendUserInfo;
        }
        // A ChatActivity host is the only source used when it is present, even if it returns null.
        // A null result then falls through to the placeholder.
        if (getActivity() instanceof ChatActivity) {
            friendUserInfo = ((ChatActivity) getActivity()).getFriendUserInfo();
        } else {
            friendUserInfo = FriendUserDbManager.getInstance().findByUserId(conversationId);
        }
        // The placeholder keeps later getUserId() and getUserName() calls from meeting a null
        // FriendUserInfo.
        if (null == friendUserInfo) {
            friendUserInfo = new FriendUserInfo();
            friendUserInfo.setUserId(conversationId);
            friendUserInfo.setUserName(conversationId);
        }
        return friendUserInfo;
    }

    /**
     * 是否是好友
     */
    public boolean isFriend() {
        // Queries the database on every call. Any row stored for the conversation id counts as a
        // friend.
        FriendUserInfo info = FriendUserDbManager.getInstance().findByUserId(conversationId);
        return info != null;
    }

    @Override
    public void onAddBlackList() {
        ((ChatPresenter) presenter).queryPullBlack(conversationId);
        // The visitor threshold is loaded only here, so needVisitorBind uses 0 until this path has
        // run and the request has succeeded.
        loadVisitorConfig();
    }

    private void loadVisitorConfig() {
        // The request runs on the IO scheduler and is delivered on the main thread. A null config
        // leaves visitorLimit unchanged.
        new ConfigRepository().fetchVisitorConfig(AppConstants3.ConfigType.VISITOR_MODEL).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<VisitorModelConfig>() {
            @Override
            public void onSuccess(VisitorModelConfig config) {
                if (config != null) {
                    visitorLimit = config.getValue();
                }
            }

            // Errors are swallowed, so visitorLimit keeps its previous value, which is 0 at first.
            @Override
            public void handleError(int resultCode, String errorMsg) {

            }
        });
    }


    /**
     * Supplies the presenter that createPresenter returns.
     */
    protected ChatPresenter newPresenter() {
        return new ChatPresenter(this);
    }

    @OnClick({R.id.fl_live_view_close, R.id.tv_live_view_live, R.id.buttonSendMessage})
    public void onViewClicked(View view) {
        // The close button hides the follow bar. The follow button needs friendUserInfo to be
        // loaded. The send button goes through the text send path.
        switch (view.getId()) {
            case R.id.fl_live_view_close:
                flAddLiveView.setVisibility(View.GONE);
                break;
            case R.id.tv_live_view_live:
                if (friendUserInfo == null) {
                    return;
                }
                // This is the status stored on the friend's own record, separate from the
                // friendStatus field set by updateBlackStatus. The presenter gets true when that
                // status is 3 or 4.
                int roomStatus = friendUserInfo.getFriendStatus();
                String friendId = friendUserInfo.getUserId();
                String friendName = friendUserInfo.getUserName();
                ((ChatPresenter) presenter).setFriendFlag(friendId, roomStatus == 3 || roomStatus == 4);
                FragmentActivity activity = getActivity();
                if (activity != null && activity instanceof AbstractRoomActivity) {
                    ((AbstractRoomActivity) activity).onFollowSuccess(friendId, friendName);
                }
                break;
            case R.id.buttonSendMessage:
                sendTextMessage();
                break;
        }
    }

    /**
     * Unlike the other two pickers, hiding the emoji panel leaves its listener attached.
     */
    private void hideEmoticonPicker() {
        if (emoticonPickerView != null) {
            emoticonPickerView.setVisibility(View.GONE);
        }
    }

    private void toggleEmoticonPicker() {
        if (emoticonPickerView == null || emoticonPickerView.getVisibility() == View.GONE) {
            showEmoticonPicker();
        } else {
            hideEmoticonPicker();
        }
    }

    /**
     * Shows the field and gives it focus without opening the keyboard, so picked emoji go in at
     * the caret while the panel covers the keyboard area.
     */
    private void showEmoticonPicker() {
        hideSoftInput(messageEditText);
        hidePicturePicker();
        hideGiftPicker();
        messageEditText.setVisibility(View.VISIBLE);
        messageEditText.requestFocus();
        // The listener is set on every show, and onEmojiSelected receives the picks.
        emoticonPickerView.setVisibility(View.VISIBLE);
        emoticonPickerView.setListener(this);
    }

    private void hideGiftPicker() {
        if (giftPickerView != null) {
            giftPickerView.setVisibility(View.GONE);
            giftPickerView.setOnItemListener(null);
        }
    }

    /**
     * Opening also reloads live info through the presenter. Closing makes no request.
     */
    private void toggleGiftPicker() {
        if (giftPickerView == null || giftPickerView.getVisibility() == View.GONE) {
            showGiftPicker();
            ((ChatPresenter) presenter).loadLiveInfo();
        } else {
            hideGiftPicker();
        }
    }

    /**
     * Hides the keyboard and the other pickers before showing, the same exclusivity rule as the
     * picture panel.
     */
    private void showGiftPicker() {
        hideSoftInput(messageEditText);
        hidePicturePicker();
        hideEmoticonPicker();
        giftPickerView.setVisibility(View.VISIBLE);
        giftPickerView.setOnItemListener(this);
    }

    @Override
    public void onGiftSelected(GiftListEntity giftListEntity) {
        // The last picked gift is kept here and used by onGiveClick; it is null until a gift is
        // picked.
        this.giftList = giftListEntity;
    }

    /**
     * Sends the stored gift to the resolved friend id. The outcome returns in onGiftSent, which
     * then posts the gift message.
     */
    @Override
    public void onGiveClick() {
        ((ChatPresenter) presenter).sendGift(resolveFriendInfo().getUserId(), giftList);
    }

    /** The balance was tapped: it is read again. */
    @Override
    public void onCoinClick() {
        ((ChatPresenter) presenter).loadPrivilege();
    }

    /**
     * The argument only decides the keyboard. With true the caret moves to the end and the
     * keyboard opens, and with false it closes. In both cases every panel is hidden and the input
     * row is shown.
     */
    private void showInputBar(boolean bar) {
        hideEmoticonPicker();
        hidePicturePicker();
        hideGiftPicker();
        messageEditText.setVisibility(View.VISIBLE);
        messageInputBar.setVisibility(View.VISIBLE);
        if (bar) {
            focusEditText(messageEditText);
        } else {
            hideSoftInput(messageEditText);
        }
    }

    @Override
    public void updateBlackStatus(int status) {
        // The status is stored first because isSpecialUser reads it later when messages are sent.
        this.friendStatus = status;
        updateFunctionVisibility();
    }

    private  void  updateFunctionVisibility(){
        // Status 0 leaves both the blacklist label and the follow bar as they are.
        if (0 == friendStatus) {
            return;
        }
        // Statuses 6 and 8 show the blacklist label and hide the follow bar.
        if (6 == friendStatus || 8 == friendStatus) {
            tvAddBlackList.setVisibility(View.VISIBLE);
            flAddLiveView.setVisibility(View.GONE);
        } else {
            tvAddBlackList.setVisibility(View.GONE);
            // Any other status hides the label. The follow bar is shown only in flag-1 mode, with
            // user info loaded and the friend's status neither 1 nor 2. Example: field status 5,
            // flag 1, friend status 0 shows the bar. This branch never hides the bar.
            if (1 == flagType && null != friendUserInfo) {
                boolean show = friendUserInfo.getFriendStatus() != 2 && friendUserInfo.getFriendStatus() != 1;
                if (show) {
                    flAddLiveView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    private void sendTextMessage() {
        // Empty text sends nothing, so a tap on a blank field is ignored.
        if (null == messageEditText || TextUtils.isEmpty(messageEditText.getText().toString())) {
            return;
        }

        // 游客模式同时满足，未绑定手机号。消息数达到系统要求时候弹框提示绑定
        if (!ActionGuard.isAllowed(getActivity()) && needVisitorBind()) {
            showVisitorBindDialog();
            return;
        }

        String text = messageEditText.getText().toString();
        // "10#" is used for special users and an empty prefix for everyone else. The presenter
        // checks the content and reports back through showSerious, where the message is built and
        // sent.
        String prefix = "";
        prefix = isSpecialUser() ? "10#" : prefix;
        ((ChatPresenter) presenter).loadSeriousContent(prefix, text, true);
    }

    private void showVisitorBindDialog() {
        // Rebuilt if it is missing. It is made non-cancelable and re-labelled on every call before
        // showing, so repeat calls show the same prompt.
        if (dialogBuilder == null) {
            dialogBuilder = new AlertDialogBuilder.Builder(getActivity(), false);
        }
        FragmentActivity activity = getActivity();
        // The negative button has no listener. The positive button opens phone binding, and
        // onResume dismisses the dialog once a phone number is saved.
        dialogBuilder.setCancelable(false);
        // 手机绑定
        dialogBuilder.setMessage(R.string.txt_visitor_model_bind_phone_message);
        dialogBuilder.setNegative(activity.getResources().getString(R.string.txt_visitor_model_bind_phone_negative), null);
        dialogBuilder.setPositive(activity.getResources().getString(R.string.txt_visitor_model_bind_phone_positive), new AlertDialogBuilder.DialogConfirmListener() {
            @Override
            public void onConfirm(View view) {
                BindPhoneActivity.start(ChatFragment.this.getActivity());
            }
        });
        dialogBuilder.show();
    }

    /**
     * 检查是否需要绑定手机号
     */
    private boolean needVisitorBind() {
        // Binding is needed only in visitor mode, with no saved phone, and when the visitor count
        // has reached the limit. Example: count 5 with limit 5 gives true and count 4 gives false.
        // Outside visitor mode it is always false.
        boolean isVisitorMode = AppSettings.isVisitorModel();
        boolean needBind = false;
        if (isVisitorMode) {
            // Until loadVisitorConfig sets the limit, it is 0, so any count of zero or more meets
            // it.
            needBind = TextUtils.isEmpty(UserSession.getPhone()) && (AppSettings.getVisitorCount() >= visitorLimit);
        }
        return needBind;
    }

    /**
     * True only for friendStatus 7 or 8. Most send calls pass this as the special flag.
     */
    private boolean isSpecialUser() {
        return 7 == friendStatus || 8 == friendStatus;
    }

    @Override
    public void showSerious(int result, String specialMessage, String event) {

        // An empty checked text ends here with a toast, and the field keeps its content.
        if (StringUtils.isEmpty(event)) {
            ToastUtil.show("消息不能为空");
            return;
        }
        String prefix = specialMessage;
        boolean special;

        // Choosing prefix and special: a "10#" prefix is kept with special set to true. Otherwise
        // result 0 keeps the given prefix with special false, and any other result replaces it
        // with "9#" and sets special to true. Example: a normal user with result 1 sends with "9#"
        // and special true.
        if (!"10#".equals(specialMessage)) {
            if (result == 0) {
                special = false;
            } else {
                prefix = "9#";
                special = true;
            }
        } else {
            special = true;
        }
        int messageType = 1;
        boolean isStranger = isStrangerChat();
        Message message = null;
        // Stranger chats send the text as a custom message of type 4 instead of a plain
        // TextMessage.
        messageType = isStranger ? 4 : messageType;
        message = buildMessage(messageType, isStranger, event, 0);
        if (null == message) {
            return;
        }

        // 游客模式同时满足，未绑定手机号。消息数达到系统要求时候弹框提示绑定
        if (!ActionGuard.isAllowed(getActivity()) && needVisitorBind()) {
            showVisitorBindDialog();
            return;
        }
        ((ChatPresenter) presenter).sendMessage(message, special, prefix, isStranger, AppConstants3.KEY_CHAT_COUNT);

        // The field is cleared only after the send call. The early returns above leave the typed
        // text in place.
        messageEditText.setText("");
    }

    /**
     * Maps the type to a message: 1 is text, 2 is voice with a duration, 3 is an image from a
     * path, and 4 is custom. Any other type returns null, which the callers treat as nothing to
     * send.
     */
    private Message buildMessage(int type, boolean isStranger, String content, long audioTime) {
        Message message = null;
        switch (type) {
            case 1:
                message = new TextMessage(content);
                break;
            case 3:
                message = new ImageMessage(isStranger, content);
                break;
            case 2:
                message = new VoiceMessage(isStranger, audioTime, content);
                break;
            case 4:
                // Type 4 wraps the content in a DataMsg of type 2, serialises it to JSON, adds the
                // literal "3#" in front, and stores it as the bytes of a custom element.
                TIMMessage timMessage = new TIMMessage();

                DataMsg msg = new DataMsg();
                msg.setData(content);
                msg.setType(2);
                String data = "3#" + JsonUtils.toJson(msg);

                TIMCustomElem customElem = new TIMCustomElem();
                // getBytes() uses the default charset, which is UTF-8 on Android.
                customElem.setData(data.getBytes());
                timMessage.addElement(customElem);
                message = new CustomMessage(timMessage);
                break;
        }
        return message;
    }

    @Override
    public void onUpFetch() {

    }

    // 是否陌生人私聊
    private boolean isStrangerChat() {
        // True only when the peer is not a friend and neither the own id nor the peer id is in the
        // system list. Example: conversation "10003" is never a stranger chat, even without a
        // friend row.
        return !isFriend() && !isSystemUser(UserSession.getUserId()) && !isSystemUser(resolveFriendInfo().getUserId());
    }

    // 是否系统小秘书
    private boolean isSystemUser(String userId) {
        // A fixed set of four ids. The checks call equals on userId, so the argument must not be
        // null.
        return userId.equals("10001") || userId.equals("10002") || userId.equals("SYS10002") || userId.equals("10003");
    }

    /**
     * The caret moves to the end before the keyboard opens, so typing continues after existing
     * text.
     */
    private void focusEditText(EditText editText) {
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
        showSoftInput(true);
    }


    /**
     * Closes all three pickers and the soft keyboard.
     */
    private void hidePanels(boolean keyboard) {
        hideEmoticonPicker();
        hideGiftPicker();
        hidePicturePicker();
        hideSoftInput(messageEditText);
    }

    /**
     * Returns true when the emoji panel or emoticonContainer was visible before the close, and
     * false otherwise. Other panels are closed too but do not affect the result.
     */
    public boolean dismissPanels() {
        return hidePanelsAndReturn(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A null intent is ignored, which also covers a cancelled picker that returns no data.
        if (null == intent) {
            return;
        }
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    // Only code 188 with RESULT_OK sends images. Other codes and results are
                    // ignored.
                    case 188://相册
                        List<LocalMedia> selections;
                        selections = PictureSelector.obtainMultipleResult(intent);
                        sendImages(selections);
                        break;
                }
                break;
        }
    }

    private void sendImages(List<LocalMedia> selections) {
        int messageType;
        boolean isStranger;
        // Images go only to friends or to the "10003" conversation. Everyone else gets a toast and
        // nothing is sent.
        if (!isFriend() && !"10003".equals(conversationId)) {
            ToastUtil.show("相互关注才可以发图片哦");
            return;
        }

        // 游客模式同时满足，未绑定手机号。消息数达到系统要求时候弹框提示绑定
        if (!ActionGuard.isAllowed(getActivity()) && needVisitorBind()) {
            showVisitorBindDialog();
            return;
        }

        // Each selected image becomes its own message and sendMessage call. Example: three picks
        // make three sends.
        for (int i = 0; i < selections.size(); i++) {
            messageType = 3;
            // The stranger flag is worked out again for every image, so the friend database is
            // queried once per image.
            isStranger = isStrangerChat();
            Message message = buildMessage(messageType, isStranger, selections.get(i).getPath(), 0);
            if (null == message) {
                return;
            }
            ((ChatPresenter) presenter).sendMessage(message, isSpecialUser(), "10#", isStranger, AppConstants3.KEY_CHAT_COUNT);
        }
    }

    // 清空聊天记录
    public void clearMessages() {
        // Only the displayed list is emptied. This method does not touch stored messages.
        Logger.e("-------------ChatSettingActivity");
        adapter.setNewData(new ArrayList<Message>());
    }

    /**
     * **************************** 语音 *******************************
     */

    private void requestRecordPermission() {
        // A grant does nothing further here, so recording starts only on a later press. A denial
        // shows a toast.
        RxPermissions rxPermission = new RxPermissions(getActivity());
        rxPermission
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        onPermissionResult(aBoolean);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    // 权限申请结果的回调
                    public void onPermissionResult(Boolean aBoolean) {
                        if (aBoolean) {

                        } else {
                            ToastUtil.show(R.string.picture_camera);
                        }
                    }
                });
    }

    private void requestStoragePermission() {
        // Same pattern for storage. A grant opens nothing by itself, and a denial shows a toast.
        RxPermissions rxPermission = new RxPermissions(getActivity());
        rxPermission
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        onPermissionResult(aBoolean);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    // 权限申请结果的回调
                    public void onPermissionResult(Boolean aBoolean) {
                        if (aBoolean) {
                        } else {
                            ToastUtil.show(R.string.picture_jurisdiction);
                        }
                    }
                });
    }
    /**
     * Stops the recorder and hides the overlay in every case. When shouldCancel is true, the clip
     * is dropped after stopping.
     */
    private void finishVoiceRecording(boolean shouldCancel) {
        voiceSending.reset();
        voiceSending.setVisibility(View.GONE);

        voiceRecorder.stop();

        if (shouldCancel) {
            return;
        }
        Logger.e("录音时间：" + voiceRecorder.getDuration() + "当前时间：" + System.currentTimeMillis());
        // Duration rules: below 1 is too short and above 61 is too long, so 1 to 61 inclusive is
        // sent. Example: 0 gives the short toast, 62 the long toast, 30 is sent.
        if (voiceRecorder.getDuration() < 1) {
            ToastUtil.show(R.string.chat_audio_too_short);
        } else if (voiceRecorder.getDuration() > 61) {
            ToastUtil.show(R.string.chat_audio_too_long);
        } else {
            Logger.e("path:" + voiceRecorder.getFilePath());
            boolean isStranger;
            // The recorded file path and duration become a type-2 voice message. The stranger flag
            // is stored so the same value goes to sendMessage.
            Message message = buildMessage(2, isStranger = isStrangerChat(), voiceRecorder.getFilePath(), voiceRecorder.getDuration());
            if (null == message) {
                return;
            }

            // 游客模式同时满足，未绑定手机号。消息数达到系统要求时候弹框提示绑定
            if (!ActionGuard.isAllowed(getActivity()) && needVisitorBind()) {
                showVisitorBindDialog();
                return;
            }

            ((ChatPresenter) presenter).sendMessage(message, isSpecialUser(), "10#", isStranger, AppConstants3.KEY_CHAT_COUNT);
            voiceSending.setVisibility(View.GONE);
        }
    }

    private void startVoiceRecording() {
        // Reset on every press so that an automatic finish from an earlier recording does not
        // suppress this one.
        voiceCancelled = false;
        voiceSending.setVisibility(View.VISIBLE);
        voiceSending.showNormal();
        // Recording starts before the listener is replaced, so the progress and finish callbacks
        // belong to this press.
        voiceRecorder.start();
        voiceRecorder.setListener(new VoiceRecorder.VoiceRecordListener() {
            @Override
            public void onProgress(int duration) {
                Logger.e("onRecording-----" + (60 - duration));
                voiceSending.setTime(duration);
            }

            @Override
            public void onFinished() {
                // The recorder finished on its own while the button was still held. The clip is
                // sent now, and voiceCancelled makes the later ACTION_UP skip a second finish.
                if (voicePressed) {
                    voiceCancelled = true;
                    finishVoiceRecording(false);
                }
            }
        });
    }

    /**
     * Switches the overlay between the cancel look and the normal look while the finger moves.
     */
    private void updateVoiceCancelHint(boolean cancelled) {
        if (cancelled) {
            voiceSending.showCancel();
        } else {
            voiceSending.showNormal();
        }
    }


    /**
     * 判断是否点击在了区域外
     */
    private static boolean isOutsideTouch(View anchorView, MotionEvent motionEvent) {
        // Bounds are measured in window coordinates and compared against raw screen coordinates.
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        // Counts as outside when more than one view width left of the left edge, more than two
        // widths right of it, or more than two heights above the top. Dragging downward never
        // cancels. Example: a view at x=100 with width 50 is left at raw x below 50 or above 200.
        return motionEvent.getRawX() < location[0] - anchorView.getWidth() || motionEvent.getRawX() > location[0] + 2 * anchorView.getWidth() || motionEvent.getRawY() < location[1] - 2 * anchorView.getHeight();
    }

    /**
     * *************************** 表情 ******************************
     */

    @Override
    public void onEmojiSelected(String key) {
        Editable mEditable = messageEditText.getText();
        // "/DEL" sends a delete key press, so it removes one character or emoticon the same way
        // the keyboard would.
        if (key.equals("/DEL")) {
            messageEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            int start = messageEditText.getSelectionStart();
            int end = messageEditText.getSelectionEnd();
            // A missing selection reports -1, which is clamped to 0, so the emoji goes in at the
            // start. The insert fires the TextWatcher, which turns the code into an image.
            start = (start < 0 ? 0 : start);
            end = (end < 0 ? 0 : end);
            mEditable.replace(start, end, key);
        }
    }

    @Override
    public void onStickerSelected(String categoryName, String stickerName) {

    }

    private void scrollToBottom() {
        // Jumps to the adapter's last position without animation.
        messageListView.scrollToPosition(adapter.getLastPosition());
    }

    @Override
    public void onNewMessage(TIMMessage message) {
        // A null message just redraws the whole list.
        if (null == message) {
            adapter.notifyDataSetChanged();
        } else {
            Message msg = MessageFactory.getMessage(message);
            if (msg == null) return;
            //过滤敏感词
            if (msg instanceof TextMessage) {
                // Text and custom messages that match the sensitive-word pattern are removed
                // through TIMMessageExt and never shown.
                String sensitiveStr = new TextMessage(message).getText(getActivity());
                if (StringUtils.isNotEmpty(sensitiveStr) && SensitiveWordPattern.getPattern().matcher(sensitiveStr).find()) {
                    new TIMMessageExt(message).remove();
                    return;
                }
            }
            if (msg instanceof CustomMessage) {
                String sensitiveStr = new CustomMessage(message).getData();
                if (StringUtils.isNotEmpty(sensitiveStr) && SensitiveWordPattern.getPattern().matcher(sensitiveStr).find()) {
                    new TIMMessageExt(message).remove();
                    return;
                }

                // Only the five listed custom types are shown. Other custom types, such as typing
                // notices, are dropped without removal.
                CustomMessage customMessage = (CustomMessage) msg;
                CustomMessage.Type type = customMessage.getType();
                switch (type) {
                    case SAY_HELLO:
                    case TRUE_WORDS:
                    case TRUE_WORDS_ANSWER:
                    case GIFT:
                    case OPEN_ROOM_INVITE:
                        appendMessage(msg);
                        break;
                    default:
                        break;
                }
            } else {
                // Non-custom messages that passed the filter are appended as they are.
                appendMessage(msg);
            }
        }
    }
    private void appendMessage(Message message) {
        // setHasTime gets the previous last message, or null when the list is empty, so the
        // time-label decision is made against the row directly above.
        if (adapter.getData().size() == 0) {
            message.setHasTime(null);
        } else {
            message.setHasTime(adapter.getData().get(adapter.getData().size() - 1).getMessage());
        }
        adapter.appendData(message);
        scrollToBottom();
    }

    @Override
    public void addMessage(TIMMessage message) {
        // Unlike appendMessage, this path runs no sensitive-word filter and passes no neighbour to
        // setHasTime.
        Message msg = MessageFactory.getMessage(message);
        if (msg == null) return;
        adapter.appendData(msg);
        scrollToBottom();
    }

    @Override
    public void onFriendFlagSet(boolean isSuccess) {
        //隐藏关注头部
        if (1 == flagType) {
            flAddLiveView.setVisibility(View.GONE);
        }
        // The friend list fragment is told to refresh through the event bus, and a success toast
        // is shown.
        EventBus.post(new EventMessage("NOTIFY_ADD_LOVER", MessageFriendFragment.class, ""));
        ToastUtil.show("关注成功");
    }

    @Override
    public void onGiftSent(boolean success, GiftListEntity gift) {
        // A failed gift shows a toast and posts no chat message.
        if (!success) {
            ToastUtil.show("发送礼物失败");
            return;
        }
        ((ChatPresenter) presenter).loadLiveInfo();
        // After a sent gift, live info is reloaded and a gift message is posted under the
        // interaction counter.
        CustomMessage message = new CustomMessage(CustomMessage.getGiftMsg(gift));
        ((ChatPresenter) presenter).sendMessage(message, isSpecialUser(), "10#", isStrangerChat(), AppConstants3.KEY_INTERACTION_COUNT);
    }

    @Override
    public void showGoodsBag(JsonResultModel<GoodsProto.GoodsBag> response) {
        // Failed responses leave the panel's goods list unchanged.
        if (!response.isSuccess()) return;
        if (giftPickerView != null) {
            giftPickerView.setGoodsList(response.getData());
        }
    }

    @Override
    public void onResume() {
        // The privilege request is repeated on every resume, so the panel shows fresh values after
        // returning from another screen.
        super.onResume();
        ((ChatPresenter) presenter).loadPrivilege();

        // 游客已绑定手机号时关闭绑定提示框
        if (AppSettings.isVisitorModel() && !TextUtils.isEmpty(UserSession.getPhone()) && !ActionGuard.isAllowed(getActivity())) {
            // A visitor who has just saved a phone number no longer needs the bind prompt, so it
            // is dismissed here.
            if (dialogBuilder != null) {
                dialogBuilder.dismiss();
            }
        }
    }

    @Override
    public void showCoinBalance(GoodsProto.CoinBalance wallet) {
        if (null != giftPickerView) {
            giftPickerView.setWallet(wallet);
        }
    }

    @Override
    public void onAttributeUpdated(long count) {
        // The count moves to the main thread before the view is touched. It is applied only when
        // the gift panel is visible.
        Observable.just(count).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<Long>() {
            @Override
            public void onSuccess(Long aLong) {
                if (giftPickerView.getVisibility() == View.VISIBLE) {
                    giftPickerView.setCoinCount(aLong);
                }
            }
        });
    }

    @Override
    public void onRoomInfo(RoomProto.RoomInfo roomInfo) {
        // Order: keep the room, open the room screen, store an invite record with this
        // conversation as inviter, then post the invite message under the interaction counter.
        this.roomInfo = roomInfo;
        RoomEnterHelper.enterRoom(getActivity(), roomInfo, false, conversationId);
        OpenRoomEntity entity = buildOpenRoomEntity(roomInfo, conversationId);
        CustomMessage message = new CustomMessage(CustomMessage.getOpenRoomInviteMsg(entity));
        ((ChatPresenter) presenter).sendMessage(message, isSpecialUser(), "10#", isStrangerChat(), AppConstants3.KEY_INTERACTION_COUNT);
    }

    @Override
    public void onOpenRoomReply(OpenRoomEntity entity) {
        // Creator's side: a valid invite ("0") enters the room, and anything else shows the
        // invalid toast.
        if (entity.getCreateId().equals(UserSession.getUserId())) {
            if (entity.getInvalid().equals("0")) {
                enterRoom(entity.getRoomId(), "");
            } else {
                ToastUtil.show(R.string.room_is_invalid);
            }
        } else {
            if (entity.getInvalid().equals("0")) {
                // Invitee's side: on a valid invite, invited == 0 joins through the creator's id,
                // and any other value enters the room id directly. An invalid invite shows the
                // toast.
                if (entity.getInvited() == 0) {
                    ((ChatPresenter) presenter).joinRoom(entity.getCreateId(), true);
                } else {
                    enterRoom(entity.getRoomId(), "");
                }
            } else {
                ToastUtil.show(R.string.room_is_invalid);
            }
        }
    }

    @Override
    public void onUserAvatarClick(String userId) {
        UserInfoActivity.start2(getActivity(), userId, 2);
    }

    public void enterRoom(String roomId, String password) {
        // A confirmation is needed only when already in a channel with a non-empty name that
        // differs from the target room id. Otherwise the room is entered at once.
        RtcAudioEngine engine = RtcAudioEngine.getInstance();
        if (engine.isInChannel() && StringUtils.isNotEmpty(engine.getMusicName2())
                && !engine.getMusicName2().equals(roomId)) {
            // Declining does nothing, so the current channel stays.
            AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(getActivity());
            builder.setMessage(R.string.tip_enter_room);
            builder.setPositive("确定", new AlertDialogBuilder.DialogConfirmListener() {
                @Override
                public void onConfirm(View view) {
                    ((ChatPresenter) presenter).enterLiveRoom(roomId, password);
                }
            });
            builder.setNegative("取消", null);
            builder.show();
        } else {
            ((ChatPresenter) presenter).enterLiveRoom(roomId, password);
        }
    }

    @Override
    public void onEnterRoomFailed(String inviterId) {
        // A failed entry asks for a password and retries with the inviter id as the room id.
        new InputDialog.Builder(getActivity())
                .build()
                .show(new InputDialog.ChooserCallback() {
                    @Override
                    public void onChoose(String password) {
                        Logger.e(password);
                        ((ChatPresenter) presenter).enterLiveRoom(inviterId, password);
                    }
                });
    }

    @Override
    public void onEnterRoom(RoomProto.RoomInfo roomInfo, boolean success) {
        // If the own user created the room and the creator is not online, the audio engine is
        // reset and the channel left, and no screen opens.
        if (roomInfo.getCreateId().equals(UserSession.getUserId()) && !roomInfo.getCreateOnline()) {
            RtcAudioEngine.reset();
            RtcAudioEngine.getInstance().leaveChannel();
            return;
        } else {

            // The creator id is passed only on success, and an empty string otherwise.
            RoomEnterHelper.enterRoom(getActivity(), roomInfo, false,
                    success ? roomInfo.getCreateId() : "");

            // Only an invitee marks the stored invite as used, keyed by the creator and the own
            // id.
            if (!UserSession.getUserId().equals(roomInfo.getCreateId())) {
                markInvited(roomInfo.getCreateId(), UserSession.getUserId());
            }
        }
    }

    private OpenRoomEntity buildOpenRoomEntity(RoomProto.RoomInfo info, String inviterId) {
        // A new invite starts valid ("0"), unused (invited 0) and stamped with the current time.
        OpenRoomEntity entity = new OpenRoomEntity();
        entity.setCreateId(info.getCreateId());
        entity.setInviterId(inviterId);
        entity.setInvalid("0");
        entity.setRoomId(info.getRoomId());
        entity.setRoomType(info.getRoomType());
        entity.setInviteTime(TimeUtil.now());
        entity.setInvited(0);

        // The save starts at subscribe() and no result is handled. The entity is returned straight
        // away for the message.
        OpenRoomDao.getInstance().save(entity).subscribe();
        return entity;
    }

    private void markInvited(String createId, String inviterId) {
        // Looks up the record by creator and by the own id as inviter. No record means no update.
        OpenRoomEntity entity = OpenRoomDao.getInstance().find(createId, inviterId);
        if (entity != null) {
            entity.setInvited(1);
            OpenRoomDao.getInstance().save(entity).subscribeOn(Schedulers.io()).subscribe();
        }
    }

    @Override
    public void handleLocator(TIMMessageLocator timMessageLocator) {
        // Every row is checked, and each one whose SDK message matches the locator is redrawn.
        for (int i = 0; i < adapter.getData().size(); i++) {
            TIMMessageExt ext = new TIMMessageExt(adapter.getData().get(i).getMessage());
            if (ext.checkEquals(timMessageLocator)) {
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void showUserInfo(FriendUserInfo friendUserInfo) {

        // The cached info is replaced so later resolveFriendInfo calls use the loaded data.
        this.friendUserInfo=friendUserInfo;
        adapter.setUserInfo(friendUserInfo);
        adapter.notifyDataSetChanged();
        // Flag-1 mode opens the conversation only now, after the friend's info is known.
        if (1 == flagType) {
            ((ChatPresenter) presenter).initChat(conversationId, conversationType, flagType);
        }
    }

    @Override
    public void showMessages(List<TIMMessage> messages) {
        // Example: input [A, B, C] becomes [C, B, A] because each kept message goes to the front.
        // A is timed against B, B against C, and C, the last, against null.
        List<Message> data = new ArrayList<>();
        for (int i = 0; i < messages.size(); i++) {
            Message msg = MessageFactory.getMessage(messages.get(i));
            // Unparseable or deleted messages are skipped. The time neighbour of the message
            // before them is still the skipped entry at i + 1.
            if (msg == null || messages.get(i).status() == TIMMessageStatus.HasDeleted) {
                //跳过无法解析或已删除的消息
                continue;
            } else {
                //过滤输入状态和无效消息
                if (msg instanceof CustomMessage) {
                    CustomMessage customMessage = (CustomMessage) msg;
                    if (customMessage.getType() == CustomMessage.Type.TYPING
                            || customMessage.getType() == CustomMessage.Type.INVALID) {
                        continue;
                    }
                }
                // The neighbour is always the next input entry, whether or not that entry is kept.
                if (i != messages.size() - 1) {
                    msg.setHasTime(messages.get(i + 1));
                    data.add(0, msg);
                } else {
                    msg.setHasTime(null);
                    data.add(0, msg);
                }
            }
        }
        // The whole batch is appended after the rows already shown, then the list scrolls to the
        // bottom.
        adapter.appendData(data);
        scrollToBottom();
    }

    @Override
    public void showDraft(TIMMessageDraft draft) {
        // The draft is added after any text already in the field, such as a prefilled greeting.
        messageEditText.getText().append(TextMessage.getString(draft.getElems(), getActivity()));
    }

    @Override
    public void onSendSuccess(TIMMessage message) {
        logSendStatus(message);
    }

    public void logSendStatus(TIMMessage message) {
        // The message goes to the adapter's addMessage first, and its status is then only logged.
        adapter.addMessage(message);
        switch (message.status()) {
            case Sending:
                Logger.e("-------发送中" + message.getSender());
                break;
            case SendSucc:
                Logger.e("-------发送成功 " + message.getSender());
                break;
            case SendFail:
                Logger.e("-------发送失败" + message.getSender());
                break;
            default:
                break;
        }
    }

    @Override
    public void onSendFailed(int result, String prefix, TIMMessage message) {
        logSendStatus(message);
    }

    //点击图片预览
    @Override
    public void onImageClick(ImageView imageView, List<String> imgUrls) {
        // Only the first URL is previewed, so the list must hold at least one entry.
        List<LocalMedia> selectList = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(imgUrls.get(0));
        selectList.add(localMedia);
        PictureSelector.create(getActivity()).externalPicturePreview(0, selectList);
    }

    //监听点击头像
    @Override
    public void onAvatarClick(String userId) {
        UserInfoActivity.start2(getActivity(), userId, 5);
    }

    //重新发送
    @Override
    public void onResendRequested(Message message, final int position, final int pos) {
        // The negative button closes the dialog. The positive one resends and then closes it.
        final AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(getActivity());
        builder.setMessage("确定重发消息?");
        builder.setNegative("取消", new AlertDialogBuilder.DialogCancelListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
        builder.setPositive("重发", new AlertDialogBuilder.DialogConfirmListener() {
            @Override
            public void onConfirm(View view) {
                resend(message, position, pos);
                builder.dismiss();
            }
        });
        builder.show();
    }

    /**
     * *************************** 重发 *******************************
     */
    private void resend(Message message, int
            position, int pos) {
        // The message is rebuilt from its TIMMessage, and the failed copy is deleted from storage
        // and removed from the list before the rebuilt one is sent; a visitor who must bind a phone
        // first keeps it. Removal uses pos; position is not used here.
        Message msg = MessageFactory.getMessage(message.getMessage());
        // A message that cannot be rebuilt is left as it is.
        if (msg == null) return;
        // 游客模式同时满足，未绑定手机号。消息数达到系统要求时候弹框提示绑定
        if (!ActionGuard.isAllowed(getActivity()) && needVisitorBind()) {
            showVisitorBindDialog();
            return;
        }
        // The failed copy is removed only after the visitor check passes, so a blocked resend
        // keeps the failed row.
        TIMMessageExt ext = new TIMMessageExt(message.getMessage());
        ext.remove();
        adapter.remove(pos);

        ext = new TIMMessageExt(msg.getMessage());

        ((ChatPresenter) presenter).sendMessage(msg, isSpecialUser(), "10#", isStrangerChat(), AppConstants3.KEY_INTERACTION_COUNT);
    }


    public boolean hidePanelsAndReturn(boolean close) {
        // Visibility is read before hidePanels runs, since afterwards both views are hidden.
        boolean emoticon = (emoticonPickerView != null && emoticonPickerView.getVisibility() == View.VISIBLE) || (emoticonContainer != null && emoticonContainer.getVisibility() == View.VISIBLE);
        hidePanels(close);
        return emoticon;
    }

    private void onEditorChanged() {

    }

    @Override
    public boolean shouldLoadOnCreate() {
        // Tells the base fragment to load on creation.
        return true;
    }

    @Override
    public int getLayoutId() {
        // Layout that supplies all the @BindView ids above.
        return R.layout.fragment_chat_message;
    }

    @Override
    public void loadData() {

    }
}
