package com.belrevel.surelive.mvp.presenter;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMManagerExt;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.download.SPDownloadUtil;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.App;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.ChatProto.Request;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.ConnectNotifier;
import com.belrevel.surelive.ConversationContract.ConversationModel;
import com.belrevel.surelive.ConversationContract.ConversationView;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.MessageEvent2;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.ResultObserver;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserProto.UserInfo2;
import com.belrevel.surelive.UserProto.CharacterListResponse;
import com.belrevel.surelive.UserProto.SeenInfo;
import com.belrevel.surelive.UserProto.UserInfo3;
import com.belrevel.surelive.UserProto.UserListResponse;
import com.belrevel.surelive.app.chat.model.CustomMessage;
import com.belrevel.surelive.app.chat.model.Message;
import com.belrevel.surelive.app.chat.model.MessageFactory;
import com.belrevel.surelive.app.chat.model.NomalConversation;
import com.belrevel.surelive.mvp.model.ConverstionModel;
import com.belrevel.surelive.mvp.model.OffcialModel;
import com.belrevel.surelive.mvp.model.ProhibitionModel;
import com.belrevel.surelive.mvp.model.common.CommonUserInfoModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observer;

/**
 * Presenter for the conversation list. The constructor registers it with the MessageEvent and
 * ConnectNotifier singletons, so every instance must reach onDestroy; otherwise the singletons
 * keep it alive and keep calling update.
 */
public class ConversationPresenter extends BasePresenter<ConversationModel, ConversationView> implements Observer {
    public ConversationPresenter(ConversationView iView) {
        super(new ConverstionModel(), iView);
        MessageEvent2.getInstance().addObserver(this);
        ConnectNotifier.getInstance().addObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageEvent2.getInstance().deleteObserver(this);
        ConnectNotifier.getInstance().deleteObserver(this);
    }

    /**
     * Runs the unread query on the io scheduler and delivers the result on the main thread. The
     * view may already be gone by then, so it is checked before use.
     */
    public void checkHasUnread() {
        model.hasUnread().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onResult(Object result) {
                        handleUnread((Boolean) result);
                    }

                    void handleUnread(Boolean hasUnread) {
                        if (view != null) {
                            view.setHasUnread(hasUnread);
                        }
                    }
                });
    }

    /**
     * Reads the first page of prohibition notices and uses only the newest message of each entry.
     * A malformed or unparsable message stops the scan of the remaining entries. An empty entry
     * shows the "no prohibition" state and moves on to the next one.
     */
    public void checkProhibition(boolean delete) {
        ProhibitionModel prohibitionModel = new ProhibitionModel();
        prohibitionModel.fetchProhibitions(1, null).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver() {
            @Override
            public void onResult(Object response) {
                Map<String, List<TIMMessage>> data = (Map<String, List<TIMMessage>>) response;
                handleProhibitions(data);
            }

            void handleProhibitions(Map<String, List<TIMMessage>> data) {
                if (data != null && data.size() > 0) {
                    for (List<TIMMessage> messages : data.values()) {
                        if (messages != null && messages.size() > 0) {
                            TIMMessage message = messages.get(0);
                            Message msg = MessageFactory.getMessage(message);
                            if (msg != null) {
                                String text = msg.getText(App.getContext());
                                // 以 | 分隔的字段，第 1 段为用户 uid，第 3 段为来源
                                String[] fields = text.split("\\|");
                                // Fewer than five fields counts as no prohibition. For example,
                                // "u1|a|2|b|c" gives reported uid "u1" and source "个人签名卡片". The
                                // sender of the message is taken as the reporter.
                                if (fields.length >= 5) {
                                    String from = getSourceName(fields[2]);
                                    String reportedUid = fields[0];
                                    String reporterUid = message.getSender();
                                    // The order matters: showReportNotice reads index 0 as the
                                    // reporter and index 1 as the reported user.
                                    List<String> uids = new ArrayList<>();
                                    uids.add(reporterUid);
                                    uids.add(reportedUid);
                                    showReportNotice(uids, from, message, delete);
                                } else {
                                    if (view != null) {
                                        view.showNoProhibition(delete);
                                    }
                                    return;
                                }
                            } else {
                                if (view != null) {
                                    view.showNoProhibition(delete);
                                }
                                return;
                            }
                        } else {
                            if (view != null) {
                                view.showNoProhibition(delete);
                            }
                        }
                    }
                } else {
                    if (view != null) {
                        view.showNoProhibition(delete);
                    }
                }
            }
        });
    }

    /**
     * There is no subscribeOn or observeOn here, so both callbacks run on whatever thread the
     * sources emit on. The response is itself an Observable and is subscribed in turn.
     */
    public void loadOfficialMessage(boolean delete) {
        OffcialModel offcialModel = new OffcialModel();
        offcialModel.fetchOfficial(1, null).subscribe(new ResultObserver() {
            @Override
            public void onResult(Object response) {
                Observable<List<TIMMessage>> data = (Observable<List<TIMMessage>>) response;
                handleOfficial(data);
            }

            void handleOfficial(Observable<List<TIMMessage>> data) {
                data.subscribe(new ResultObserver() {
                    @Override
                    public void onResult(Object list) {
                        handleMessages((List<TIMMessage>) list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    // Only the first message becomes the conversation's last message. If that
                    // message cannot be parsed, nothing is sent to the view, and loading is not
                    // hidden either.
                    void handleMessages(List<TIMMessage> list) {
                        if (list != null && list.size() > 0) {
                            TIMMessage msg = list.get(0);
                            NomalConversation conv = new NomalConversation(msg.getConversation());
                            Message message = MessageFactory.getMessage(msg);
                            if (message == null) {
                                return;
                            }
                            conv.setLastMessage(message);
                            if (view != null) {
                                view.showOfficialConversation(conv, delete);
                            }
                        } else {
                            if (view != null) {
                                view.hideLoading();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Maps a source code to its display label. Any other value, including an empty string, becomes
     * "未知来源".
     */
    private String getSourceName(String sourceId) {
        switch (sourceId) {
            case "1": return "个人主页";
            case "2": return "个人签名卡片";
            case "3": return "个人动态";
            case "4": return "IM消息";
            default: return "未知来源";
        }
    }

    /**
     * Resolves both nicknames and builds the report line. For example, reporter "A", source
     * "IM消息", reported "B" with uid "42" gives "A通过IM消息举报B(42)". This reads two entries from the
     * list, in the same order as uids.
     */
    private void showReportNotice(List<String> uids, String from, TIMMessage message, boolean delete) {
        CommonUserInfoModel userInfoModel = new CommonUserInfoModel();
        userInfoModel.fetchUserInfo(uids).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ResponseSubscriber<JsonResultModel<CharacterListResponse>>() {
            @Override
            public void onSuccess(JsonResultModel<CharacterListResponse> model) {
                if (model.isSuccess() && view != null) {
                    CharacterListResponse data = model.getData();
                    if (data != null) {
                        List<UserInfo2> users = data.getListList();
                        String reporterName = AppUtils.safeString(users.get(0).getNickName());
                        String reportedName = AppUtils.safeString(users.get(1).getNickName());
                        String reportedUid = users.get(1).getUserId();
                        String reason = reporterName + "通过" + from + "举报" + reportedName + "(" + reportedUid + ")";
                        view.showReport(reason, message, delete);
                    } else {
                        if (view != null) {
                            view.showNoProhibition(delete);
                        }
                    }
                } else {
                    if (view != null) {
                        view.showNoProhibition(delete);
                    }
                }
            }
        });
    }

    /**
     * Adds the last message of every non-System conversation, then signals that the refresh is
     * complete. An exception is only printed, and in that case onRefreshComplete is not called.
     */
    public void loadConversations() {
        try {
            //获取所有会话
            TIMManagerExt timManager = TIMManagerExt.getInstance();
            List<TIMConversation> list = timManager.getConversationList();
            Logger.e("消息list-->" + list.size());
            for(int i = 0; i < list.size(); i++){
                TIMConversation conv = list.get(i);
                if(conv.getType() == TIMConversationType.System) { //System类型的会话不予显示
                    continue;
                }
                //sdk 拓展接口
                TIMConversationExt conExt = new TIMConversationExt(conv);
                if(view != null) {
                view.addMessage(conExt.getLastMsg(), false);
             }
            }
            if(view != null){
                view.onRefreshComplete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the callback-based fetch of one local message in an Observable. On success it triggers
     * the pending welcome request before emitting. On error it logs and passes the error to the
     * emitter, which ends the stream.
     */
    private Observable<List<TIMMessage>> getLocalMessages(final TIMConversationExt conversation) {
        return Observable.create(new ObservableOnSubscribe<List<TIMMessage>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<TIMMessage>> emitter) throws Exception {
                conversation.getMessage(1, null, new TIMValueCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        onMessages((List<TIMMessage>) data);
                    }

                    @Override
                    public void onError(int errCode, String s) {
                        Logger.e("ConversationPresenter getLocalMessage error" + s);
                        emitter.tryOnError(new Exception("getLocalMessage error " + errCode + ": " + s));
                    }

                    private void onMessages(List<TIMMessage> messages) {
                        // requestWelcomeMessage checks a pending flag, so repeated loads send at
                        // most one welcome fetch until that flag is set again.
                        requestWelcomeMessage();
                        emitter.onNext(messages);
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    /**
     * Removes the C2C conversation for this peer together with its local messages. The result is
     * only logged.
     */
    public void deleteConversation(String sender) {
        //删除某一会话
        boolean del = TIMManagerExt.getInstance().deleteConversationAndLocalMsgs(TIMConversationType.C2C, sender);
        Logger.e("deleteConversation---" + del + "--peer:" + sender);
    }

    @Override
    public void update(java.util.Observable observable, Object data) {
        try {
            //收到新消息时直接添加到会话
            if (observable instanceof MessageEvent2) {
                Logger.e("MessageEvent");
                if (data instanceof TIMMessage) {
                    TIMMessage msg = (TIMMessage) data;
                    Message.strangerBreak(msg);

                    // The flag defaults to true when unset, so both greeting filters apply only
                    // after the user has switched greetings off.
                    boolean setGreet = SPDownloadUtil.getInstance().get("say_hello", true);
                    boolean isHello = false;
                    boolean isFgm = false;
                    Message message = MessageFactory.getMessage(msg);
                    // The type is read from a new CustomMessage built from msg. The factory result
                    // only decides whether the message is custom at all.
                    if (message != null && message instanceof CustomMessage) {
                        CustomMessage customMessage = new CustomMessage(msg);
                        if (customMessage.getType() == CustomMessage.Type.SAY_HELLO) {
                            isHello = true;
                        }
                    }
                    // 关闭打招呼时，图片或语音消息不显示
                    if (Message.checkImageAndVoiceMessage(msg)) {
                        isFgm = true;
                    }
                    // With greetings off, a SAY_HELLO message is deleted locally before the
                    // visibility check.
                    if (!setGreet && isHello) {
                        TIMMessageExt messageExt = new TIMMessageExt(msg);
                        messageExt.remove();
                        return;
                    }
                    //过滤打招呼
                    if (!setGreet && isFgm) {
                        TIMMessageExt messageExt = new TIMMessageExt(msg);
                        messageExt.remove();
                        return;
                    }
                    // Applies whatever the greeting setting is; a message that fails checkVisible
                    // is always removed.
                    if (!Message.checkVisible(msg)) {
                        TIMMessageExt msgExt = new TIMMessageExt(msg);
                        msgExt.remove();
                        return;
                    }
                        view.addMessage(msg, true);
                }
            } else if (observable instanceof ConnectNotifier) {
                Logger.e("RefreshEvent");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends an empty Request. On success, seen info is shown before refreshUnread is called.
     */
    public void loadSeenInfo() {
        Request.Builder builder = Request.newBuilder();
        model.fetchSeenInfo(builder.build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<SeenInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<SeenInfo> resultModel) {
                        if (view == null) {
                            return;
                        }
                        view.showSeenInfo(resultModel.getData());
                        view.refreshConversationList(false);
                    }
                });
    }

    /**
     * Reads the newest local message of C2C peer "10003". An empty result and an error both end in
     * showLoading. An unparsable message returns without touching the view.
     */
    public void loadSecretaryMessage(boolean delete) {
        TIMConversation tempConv = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "10003");
        TIMConversationExt conversation = new TIMConversationExt(tempConv);
        getLocalMessages(conversation).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ResponseSubscriber<List<TIMMessage>>() {
            @Override
            public void onSuccess(List<TIMMessage> list) {
                if (list != null && list.size() > 0) {
                    TIMMessage msg = list.get(0);
                    NomalConversation conv = new NomalConversation(msg.getConversation());
                    Message message = MessageFactory.getMessage(msg);
                    if (message == null) {
                        return;
                    }
                    conv.setLastMessage(message);
                    if (view != null) {
                        view.showLastMessage(conv, delete);
                    }
                } else {
                    if (view != null) {
                        view.showLoading();
                    }
                }
            }

            @Override
            public void handleError(int code, String msg) {
                if (view != null) {
                    view.showLoading();
                }
            }
        });
    }

    /**
     * Builds one C2C conversation per sender, in sender order.
     */
    private void buildConversations(List<String> senders) {
        List<TIMConversationExt> conversations = new ArrayList<>();
        for (int i = 0; i < senders.size(); i++) {
            TIMConversation conversation = TIMManager.getInstance()
                    .getConversation(TIMConversationType.C2C, senders.get(i));
            conversations.add(new TIMConversationExt(conversation));
        }
        checkUnreadMessages(conversations);
    }

    /**
     * flatMap delivers results in the order the fetches finish, not in sender order. The first
     * conversation found with unread messages calls showEmpty once; every later result is then
     * ignored.
     */
    private void checkUnreadMessages(List<TIMConversationExt> conversations) {
        // A one-element array so the anonymous subscriber can change the flag.
        final boolean[] needCheck = {true};
        Observable.fromArray(conversations.toArray(new TIMConversationExt[0]))
                .flatMap(new Function<TIMConversationExt, ObservableSource<List<TIMMessage>>>() {
                    @Override
                    public ObservableSource<List<TIMMessage>> apply(TIMConversationExt conversation) throws Exception {
                        return getLocalMessages(conversation);
                    }
                }, true)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<TIMMessage>>() {
                    @Override
                    public void onSuccess(List<TIMMessage> list) {
                        if (!needCheck[0]) {
                            return;
                        }
                        if (list != null && list.size() > 0) {
                            TIMMessage lastMsg = list.get(0);
                            NomalConversation conversation = new NomalConversation(lastMsg.getConversation());
                            Message message = MessageFactory.getMessage(lastMsg);
                            if (message == null) {
                                return;
                            }
                            conversation.setLastMessage(message);
                            if (conversation.getUnreadNum() > 0) {
                                if (view != null) {
                                    view.showEmpty();
                                    // The flag is cleared only when a view exists. Without a view,
                                    // later results keep being checked.
                                    needCheck[0] = false;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * A null or empty list returns without any request. The result is observed on the main thread.
     */
    public void loadUserInfo(List<String> list) {
        if((list == null || list.size() == 0)){
            return;
        }
        CommonUserInfoModel userInfoModel = new CommonUserInfoModel();
        userInfoModel.fetchUserInfoList(list, 1L).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserListResponse>>() {
            @Override
            public void onSuccess(JsonResultModel<UserListResponse> model) {
                handleUserList(model.getData());
            }
        });
    }

    /**
     * A null response is ignored. Collects the user ids in response order and passes them on to
     * the unread check.
     */
    private void handleUserList(UserListResponse response) {
        if (response == null) return;
        List<String> senders = new ArrayList<>();
        for (int i = 0; i < response.getListList().size(); i++) {
            senders.add(response.getListList().get(i).getUserId());
        }
        buildConversations(senders);
    }

    /**
     * The flag is cleared before the request is sent, so a failed fetch is not retried. If model
     * is null, the flag stays pending for the next call.
     */
    public void requestWelcomeMessage() {
        if (AppSettings.isWelcomeMessagePending()) {
            if (this.model == null) return;
            AppSettings.setWelcomeMessagePending(false);
            this.model.fetchWelcome("1004").subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver() {
                        @Override
                        public void onResult(Object result) {
                            handleWelcome((JsonResultModel<Object>) result);
                        }

                        void handleWelcome(JsonResultModel<Object> result) {

                        }
                    });
        }
    }

    /**
     * zip waits for the user lookup and both config values before deciding; the view hears the
     * answer on the main thread.
     */
    public void checkMessagePermission(TIMMessage message, boolean showMessage) {
        Observable.zip(
                new CommonUserInfoModel().fetchUser(message.getConversation().getPeer(), 81920L),
                ConfigRepository.getPublicConfig(63),
                ConfigRepository.getPublicConfig(64),
                new Function3<JsonResultModel<UserListResponse>, PublicConfig, PublicConfig, Boolean>() {
                    @Override
                    public Boolean apply(JsonResultModel<UserListResponse> model, PublicConfig charmConfig, PublicConfig contributionConfig) throws Exception {
                        return checkPermission(model, charmConfig, contributionConfig);
                    }

                    private Boolean checkPermission(JsonResultModel<UserListResponse> model, PublicConfig charmConfig, PublicConfig contributionConfig) throws Exception {
                        if (!model.isSuccess()) {
                            return false;
                        }
                        UserListResponse data = model.getData();
                        if (data == null) {
                            return false;
                        }
                        if (data.getListCount() == 0) {
                            return false;
                        }
                        UserInfo3 info = data.getList(0);
                        if (info == null) {
                            return false;
                        }
                        // Sending is allowed if charm reaches the charmConfig threshold; otherwise
                        // contribution must reach the contributionConfig threshold. For example,
                        // charm 500 against "300" gives true. Charm 100 against "300" with
                        // contribution 50 against "80" gives false. A null or non-numeric config
                        // skips that test.
                        long charm = info.getCharm();
                        long contribution = info.getContribute();
                        boolean canSend = false;
                        if (charmConfig != null && StringUtils.isNumeric(charmConfig.getValue())) {
                            // Integer.valueOf throws for numbers outside int range. The throw
                            // inside apply reaches the subscriber as an error.
                            canSend = charm >= Integer.valueOf(charmConfig.getValue());
                        }
                        if (canSend) {
                            return true;
                        }
                        if (contributionConfig != null && StringUtils.isNumeric(contributionConfig.getValue())) {
                            return contribution >= Integer.valueOf(contributionConfig.getValue());
                        }
                        return canSend;
                    }
                }
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        if (view != null) {
                            view.showMessagePermission(message, showMessage, result);
                        }
                    }
                });
    }
}
