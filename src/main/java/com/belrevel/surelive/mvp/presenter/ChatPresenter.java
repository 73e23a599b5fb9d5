/*
 * Runs one IM chat screen on top of a TIM conversation. It pages local history into the view and
 * passes outgoing messages through stranger, repeat-summary and sensitive-word checks before the
 * SDK sends them. It also forwards gift, friend-flag, room, coin-balance and black-list requests
 * to models, and their results reach the view on the main thread. initChat must run first: it sets
 * the conversation that the send, history, import and read methods dereference, and it registers
 * the presenter with the message, connection and push sources that onDestroy unregisters. New
 * messages and reconnects arrive through update, and protobuf broadcasts arrive through onProto.
 */
package com.belrevel.surelive.mvp.presenter;

import android.net.Uri;
import android.support.annotation.Nullable;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageOfflinePushSettings;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.ServerException;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.App;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.BroadcastType;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.GoodsProto;
import com.belrevel.surelive.BlackBroadcastProto;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.app.chat.model.CustomMessage;
import com.belrevel.surelive.app.chat.model.ImageMessage;
import com.belrevel.surelive.app.chat.model.Message;
import com.belrevel.surelive.app.chat.model.NomalConversation;
import com.belrevel.surelive.app.chat.model.TextMessage;
import com.belrevel.surelive.app.chat.model.VoiceMessage;
import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.SensitiveWordPattern;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.ResultObserver;
import com.belrevel.surelive.MessageEvent2;
import com.belrevel.surelive.ConnectNotifier;
import com.belrevel.surelive.TextValueHolder;
import com.belrevel.surelive.ProtoCallback;
import com.belrevel.surelive.PushDispatcher;
import com.belrevel.surelive.Analytics;
import com.belrevel.surelive.CountdownTimer;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.ChatContract;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.StaticValueEntity;
import com.belrevel.surelive.SensitiveWordChecker;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.RtcAudioEngine;
import com.belrevel.surelive.mvp.model.ChatModel;
import com.belrevel.surelive.mvp.model.PullBlackModel;
import com.belrevel.surelive.mvp.model.common.CommonUserInfoModel;
import com.belrevel.surelive.mvp.model.common.EnterRoomModel;
import com.belrevel.surelive.mvp.model.entity.FriendUserInfo;
import com.belrevel.surelive.mvp.model.entity.SeriousEntity;
import com.belrevel.surelive.mvp.model.entity.TipEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.model.entity.user.UserConvert;
import com.belrevel.surelive.mvp.ui.sensitive.NeteaseCheckAPI;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.regex.Matcher;

import org.json.JSONObject;

/**
 * Receives protobuf broadcasts through ProtoCallback.onProto and message or reconnect notices
 * through java.util.Observer.update. The same instance is registered with PushDispatcher,
 * MessageEvent2 and ConnectNotifier.
 */
public class ChatPresenter extends BasePresenter<ChatContract.ChatModel2, ChatContract.ChatView> implements ProtoCallback, Observer {

    /**
     * SDK conversation with the peer, set in initChat. It stays null until then, and sendMessage
     * returns early in that case.
     */
    private TIMConversation conversation;
    /**
     * Wrapper used to mark every message read; markAllRead rebuilds it from conversation if it is
     * missing.
     */
    private NomalConversation chatConversation;
    /**
     * Number of local messages fetched per history page. A page shorter than this decides whether
     * the person card is appended in stranger mode.
     */
    private final int pageSize = 20;
    /**
     * Peer profile converted in loadUserInfo. It stays null until that request succeeds, and while
     * it is null no person card can be appended to history.
     */
    private UserBaseVo peerUserInfo;
    /**
     * Room model shared by the room methods. enterRoom creates it only when absent, while joinRoom
     * and enterLiveRoom replace it on every call.
     */
    private EnterRoomModel roomModel;
    /**
     * Handle of the countdown started by enterLiveRoom. The room callbacks dispose it so a fast
     * reply keeps the loading view from being shown.
     */
    private Disposable timerDisposable;
    /**
     * Copy of the stranger argument of initChat. The value 1 enables the person-card append in
     * loadHistory.
     */
    private int chatType;
    /**
     * Stays true until the first stranger-count reply arrives. sendMessage trusts a cached count
     * of -1 only after that reply.
     */
    private boolean strangerPending = true;
    /**
     * Limits the person card to one history page. A reconnect sets it again so the reloaded
     * history can carry the card again.
     */
    private boolean personCardPending = true;

    /**
     * Installs a new ChatModel as the model used by the request methods below, with the given
     * view.
     */
    public ChatPresenter(ChatContract.ChatView view) {
        super(new ChatModel(), view);
    }

    /**
     * Binds the presenter to one peer and starts it. It opens the conversation, marks all messages
     * read, subscribes to new messages, reconnects and protobuf pushes, loads the first history
     * page and restores any saved draft. The stranger flag is stored before loadHistory starts, so
     * the first page can decide about the person card.
     */
    public void initChat(String chatId, TIMConversationType chatType, int stranger) {
        conversation = TIMManager.getInstance().getConversation(chatType, chatId);
        chatConversation = new NomalConversation(conversation);
        chatConversation.readAllMessage();
        MessageEvent2.getInstance().addObserver(this);
        ConnectNotifier.getInstance().addObserver(this);
        PushDispatcher.getInstance().addListener(this);
        this.chatType = stranger;
        // A null anchor requests the first page; update uses the same call after a reconnect.
        loadHistory(null);
        // Draft lookup errors are only printed, so a draft problem never stops the chat from
        // opening.
        try {
            TIMConversationExt conversationExt = new TIMConversationExt(conversation);
            if (conversationExt.hasDraft()) {
                // 有草稿
                view.showDraft(conversationExt.getDraft());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the wrapper lazily if initChat has not built it yet. It still needs conversation to
     * be set.
     */
    public void markAllRead() {
        if (null == chatConversation) {
            chatConversation = new NomalConversation(conversation);
        }
        chatConversation.readAllMessage();
    }

    @Override
    public void onProto(int cmd, com.google.protobuf.Message message) throws Exception {
        if (cmd == BroadcastType.UserResultUpdateAttributes.getValue()) {
            UserProto.AttributeUpdate attributeUpdate = (UserProto.AttributeUpdate) message;
            for (int i = 0; i < attributeUpdate.getAttrIdsCount(); i++) {
                if (attributeUpdate.getAttrIds(i) == 103) {
                    AppSettings.saveAttr103(attributeUpdate.getAttrValues(i));
                } else if (attributeUpdate.getAttrIds(i) == 110) {
                    AppSettings.saveAttr110(attributeUpdate.getAttrValues(i));
                    if (view != null) {
                        view.onAttributeUpdated(attributeUpdate.getAttrValues(i));
                    }
                }
            }
        } else if (cmd == BroadcastType.BroadcastResultPullBlackBroadcast.getValue()) {
            BlackBroadcastProto.BlackBroadcast pullBlackBroadcast = (BlackBroadcastProto.BlackBroadcast) message;
            // Acts only when the broadcast comes from this chat's peer and targets the signed-in
            // user; black-list changes between other users are dropped.
            if (pullBlackBroadcast.getUserId().equals(conversation.getPeer()) && pullBlackBroadcast.getTargetId().equals(UserSession.getUserId())) {
                if (view != null) {
                    view.updateBlackStatus(pullBlackBroadcast.getBlackStatus());
                }
            }
        }
    }

    /**
     * Sends the friend flag for friendUserId. On a successful reply it records an analytics event
     * for the enable case and tells the view. A reply whose success flag is false is raised as a
     * ServerException carrying its state, and the view is not told.
     */
    public void setFriendFlag(String friendUserId, boolean enabled) {
        ChatProto.FriendFlagMessage.Builder builder = ChatProto.FriendFlagMessage.newBuilder();
        builder.setFriendId(friendUserId);
        builder.setFlag(enabled);
        // The request runs on the IO scheduler, and its disposable is registered with
        // addDisposable before the result is observed on the main thread.
        model.setFriendFlag(builder.build()).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> data) {
                        if (!data.isSuccess()) {
                            throw new ServerException(data.getState());
                        } else {
                            // Only enabling is counted; clearing the flag sends no analytics
                            // event.
                            if (enabled) {
                                Map<String, String> map = new HashMap<String, String>();
                                map.put("key1", "4");
                                Analytics.onEvent("0007", "0007-0001", map);
                            }
                            if (view != null) {
                                view.onFriendFlagSet(enabled);
                            }
                        }
                    }
                });
    }

    /**
     * Sends the chosen gift to rid and reports the reply's success flag to the view together with
     * the same entity. A null entity never reaches the model; a toast is shown instead.
     */
    public void sendGift(String rid, GiftListEntity giftListEntity) {
        if (null != giftListEntity) {
            model
                    .sendGift(rid, giftListEntity.getGiftid())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            addDisposable(disposable);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                        @Override
                        public void onSuccess(JsonResultModel<Object> data) {
                            view.onGiftSent(data.isSuccess(), giftListEntity);
                        }
                    });
        } else {
            ToastUtil.show("请选择礼物");
        }
    }

    /**
     * Entry point for outgoing messages, which does nothing without a conversation or a message.
     * With needStranger set, sending waits on a server stranger-count check. Otherwise the peer is
     * marked as chatted and the message goes straight to routeSend. The message summary is used as
     * the keyword for the repeat and sensitive-word checks and as the push title.
     */
    public void sendMessage(Message msg, boolean isImport, String tipCode, boolean needStranger, String strangerFlag) {
        if (conversation == null)
            return;

        String chatId = conversation.getPeer();
        if (msg == null) return;

        String sender = UserSession.getUserId();
        String senderName = AppSettings.getUserName();
        // Send counting is opt-in through AppSettings. Every call that passes the null checks adds
        // one, even if a later check stops the send.
        if (AppSettings.isCountingSends()) {
            AppSettings.setSendCount(AppSettings.getSendCount() + 1);
        }
        if (needStranger) {
            // A cached count of -1 after at least one server reply marks the peer as chatted at
            // once; the server is still asked below either way.
            int cachedCount = UserSession.getStrangerCount(strangerFlag, chatId);
            if (cachedCount == -1 && !strangerPending) {
                Logger.e("Stranger is break Msg");
                UserSession.setChatted(chatId, true);
            }
            checkStrangerAndSend(msg, isImport, tipCode, chatId, sender, senderName, msg.getSummary(), strangerFlag);
        } else {
            Logger.e("sendMessage");
            UserSession.setChatted(chatId, true);
            routeSend(msg, isImport, tipCode, sender, senderName, msg.getSummary());
        }

    }

    /**
     * Hands the built message to the SDK. On success, the view gets the SDK's returned message and
     * the peer id is posted on the event bus. On failure, the view gets the code, the description
     * and the original message. Both branches skip everything when the view is gone.
     */
    private void sendTimMessage(final TIMMessage timMsg) {
        conversation.sendMessage(timMsg, new TIMValueCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The callback is untyped, so the result is cast back to TIMMessage.
                handleSent((TIMMessage) o);
            }

            @Override
            public void onError(int code, String desc) {
                if (view != null) {
                    view.onSendFailed(code, desc, timMsg);
                    Logger.e("---发送的消息  失败： " + code + "   " + desc);
                }
            }

            public void handleSent(TIMMessage sentMsg) {
                if (view != null) {
                    view.onSendSuccess(sentMsg);
                    EventBus.post(new TextValueHolder(conversation.getPeer()));
                    Logger.e("---发送的消息  成功： " + timMsg.getMsgId() + "-------" + sentMsg.getMsgId() + "---发送者----" + sentMsg.getSender());
                }
            }
        });

    }

    /**
     * Asks the server for this peer's stranger count under strangerFlag and caches it in
     * UserSession. The message is sent when the count is -1 or the reply allows sending. Otherwise
     * a failure toast is shown and the message is dropped. For example, count 3 with canSendMsg
     * false blocks the send, while count -1 sends whatever canSendMsg says.
     */
    private void checkStrangerAndSend(final Message message, final boolean isImport, final String tipCode, final String chatId, final String sender,
                                      final String senderName, final String keyword, final String strangerFlag) {
        model.getStrangerCount(chatId, strangerFlag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.StrangerCountResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserProto.StrangerCountResponse> data) {
                        // Cleared on every successful reply, including one that blocks the send,
                        // so later cached -1 values are trusted by sendMessage.
                        strangerPending = false;
                        int stranger = data.getData().getStrangerCount();
                        UserSession.setStrangerCount(strangerFlag, chatId, stranger);
                        if (stranger == -1 || data.getData().getCanSendMsg()) {
                            UserSession.setChatted(chatId, true);
                            routeSend(message, isImport, tipCode, sender, senderName, keyword);
                        } else {
                            ToastUtil.show(R.string.txt_send_msg_failed);
                        }
                    }
                });
    }

    /**
     * Decides how a message that passed the stranger check leaves the device. A summary equal to
     * the previous one is only stored locally (see checkKeyword). In import mode the message goes
     * into local history with a tip code instead of being sent. Otherwise the sensitive-word list
     * is fetched, and the message is either imported locally as 9# on a match or sent through
     * finishSend.
     */
    private void routeSend(Message message, boolean isImport, String tipCode, String sender, String senderName, String keyword) {
        // A repeated message still posts the peer id, so listeners refresh as they would after a
        // send.
        if (checkKeyword(message, keyword)) {
            EventBus.post(new TextValueHolder(conversation.getPeer()));
            return;
        }
        // Saved before the real send, so the next message with the same summary is caught as a
        // repeat.
        UserSession.setLastSummary(keyword);
        if (isImport) {
            // Only 9# and 10# import anything, and 10# also adds the refusal tip after the
            // imported message. Any other code imports nothing but still posts the event.
            switch (tipCode) {
                case "9#":
                    importMessage(message, tipCode);
                    break;
                case "10#":
                    importMessage(message, tipCode);
                    sendRejectTip();
                    break;
                default:
                    break;
            }
            EventBus.post(new TextValueHolder(conversation.getPeer()));
        } else {
            // Without import, the send waits for the sensitive-word list, loaded on the IO
            // scheduler and checked on the main thread.
            ConfigRepository.getSensitiveWords().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResultObserver() {
                        @Override
                        public void onResult(Object result) {
                            checkWords((List<StaticValueEntity>) result);
                        }

                        // Compiles each non-empty Android value in the list as a pattern and
                        // searches for it in the summary. On the first match the message is
                        // imported locally as 9#, a report is fired in the background and the
                        // method returns, so the message is never sent. Null entries and empty
                        // values are skipped. Any exception, including one from a null list, is
                        // printed and the message is then sent normally.
                        public void checkWords(List<StaticValueEntity> s) {
                            try {
                                int i, size = s.size();
                                for (i = 0; i < size; ++i) {
                                    StaticValueEntity config = s.get(i);
                                    if (null != config) {
                                        String word = config.getAndroidValue();
                                        if (!StringUtils.isEmpty(word)) {
                                            Matcher match = SensitiveWordPattern.compile(word).matcher(keyword);
                                            if (match.find()) {
                                                importMessage(message, "9#");
                                                // Fire-and-forget: the report is subscribed on the
                                                // IO scheduler and its result is never observed.
                                                NeteaseCheckAPI.yellowReport(14, 2, 2, 0, keyword)
                                                        .subscribeOn(Schedulers.io())
                                                        .subscribe();
                                                return;
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            finishSend(message, sender, senderName, keyword);
                        }
                    });

        }
    }

    /**
     * Prepares and sends a message that passed every check. The offline push settings are set
     * first, then reportSend adds the message to the view and analytics, then the SDK sends it, so
     * the view shows the message before the SDK confirms it. The push title is the summary, except
     * that the gift-sending label is swapped for the gift-received label.
     */
    private void finishSend(Message message, String sender, String senderName, String keyword) {
        TIMMessage timMsg = message.getMessage();
        String title = !"【赠送礼物】".equals(keyword) ? keyword : "【收到礼物】";
        setOfflinePush(sender, senderName, title, timMsg);
        reportSend(message);
        sendTimMessage(timMsg);
    }

    /**
     * Returns true, after importing the message locally as 9#, when the summary equals the last
     * saved summary. The five bracketed labels in the switch are exempt, so messages summarised by
     * one of them can repeat freely. For example, sending the text hi twice in a row imports the
     * second copy instead of sending it.
     */
    private boolean checkKeyword(Message message, String keyword) {
        switch (keyword) {
            case "【赠送礼物】":
            case "【收到礼物】":
            case "【真心话】":
            case "【图片】":
            case "【语音】":
                return false;
            default:
                break;
        }
        String special = UserSession.getLastSummary();
        if (StringUtils.isNotEmpty(special) && special.equals(keyword)) {
            importMessage(message, "9#");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Adds the message to the view and logs an analytics event. key1 defaults to 2. A custom hello
     * gives key1 1 and key2 2, and custom TRUE_WORDS gives key1 1 and key2 4. An image gives key2
     * 1 and a voice message gives key2 3; both get key1 1 when the SDK message has a second
     * element, else 2. Text gives key1 2 and key2 2. Other custom types log only key1 2.
     */
    private void reportSend(Message message) {
        if (message == null) return;
        TIMMessage timMessage = message.getMessage();
        if (timMessage == null) return;
        TIMElem elem = null;
        if (view != null) {
            view.addMessage(timMessage);
        }
        // Only the presence of a second element matters; its content is never read.
        if (timMessage.getElementCount() > 1) {
            elem = timMessage.getElement(1);
        }
        Map<String, String> map = new HashMap<>();
        map.put("key1", "2");
        if (message instanceof CustomMessage) {
            // The custom type is read from a new CustomMessage built on the SDK message, not from
            // the passed instance.
            CustomMessage cMsg = new CustomMessage(timMessage);
            if (cMsg.getType() == CustomMessage.Type.SAY_HELLO) {
                map.put("key1", "1");
                map.put("key2", "2");
            } else if (cMsg.getType() == CustomMessage.Type.TRUE_WORDS) {
                map.put("key1", "1");
                map.put("key2", "4");
            }
        } else if (message instanceof ImageMessage) {
            map.put("key2", "1");
            if (elem != null) {
                map.put("key1", "1");
            } else {
                map.put("key1", "2");
            }
        } else if (message instanceof VoiceMessage) {
            map.put("key2", "3");
            if (elem != null) {
                map.put("key1", "1");
            } else {
                map.put("key1", "2");
            }
        } else if (message instanceof TextMessage) {
            map.put("key1", "2");
            map.put("key2", "2");
        }
        Analytics.onEvent("0006", "0006-0004", map);
    }

    /**
     * Attaches offline push data. The description is the title and the extension is UTF-8 JSON
     * holding userId, userName and content. The Android settings use the sender name as the title,
     * custom notify mode and the app's raw msg sound. Any exception is printed, and the message
     * then goes out without these settings, since they are attached last.
     */
    private void setOfflinePush(String sender, String senderName, String title, TIMMessage timMsg) {
        try {
            TIMMessageOfflinePushSettings offlinePushSettings = new TIMMessageOfflinePushSettings();
            offlinePushSettings.setEnabled(true);
            offlinePushSettings.setDescr(title);
            JSONObject json = new JSONObject();
            json.put("userId", sender);
            json.put("userName", senderName);
            json.put("content", title);
            offlinePushSettings.setExt(json.toString()
                    .getBytes(StandardCharsets.UTF_8));

            TIMMessageOfflinePushSettings.AndroidSettings settings = new TIMMessageOfflinePushSettings.AndroidSettings();
            settings.setTitle(senderName);
            settings.setNotifyMode(TIMMessageOfflinePushSettings.NotifyMode.Custom);
            // Builds an android.resource URI from the package name and the numeric raw resource
            // id.
            settings.setSound(Uri.parse("android.resource://" + App.getInstance().getPackageName() + "/" + R.raw.msg));
            offlinePushSettings.setAndroidSettings(settings);
            timMsg.setOfflinePushSettings(offlinePushSettings);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the message into local history without sending it and shows it in the view. The SDK
     * message is taken and listed before convertToImportedMsg tags it with tipCode, and that same
     * object is then imported and added to the view. Errors are only printed.
     */
    public void importMessage(Message message, String tipCode) {
        try {
            List<TIMMessage> msgInfos = new ArrayList<>();
            TIMConversationExt conExt = new TIMConversationExt(conversation);
            TIMMessage tipMsg = message.getMessage();
            msgInfos.add(tipMsg);
            message.convertToImportedMsg(tipCode);
            conExt.importMsg(msgInfos);
            view.addMessage(tipMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a local tip message from a TipEntity, tags it with 11#, imports it and shows it;
     * nothing goes over the network. routeSend calls it after importing a 10# message.
     */
    public void sendRejectTip() {
        try {
            List<TIMMessage> msgInfos = new ArrayList<>();
            TIMConversationExt conExt = new TIMConversationExt(conversation);
            TipEntity tipEntity = new TipEntity();
            tipEntity.setTip("对方拒绝接收你的消息");
            Message cMsg = new CustomMessage(CustomMessage.getTipMsg(tipEntity));
            TIMMessage localMessage = cMsg.getMessage();
            msgInfos.add(localMessage);
            cMsg.convertToImportedMsg("11#");
            conExt.importMsg(msgInfos);
            view.addMessage(localMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageEvent2.getInstance().deleteObserver(this);
        ConnectNotifier.getInstance().deleteObserver(this);
        PushDispatcher.getInstance().removeListener(this);
    }

    /**
     * Fetches up to pageSize local messages anchored at last (null for the first page). The SDK
     * callback is wrapped in an Observable so the result reaches the view on the main thread. A
     * null or empty page emits nothing and only completes, so the view is not called. In stranger
     * mode (chatType 1), the first page returned shorter than pageSize gets the peer's person card
     * appended.
     */
    public void loadHistory(@Nullable final TIMMessage last) {
        Observable.create(new ObservableOnSubscribe<List<TIMMessage>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<TIMMessage>> e) throws Exception {
                TIMConversationExt conversationExt = new TIMConversationExt(conversation);
                conversationExt.getLocalMessage(pageSize, last, new TIMValueCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        // SDK errors become stream errors, which the observer below only logs.
                        e.onError(new Exception(s));
                    }

                    @Override
                    public void onSuccess(Object o) {
                        handleHistory((List<TIMMessage>) o);
                    }

                    public void handleHistory(List<TIMMessage> messages) {
                        if (messages != null && messages.size() > 0) {
                            // With 20 per page, a page of 7 messages gets the card as an eighth
                            // entry. If the profile has not loaded, the card is skipped but the
                            // flag is still cleared, so no later page gets it until a reconnect.
                            if (chatType == 1 && personCardPending && messages.size() < pageSize) {
                                if (peerUserInfo != null) {
                                    messages.add(CustomMessage.getPersonCardMsg(peerUserInfo));
                                }
                                personCardPending = false;
                            }
                            e.onNext(messages);
                        }
                        e.onComplete();
                    }
                });
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onError(Throwable e) {
                        Logger.e("ChatPresenter getLocalMessage error" + e.getMessage());
                    }

                    @Override
                    public void onResult(Object result) {
                        showHistory((List<TIMMessage>) result);
                    }

                    public void showHistory(List<TIMMessage> messages) {
                        Logger.info("ChatPresenter getLocalMessage success " + messages.size());
                        if (view != null) {
                            view.showMessages(messages);
                        }
                    }
                });
    }

    @Override
    public void update(java.util.Observable observable, Object o) {
        try {
            if (view == null || o == null) return;
            if (observable instanceof MessageEvent2) {
                if (o instanceof TIMMessage) {
                    TIMMessage message = (TIMMessage) o;
                    if (message.getConversation().getPeer().equals(conversation.getPeer())
                            && message.getConversation().getType() == conversation.getType()) {
                        // strangerBreak runs on every matching message before the visibility
                        // check, whether or not the message is then shown.
                        Message.strangerBreak(message);
                        if (Message.checkVisible(message)) {
                            view.onNewMessage(message);
                            markRead();
                        } else {
                            new TIMMessageExt(message).remove();
                            return;
                        }
                    }
                } else if (o instanceof TIMMessageLocator) {
                    TIMMessageLocator locator = (TIMMessageLocator) o;
                    view.handleLocator(locator);
                }

            } else if (observable instanceof ConnectNotifier) {
                view.clearMessages();
                personCardPending = true;
                loadHistory(null);
            }
            markRead();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the profile of userId and takes the first list entry. The view gets a FriendUserInfo
     * built from it, with empty strings for a missing nickname or slogan. A UserBaseVo copy is
     * kept in peerUserInfo for the person card.
     */
    public void loadUserInfo(String userId) {
        CommonUserInfoModel infoModel = new CommonUserInfoModel();
        infoModel.getUserInfo(userId, 2142495L).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.UserListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserProto.UserListResponse> data) {
                        UserProto.UserInfo3 userInfo = data.getData().getList(0);
                        FriendUserInfo fuser = new FriendUserInfo();
                        fuser.setUserId(userInfo.getUserId());
                        fuser.setUserName(StringUtils.emptyIfNull(userInfo.getNickName()));
                        fuser.setSlogan(StringUtils.emptyIfNull(userInfo.getSlogan()));
                        fuser.setPosition(userInfo.getPosition());
                        fuser.setAge(userInfo.getAge());
                        fuser.setSex(userInfo.getSex());
                        fuser.setHeadUrl(ImageUrls.resolveLogoUrl(userInfo));
                        fuser.setHeadFrameId(userInfo.getHeadFrameId());
                        fuser.setFriendStatus(userInfo.getFriendStatus());
                        view.showUserInfo(fuser);
                        // Set after the view is updated; a history page handled before this point
                        // gets no person card.
                        peerUserInfo = UserConvert.userInfo2UserBaseVo(userInfo);
                    }
                });
    }

    /**
     * Marks the conversation read through the SDK with null arguments; any exception is only
     * printed.
     */
    public void markRead() {
        try {
            new TIMConversationExt(conversation).setReadMessage(null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the goods bag and hands the whole response, success flag included, to the view.
     */
    public void loadLiveInfo() {
        model.getGoodsBag().subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<GoodsProto.GoodsBag>>() {
                    @Override
                    public void onSuccess(JsonResultModel<GoodsProto.GoodsBag> data) {
                        view.showGoodsBag(data);
                    }
                });
    }

    /**
     * Leaves rid first, then requests room info keyed to the signed-in user. On success it leaves
     * the audio channel, resets the audio engine and passes the room info to the view. Because the
     * second request is built inside flatMap, it starts only after the quit reply.
     */
    public void enterRoom(final String rid) {
        if (roomModel == null) {
            roomModel = new EnterRoomModel();
        }
        roomModel.quitRoom(rid).observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<JsonResultModel<Object>, ObservableSource<JsonResultModel<RoomProto.RoomInfo>>>() {
                    @Override
                    public ObservableSource<JsonResultModel<RoomProto.RoomInfo>> apply(JsonResultModel<Object> objectJsonResultModel) throws Exception {
                        // The key is a fixed prefix plus the signed-in user id, so each account
                        // gets its own key.
                        String observerKey = "IConnectInfoListener" + UserSession.getUserId();
                        return new EnterRoomModel().getRoomInfo(observerKey);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RoomProto.RoomInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RoomProto.RoomInfo> data) {
                        RtcAudioEngine.getInstance().leaveChannel();
                        RtcAudioEngine.reset();
                        view.onRoomInfo(data.getData());
                    }
                });
    }

    /**
     * Enters rid with a new model and passes the room to the view with true as the second
     * argument. Error code -19 is dropped without any feedback; other codes go to the default
     * handling.
     */
    public void joinRoom(final String rid, boolean fromChat) {
        roomModel = new EnterRoomModel();
        roomModel.enterRoom(rid, fromChat)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RoomProto.RoomInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RoomProto.RoomInfo> data) {
                        view.onEnterRoom(data.getData(), true);
                    }

                    @Override
                    public void handleError(int code, String errorMsg) {
                        if(code == -19){
                            return;
                        }
                        super.handleError(code,errorMsg);
                    }
                });
    }


    /**
     * Enters a live room with a replay token while a countdown of 1 runs. If the reply arrives
     * after the countdown, the loading view appears. Either outcome disposes the timer and hides
     * loading. Code -15 reports rid to the view as a failed entry, and other errors use the
     * default handling. Success passes the room with false as the second argument.
     */
    public void enterLiveRoom(final String rid, String replayToken) {
        roomModel = new EnterRoomModel();
        roomModel.enterLiveRoom(rid,replayToken)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Started on subscribe, so the countdown begins when the request is made.
                        startTimer();
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new ResponseSubscriber<JsonResultModel<RoomProto.RoomInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RoomProto.RoomInfo> data) {
                        if(timerDisposable!=null && !timerDisposable.isDisposed())
                        {
                            timerDisposable.dispose();
                        }
                        view.hideLoading();
                        view.onEnterRoom(data.getData(),false);
                    }

                    @Override
                    public void handleError(int code, String errorMsg) {
                        if(timerDisposable!=null &&!timerDisposable.isDisposed())
                        {
                            timerDisposable.dispose();
                        }
                        view.hideLoading();
                        if(code ==-15)
                        {
                            view.onEnterRoomFailed(rid);
                        }else
                        {
                            super.handleError(code,errorMsg);
                        }
                    }
                });
    }



    /**
     * Runs CountdownTimer.countdown(1) and keeps the disposable so the room callbacks can cancel
     * it. Only completion has an effect: it shows the loading view. For example, a room reply that
     * arrives after the countdown finishes leaves loading visible until onSuccess or handleError
     * hides it.
     */
    private void startTimer()
    {
        CountdownTimer.countdown(1)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Stored in the field before the countdown emits, so the room callbacks
                        // can dispose it.
                        timerDisposable = disposable;
                        addDisposable(disposable);
                    }
                })
                .subscribe(new io.reactivex.Observer<Integer>(){
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        Logger.e("---------------------------"+integer);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if (view != null) {
                            view.showLoading();
                        }
                        if(timerDisposable!=null && !timerDisposable.isDisposed())
                        {
                            timerDisposable.dispose();
                        }
                    }
                });
    }
    /**
     * Loads the coin balance and shows it only when the reply reports success.
     */
    public void loadPrivilege() {
        model.getCoinBalance().subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<GoodsProto.CoinBalance>>() {
                    @Override
                    public void onSuccess(JsonResultModel<GoodsProto.CoinBalance> data) {
                        if (data.isSuccess()) {
                            view.showCoinBalance(data.getData());
                        }
                    }
                });
    }

    /**
     * Checks content with SensitiveWordChecker, passing isQuick through. The view gets getSerous,
     * the source tag and the returned content. A null result or empty content shows a toast
     * instead. Timestamps are logged before and after the check.
     */
    public void loadSeriousContent(final String source, final String content, boolean isQuick) {
        Logger.e("start---------------------->" + System.currentTimeMillis());
        SensitiveWordChecker.check(content, isQuick)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<SeriousEntity>() {
                    @Override
                    public void onSuccess(SeriousEntity seriousEntity) {
                        // With the view gone nothing happens, not even the toast.
                        if (view != null) {
                            Logger.e("end---------------------->" + System.currentTimeMillis());
                            if (seriousEntity != null && StringUtils.isNotEmpty(seriousEntity.getContent())) {
                                view.showSerious(seriousEntity.getSerous(), source, seriousEntity.getContent());
                            } else {
                                ToastUtil.show("输入内容不能为空！");
                            }
                        }
                    }
                });
    }

    /**
     * Asks for the black-list state toward userId and, on success, forwards the inner data field
     * to updateBlackStatus, the same view method onProto uses for live black-list broadcasts.
     */
    public void queryPullBlack(String userId) {
        new PullBlackModel().queryPullBlack(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RedEnvelopeProto.PullBlackResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RedEnvelopeProto.PullBlackResponse> data) {
                        if (data.isSuccess() && view != null) {
                            view.updateBlackStatus(data.getData().getData());
                        }
                    }
                });
    }
}
