/*
 * Drives the main screen. Server push broadcasts arrive through onProto and IM messages through
 * update, and each becomes a settings write, an event-bus post or a call on the view. Most
 * broadcast branches wrap the message with toObservable or Observable.just, subscribe on the io
 * scheduler and observe on the main thread; the rest act at once on the thread that delivered the
 * broadcast. The public methods send requests through the model, ConfigRepository and
 * EnterRoomModel and hand the results to the view on the main thread. The constructor registers
 * for both sources and starts a 20-second ServerHelper.syncServerTime tick, onStart registers for
 * broadcasts again and onDestroy removes both registrations; pendingDisposable links
 * enterLiveRoom's countdown to the room-entry and real-name callbacks.
 */
package com.belrevel.surelive.mvp.presenter;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flashanimation.view.FlashViewDownloader;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMOfflinePushSettings;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.umeng.analytics.MobclickAgent;
import com.belrevel.common.base.BaseApplication;
import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.common.pictureselector.rxbus2.RxBus;
import com.belrevel.surelive.App;
import com.google.protobuf.Message;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.BroadcastType;
import com.belrevel.surelive.CertificationProto;
import com.belrevel.surelive.GiftHistoryProto;
import com.belrevel.surelive.GoodsProto;
import com.belrevel.surelive.BlackBroadcastProto;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.AnchorProto;
import com.belrevel.surelive.ShowMessageProto;
import com.belrevel.surelive.MomentProto2;
import com.belrevel.surelive.NoteProto;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.AnchorCenterProto;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.app.chat.model.Conversation;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.DeviceIdUtil;
import com.belrevel.surelive.ConsumerObserver;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.ResultObserver;
import com.belrevel.surelive.ImLoginHelper;
import com.belrevel.surelive.ImConfig;
import com.belrevel.surelive.ConfigDecorator;
import com.belrevel.surelive.MessageEvent2;
import com.belrevel.surelive.ConnectNotifier;
import com.belrevel.surelive.NameHolder;
import com.belrevel.surelive.LoginEvent;
import com.belrevel.surelive.OfflinePushManager;
import com.belrevel.surelive.TitleHolder;
import com.belrevel.surelive.ProtoCallback;
import com.belrevel.surelive.ServerHelper;
import com.belrevel.surelive.PushDispatcher;
import com.belrevel.surelive.ChatListManager;
import com.belrevel.surelive.Analytics;
import com.belrevel.surelive.ChannelUtil;
import com.belrevel.surelive.ContentControlManager;
import com.belrevel.surelive.GiftResourceDownloader;
import com.belrevel.surelive.EventReporter;
import com.belrevel.surelive.ActivityStack;
import com.belrevel.surelive.AppVersionUtils;
import com.belrevel.surelive.ConfigManager;
import com.belrevel.surelive.CountdownTimer;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.GiftMessage;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.MainContract;
import com.belrevel.surelive.IpRegionChecker;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.RtcAudioEngine;
import com.belrevel.surelive.UnreadMessageCounter;
import com.belrevel.surelive.PushTokenStore;
import com.belrevel.surelive.mvp.model.CertificationModel;
import com.belrevel.surelive.mvp.model.MainModel;
import com.belrevel.surelive.mvp.model.common.CommonUserInfoModel;
import com.belrevel.surelive.mvp.model.common.EnterRoomModel;
import com.belrevel.surelive.mvp.model.entity.EggMessageEntity;
import com.belrevel.surelive.mvp.model.entity.UploadVideoEvent;
import com.belrevel.surelive.mvp.model.entity.staticentity.BroadcastMessage;
import com.belrevel.surelive.mvp.model.entity.staticentity.ChannelInfo;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GrabHatConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.LiveSetUp;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.RecreationConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.RedEnvelopeRule;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.model.entity.user.UserConvert;
import com.belrevel.surelive.mvp.ui.activity.chat.ChatActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the PushDispatcher listener through ProtoCallback and as a java.util.Observer of
 * MessageEvent2; because java.util.Observer is the imported Observer, startCountdown has to write
 * io.reactivex.Observer fully qualified.
 */
public class MainPresenter extends BasePresenter<MainContract.MainModel2, MainContract.MainView> implements ProtoCallback, Observer {
    /**
     * Number of failed IM logins on this presenter; loginIm's error callback reads it to decide on
     * a retry and then raises it.
     */
    private int loginRetryCount = 0;
    /**
     * Passed to view.showUserInfo so the view can tell the first user-info result from later ones;
     * loadUserInfo clears it only after a result holding at least one user, so empty results leave
     * it true.
     */
    private boolean firstLoad = true;
    /**
     * Set by the first logonServer call; that call sends reLogin=true to the model and reports the
     * profile sign-in to MobclickAgent, and every later call sends false.
     */
    private boolean profileSignedIn = false;
    /**
     * Created on the first submitCertification call and reused by every later one.
     */
    private CertificationModel certificationModel = null;
    /**
     * First entry of the live setup config list, stored by checkRealNameAuth inside its flatMap;
     * until that step has run it stays null.
     */
    private LiveSetUp liveSetUp;
    /**
     * Subscription of the countdown started by startCountdown. The enterLiveRoom and
     * checkRealNameAuth callbacks dispose it, so a response that arrives before the countdown
     * completes keeps the countdown's onComplete from ever showing the loading view.
     */
    private Disposable pendingDisposable;
    /**
     * Public static counter that this class only reads: a guardian-join broadcast reports it to
     * Analytics when it is not 0.
     */
    public static int guardianJoinCount = 0;
    /**
     * Model of the latest enterLiveRoom, joinRoom or enterRoom call; each of those calls replaces
     * it with a new EnterRoomModel.
     */
    private EnterRoomModel roomModel;

    /**
     * Registration starts at construction: the MessageEvent2 observer and the PushDispatcher
     * listener added here are removed in onDestroy, and the time-sync interval is handed to
     * addDisposable.
     */
    public MainPresenter(MainContract.MainView view) {
        super(new MainModel(), view);
        MessageEvent2.getInstance().addObserver(this);
        startPeriodicTask();
        registerListener();
    }


    /**
     * ContentControlManager.getInstance is called only for its side effect, and the returned
     * instance is discarded; the gift preload that follows is not passed to addDisposable.
     */
    public void loadInitialData() {
        ChatListManager.refresh();
        ContentControlManager.getInstance();
        preloadGiftResources();
    }

    /**
     * Chains four steps: load the gift list, download its animations, start three fixed animation
     * downloads, then load the recreation configs. Each flatMap starts only when the previous
     * observable emits, and no scheduler is set here, so each step runs on whatever thread the
     * previous one emits on. The config list that ends the chain is not used by onSuccess.
     */
    private void preloadGiftResources() {
        ConfigRepository.loadGiftList()
                .flatMap(new Function<List<GiftListEntity>, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(List<GiftListEntity> giftList) throws Exception {
                        return GiftResourceDownloader.downloadGiftAnimations(giftList);
                    }
                })
                .flatMap(new Function<Object, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Object downloadResult) throws Exception {

                        // The three downloadAnimFile calls pass false and a null callback, and
                        // this step returns Observable.just("") at once, so the chain moves on to
                        // the recreation configs without waiting for these downloads.
                        FlashViewDownloader animDownloader = new FlashViewDownloader(App.getInstance());
                        animDownloader.downloadAnimFile(
                                ImageUrls.testLoveZipUrl("520dongxiao"), "520dongxiao",
                                false, null);

                        animDownloader.downloadAnimFile(
                                ImageUrls.testLoveZipUrl("1314dongxiao"), "1314dongxiao",
                                false, null);

                        animDownloader.downloadAnimFile(
                                ImageUrls.publicFlashUrl("ball", 3), "ball",
                                false, null);
                        return Observable.just("");
                    }
                })
                .flatMap(new Function<Object, ObservableSource<List<RecreationConfig>>>() {
                    @Override
                    public ObservableSource<List<RecreationConfig>> apply(Object o) throws Exception {
                        return ConfigRepository.loadRecreationConfigs();
                    }
                })
                .subscribe(new ResponseSubscriber<List<RecreationConfig>>() {
                    @Override
                    public void onSuccess(List<RecreationConfig> list) {

                    }
                });
    }


    /**
     * Called from the constructor and again from every onStart, while onDestroy makes a single
     * removeListener call.
     */
    private void registerListener() {
        PushDispatcher.getInstance().addListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        registerListener();
    }

    /**
     * Emits at once and then every 20 seconds. Observable.interval emits on RxJava's computation
     * scheduler, so subscribeOn(mainThread) does not move the ticks and syncServerTime runs on a
     * computation thread. The disposable handed to addDisposable in doOnSubscribe is the only
     * handle kept on this stream, and the mapped Integer is dropped by the empty subscribe.
     */
    private void startPeriodicTask() {
        Observable.interval(0, 20, TimeUnit.SECONDS)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        MainPresenter.this.addDisposable(disposable);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        ServerHelper.syncServerTime();
                        return aLong.intValue();
                    }
                })
                .subscribe();
    }

    /**
     * super.onDestroy runs first; after these two calls the presenter receives neither
     * MessageEvent2 updates nor push broadcasts.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageEvent2.getInstance().deleteObserver(this);
        PushDispatcher.getInstance().removeListener(this);
    }

    /**
     * Dispatches on eventType by comparing it with each BroadcastType value in turn and casting
     * msg to that branch's proto type; an event type with no branch is ignored. The data-version,
     * attribute, friends, red-point 1 and 2, black-state and guardian branches act at once on the
     * delivering thread, so view.refreshRedPoint2 is called there too; the other branches reach
     * the view on the main thread.
     */
    @Override
    public void onProto(int eventType, Message msg) throws Exception {
        if (eventType == BroadcastType.MessageResultShowMessageBroadcast.getValue()) {
            ShowMessageProto.ShowMessage showMessage = (ShowMessageProto.ShowMessage) msg;
            toObservable(showMessage).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<ShowMessageProto.ShowMessage>() {
                @Override
                public void onSuccess(ShowMessageProto.ShowMessage showMessage) {
                    // Only a message id of "0" that carries at least one parameter is shown, and
                    // only its first parameter reaches the view; every other id is dropped.
                    if ("0".equals(showMessage.getMsgId())) {
                        if (showMessage.getMsgParamsCount() > 0) {
                            view.showBroadcast(showMessage.getMsgParams(0));
                        }
                    }
                }
            });
        } else if (eventType == BroadcastType.BroadcastResultUpdateDataVersion.getValue()) {
            BlackBroadcastProto.DataVersionUpdate dataVersionUpdate = (BlackBroadcastProto.DataVersionUpdate) msg;
            // The table name and its new version go straight to ConfigRepository, with no thread
            // hop.
            ConfigRepository.updateTableVersion(dataVersionUpdate.getTableName(), dataVersionUpdate.getVersion());
        } else if (eventType == BroadcastType.UserResultUpdateAttributes.getValue()) {

            UserProto.AttributeUpdate attributeUpdate = (UserProto.AttributeUpdate) msg;
            // attrIds and attrValues are read as parallel lists at the same index i, and ids
            // without a case are skipped. Each case writes AppSettings before posting its
            // EventMessage, so a subscriber that reads AppSettings on the event already sees the
            // new value. The three level cases narrow the value with an int cast, while the wallet
            // case passes it uncast.
            for (int i = 0; i < attributeUpdate.getAttrIdsCount(); i++) {
                switch (attributeUpdate.getAttrIds(i)) {
                    case 103:
                        AppSettings.setWallet(attributeUpdate.getAttrValues(i));
                        EventBus.post(new EventMessage("UPDATE_WALLET", attributeUpdate.getAttrValues(i)));

                        break;
                    case 101://等级
                        AppSettings.setLevel((int) attributeUpdate.getAttrValues(i));
                        EventBus.post(new EventMessage("UPDATE_LEVEL", (int) attributeUpdate.getAttrValues(i)));
                        break;
                    case 107://魅力值
                        Logger.e("---------------CharmLevel");
                        AppSettings.setCharmLevel((int) attributeUpdate.getAttrValues(i));
                        EventBus.post(new EventMessage("UPDATE_CHARM_LEVEL", (int) attributeUpdate.getAttrValues(i)));
                        break;
                    case 109://财富值
                        Logger.e("---------------ContributeLevel");
                        AppSettings.setContributeLevel((int) attributeUpdate.getAttrValues(i));
                        EventBus.post(new EventMessage("UPDATE_CONTRIBUTE_LEVEL", (int) attributeUpdate.getAttrValues(i)));
                        break;
                }
            }
        } else if (eventType == BroadcastType.BroadcastResultSystemAction.getValue()) {
            Logger.e("----------BroadcastResultSystemAction");
            BlackBroadcastProto.SystemActionNotify systemActionNotify = (BlackBroadcastProto.SystemActionNotify) msg;
            toObservable(systemActionNotify).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<BlackBroadcastProto.SystemActionNotify>() {
                @Override
                public void onSuccess(BlackBroadcastProto.SystemActionNotify systemActionNotify) {
                    view.showSystemAction(systemActionNotify);
                }
            });
        } else if (eventType == BroadcastType.NotificationResultNewNoteBroadcast.getValue()) {
            Logger.e("----------NotificationResultNewNoteBroadcast");

            Observable.just(NoteProto.NewNoteBroadcast.parseFrom(new byte[0]))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<NoteProto.NewNoteBroadcast>() {
                @Override
                public void onSuccess(NoteProto.NewNoteBroadcast newNoteBroadcast) {
                    // showDynamicNotify takes no payload, so only the arrival of the broadcast
                    // matters here; logonServer calls it too when the logon's init data reports a
                    // new note.
                    view.showDynamicNotify();
                }
            });
        } else if (eventType == BroadcastType.BroadcastResultUpdateFriends.getValue()) {
            BlackBroadcastProto.FriendsUpdate friendsUpdate = (BlackBroadcastProto.FriendsUpdate) msg;
            // The count is stored before UPDATE_FRIENDS is posted with the same value, so readers
            // of AppSettings and event subscribers agree.
            if (friendsUpdate != null) {
                int count = friendsUpdate.getFriendsCount();
                AppSettings.setFriendsCount(count);
                EventBus.post(new EventMessage("UPDATE_FRIENDS", count));
            }
        } else if (eventType == BroadcastType.BroadcastResultUpdateUserInfo.getValue()) {
            Observable.just((BlackBroadcastProto.UserInfoUpdate) msg)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<BlackBroadcastProto.UserInfoUpdate>() {
                @Override
                public void onSuccess(BlackBroadcastProto.UserInfoUpdate userInfoUpdate) {
                    if (userInfoUpdate == null) {
                        return;
                    }
                    // Updates about any other user are ignored. dataType picks the target:
                    // logoTime posts UPDATE_USER_HEAD_ICON on EventBus, nickName and sex go
                    // through RxBus under codes 1007 and 1008 wrapped in a TitleHolder, and any
                    // other type does nothing.
                    if (!userInfoUpdate.getUserId().equals(UserSession.getUserId())) {
                        return;
                    }
                    if (userInfoUpdate.getDataType().equals("logoTime")) {
                        EventBus.post(new EventMessage("UPDATE_USER_HEAD_ICON", userInfoUpdate.getValue()));

                    } else if (userInfoUpdate.getDataType().equals("nickName")) {
                        TitleHolder holder = new TitleHolder(userInfoUpdate.getValue());
                        RxBus.getDefault().send(1007, holder);
                    } else if (userInfoUpdate.getDataType().equals("sex")) {
                        TitleHolder holder = new TitleHolder(userInfoUpdate.getValue());
                        RxBus.getDefault().send(1008, holder);
                    }
                }
            });
        } else if (eventType == BroadcastType.MomentResultMomentBroadCast.getValue()) {
            Observable.just((MomentProto2.UserOperation) msg)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<MomentProto2.UserOperation>() {
                @Override
                public void onSuccess(MomentProto2.UserOperation momentResult) {
                    if (momentResult == null) {
                        return;
                    }
                    // Only operation 1 is acted on: the moment id is wrapped in a NameHolder and
                    // posted sticky; every other operation is dropped.
                    if (momentResult.getOperation() == 1) {
                        String dynamicId = momentResult.getId();
                        NameHolder holder = new NameHolder(dynamicId);
                        EventBus.postSticky(holder);
                    }
                }
            });
        } else if (eventType == BroadcastType.RoomResultRoomInvite.getValue()) {
            Logger.e("----------RoomResultRoomInvite");
            Observable.just((RoomProto.RoomInviteNotify) msg)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<RoomProto.RoomInviteNotify>() {
                @Override
                public void onSuccess(RoomProto.RoomInviteNotify roomInviteNotify) {
                    // Only the inviter reaches the view; no other field of the invite notice is
                    // read.
                    UserProto.UserInfo2 inviter = roomInviteNotify.getInviter();
                    view.showInvite(inviter);
                }
            });

        } else if (eventType == BroadcastType.RoomResultBreakInvite.getValue()) {
            Logger.e("----------RoomResultBreakInvite");
            RoomProto.BreakInviteNotify breakInviteNotify = (RoomProto.BreakInviteNotify) msg;
            Observable.just(breakInviteNotify)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<RoomProto.BreakInviteNotify>() {
                @Override
                public void onSuccess(RoomProto.BreakInviteNotify breakInviteNotify) {
                    // The reason is posted on EventBus before the view is told which target broke
                    // the invite.
                    EventBus.post(new EventMessage("BREAK_INVITE", breakInviteNotify.getReason()));
                    view.onInviteBroken(breakInviteNotify.getTargetId());
                }
            });
        } else if (eventType == BroadcastType.UserResultUserServiceBroadcast.getValue()) {
            Logger.e("----------UserResultUserServiceBroadcast");
            Observable.just((UserProto.ServiceBroadcast) msg)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<UserProto.ServiceBroadcast>() {
                @Override
                public void onSuccess(UserProto.ServiceBroadcast serviceBroadcast) {
                    if (serviceBroadcast == null) {
                        return;
                    }
                    // Service type 1 shows the server's text as a toast and posts the same relogin
                    // LoginEvent as loginIm's forced-offline callback; other service types are
                    // ignored.
                    if (serviceBroadcast.getServiceType() == 1) {
                        ToastUtil.show(serviceBroadcast.getData());
                        EventBus.postSticky(new LoginEvent("relogin"));
                    }
                }
            });
        } else if (eventType == BroadcastType.RoomResultRoomActionBroadcast.getValue()) {
            RoomProto.RoomActionBroadcast roomActionNotify = (RoomProto.RoomActionBroadcast) msg;
            Observable.just(roomActionNotify)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<RoomProto.RoomActionBroadcast>() {
                @Override
                public void onSuccess(RoomProto.RoomActionBroadcast roomActionNotify) {
                    // Act type 10 aimed at the current user shows tip_kick_out_room with "30"
                    // formatted into it, resets RtcAudioEngine, then leaves the channel and
                    // refreshes the view's enter button. The same act aimed at other users and all
                    // other act types are ignored.
                    if (roomActionNotify.getActType() == 10) {//被踢
                        if (roomActionNotify.getTargetId().equals(UserSession.getUserId())) {
                            ToastUtil.show(App.getInstance().getString(R.string.tip_kick_out_room, "30"));
                            RtcAudioEngine.reset();
                            RtcAudioEngine.getInstance().leaveChannel();
                            view.updateEnterButton();
                        }
                    }
                }
            });
        } else if (eventType == BroadcastType.BroadcastResultRedPoint.getValue()) {
            BlackBroadcastProto.RedPointNotify redPointNotify = (BlackBroadcastProto.RedPointNotify) msg;
            // Type 1 only stores its flag, and type 2 stores its flag and refreshes the view on
            // the delivering thread. Type 3 stores its flag and then refreshes the room on the
            // main thread, while type 4 stores nothing and only refreshes the notice on the main
            // thread. Any other type is ignored.
            if (redPointNotify.getType() == 1) {
                AppSettings.setRedPoint1(true);
            } else if (redPointNotify.getType() == 2) {
                AppSettings.setRedPoint2(true);
                view.refreshRedPoint2();
            } else if (redPointNotify.getType() == 3) {
                AppSettings.setRedPoint3(true);
                // toObservable of an empty string serves only to hop onto the main thread; the
                // value itself is never read.
                toObservable((Object) "")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResultObserver() {
                            @Override
                            public void onResult(Object data) {
                                view.refreshRoom();
                            }
                        });
            } else if (redPointNotify.getType() == 4) {
                toObservable((Object) "")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResultObserver() {
                            @Override
                            public void onResult(Object data) {
                                if (view != null) {
                                    view.refreshNotice();
                                }
                            }
                        });
            }
        } else if (eventType == BroadcastType.BroadcastResultChangeToBlack.getValue()) {
            // Only the session flag is set; the message body is not read.
            UserSession.setBlackState(true);
        } else if (eventType == BroadcastType.BroadcastResultYoungState.getValue()) {
            Observable.just((BlackBroadcastProto.YoungStateNotify) msg)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<BlackBroadcastProto.YoungStateNotify>() {
                @Override
                public void onSuccess(BlackBroadcastProto.YoungStateNotify youngStateNotify) {
                    view.setYoungState(youngStateNotify.getState());
                }
            });
        } else if (eventType == BroadcastType.GuardianResultJoinGuardianBroadcast.getValue()) {
            // A count of 0 sends nothing; otherwise event 0008-0003 under id 0008 carries the
            // count as key1, so a count of 3 sends key1="3".
            if (guardianJoinCount != 0) {
                Map<String,String> map = new HashMap<>();
                map.put("key1",String.valueOf(guardianJoinCount));
                Analytics.reportEvent("0008","0008-0003",map);
            }
        } else if (eventType == BroadcastType.RoomResultCPRoomBroadcast.getValue()) {
            // A CP invite is shown only while the user is in an audio channel, auto-advance is off
            // and a view is attached; the love-ring branch below makes the opposite channel test.
            toObservable((RoomProto.CpInviteNotify) msg).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<RoomProto.CpInviteNotify>() {
                @Override
                public void onSuccess(RoomProto.CpInviteNotify cpInviteNotify) {
                    //不在频道内
                    if (!RtcAudioEngine.getInstance().isInChannel()) {
                        return;
                    }

                    if (RtcAudioEngine.getInstance().isAutoAdvance()) {
                        return;
                    }

                    if (view == null) {
                        return;
                    }
                    view.showCpInvite(cpInviteNotify);
                }
            });
        } else if (eventType == BroadcastType.LiveResultLiveRoomSendGiftsBroadcast.getValue()) {
            // Gift broadcasts are dropped while the top activity is not active, and of the rest
            // only broadcast types 1 and 2 are shown.
            if (!ActivityStack.isActive(ActivityStack.getInstance().getTopActivity())) {
                return;
            }
            AnchorProto.SendGiftsBroadcast sendGifts = (AnchorProto.SendGiftsBroadcast) msg;
            if (sendGifts == null) {
                return;
            }
            if (sendGifts.getBroadcastType() == 2 || sendGifts.getBroadcastType() == 1) {
                // The gift map loads on the io scheduler even though subscribeOn comes after the
                // first flatMap, because subscribeOn acts on the whole upstream wherever it sits
                // in the chain.
                toObservable(sendGifts)
                        .flatMap(new Function<AnchorProto.SendGiftsBroadcast, ObservableSource<Map<String, GiftListEntity>>>() {
                            @Override
                            public ObservableSource<Map<String, GiftListEntity>> apply(AnchorProto.SendGiftsBroadcast sendGiftsBroadcast) throws Exception {
                                return ConfigRepository.loadGiftMap();
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .flatMap(new Function<Map<String, GiftListEntity>, ObservableSource<GiftMessage>>() {
                            @Override
                            public ObservableSource<GiftMessage> apply(Map<String, GiftListEntity> giftListEntityMap) throws Exception {
                                // A gift id missing from the map yields an empty observable, so
                                // onSuccess never runs and no gift is shown.
                                GiftListEntity giftListEntity = giftListEntityMap.get(sendGifts.getGiftId());
                                if (giftListEntity == null) {
                                    return Observable.empty();
                                }

                                UserProto.UserInfo2 userInfo = sendGifts.getFromUserBase();
                                GiftMessage giftMessage = new GiftMessage(1);
                                // With more than one receiver the target becomes "all" with the
                                // nickname "全麦"; with exactly one receiver that receiver's id and
                                // nickname are used. The time stamp is the device clock at the
                                // moment the message is built.
                                giftMessage.setGiftId(giftListEntity.getGiftid()).setGiftName(giftListEntity.getGiftname())
                                        .setGiftNum(sendGifts.getGiftNum())
                                        .setGroupNum(sendGifts.getGroupNum())
                                        .setGiftIcon(ImageUrls.giftUrl(giftListEntity.getGiftid(), giftListEntity.getAlterdatetime()))
                                        .setFromUserId(userInfo.getUserId())
                                        .setFromNickName(StringUtils.safeText(userInfo.getNickName()))
                                        .setFromHeadIcon(ImageUrls.resolveLogoUrl(userInfo)).setGiftType(giftListEntity.getGifttype())
                                        .setTime(System.currentTimeMillis())
                                        .setToUserId(sendGifts.getReceiverInfosCount() > 1 ? "all" : sendGifts.getReceiverInfosList().get(0).getToUserId())
                                        .setFlag(true)
                                        .setToNickName(sendGifts.getReceiverInfosCount() > 1 ? "全麦" : sendGifts.getReceiverInfosList().get(0).getToNickName());
                                // The entity and room fields are set outside the builder chain;
                                // the view then receives both the raw broadcast and this message.
                                giftMessage.setGiftEntity(giftListEntity);
                                giftMessage.setRoomName(sendGifts.getRoomName());
                                giftMessage.setRoomId(sendGifts.getRoomId());
                                giftMessage.setBoxId(sendGifts.getBoxId());
                                return Observable.just(giftMessage);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseSubscriber<GiftMessage>() {
                            @Override
                            public void onSuccess(GiftMessage giftMessage) {
                                if (giftMessage == null) {
                                    return;
                                }
                                view.showGiftSend(sendGifts, giftMessage);
                            }
                        });
            }
        } else if (eventType == BroadcastType.BroadcastResultMessageBroadcast.getValue()) {
            // Like the gift branch, this is dropped while the top activity is not active. The
            // message id selects a BroadcastMessage template from ConfigRepository, and a
            // GiftMessage of type 5 is shown only when the template's zh_cn text is not empty, the
            // broadcast type is 2 and at least one parameter exists to format into it.
            if (!ActivityStack.isActive(ActivityStack.getInstance().getTopActivity())) {
                return;
            }
            BlackBroadcastProto.MessageBroadcast messageBroadcast = (BlackBroadcastProto.MessageBroadcast) msg;
            toObservable(messageBroadcast)
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Function<BlackBroadcastProto.MessageBroadcast, ObservableSource<BroadcastMessage>>() {
                        @Override
                        public ObservableSource<BroadcastMessage> apply(BlackBroadcastProto.MessageBroadcast messageBroadcast) throws Exception {
                            return ConfigRepository.loadBroadcastMessage(String.valueOf(messageBroadcast.getMsgId()));
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<BroadcastMessage>() {
                        @Override
                        public void onSuccess(BroadcastMessage broadcastMessage) {
                            if (broadcastMessage == null) {
                                return;
                            }
                            if (StringUtils.isNotEmpty(broadcastMessage.getZh_cn())) {
                                if (messageBroadcast.getBroadcastType() == 2 && messageBroadcast.getParamsList() != null && messageBroadcast.getParamsList().size() != 0) {
                                    GiftMessage giftMessage = new GiftMessage(5);
                                    giftMessage.setText(StringUtils.formatMessage(broadcastMessage.getZh_cn(), messageBroadcast.getParamsList()));
                                    view.showGiftMessage(giftMessage);
                                }
                            }
                        }
                    });
        } else if (eventType == BroadcastType.BagResultSmashEggResultBroadcast.getValue()) {
            // Dropped while the top activity is not active; otherwise showEggSmash builds and
            // shows the message on the main thread.
            if (!ActivityStack.isActive(ActivityStack.getInstance().getTopActivity())) {
                return;
            }
            toObservable((GoodsProto.SmashBroadcast) msg)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<GoodsProto.SmashBroadcast>() {
                        @Override
                        public void onSuccess(GoodsProto.SmashBroadcast smashBroadcast) {
                            showEggSmash(smashBroadcast);
                        }
                    });
        } else if (eventType == BroadcastType.BroadcastResultLoveRingBroadcast.getValue()) {
            toObservable((BlackBroadcastProto.LoveRingNotify) msg).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<BlackBroadcastProto.LoveRingNotify>() {
                @Override
                public void onSuccess(BlackBroadcastProto.LoveRingNotify loveRingNotify) {
                    // The love ring is shown only outside an audio channel, with auto-advance and
                    // loop both off and a view attached.
                    if (RtcAudioEngine.getInstance().isInChannel()) {
                        return;
                    }

                    if (RtcAudioEngine.getInstance().isAutoAdvance()) {
                        return;
                    }
                    if (RtcAudioEngine.getInstance().isLoopEnabled()) {
                        return;
                    }

                    if (view == null) {
                        return;
                    }
                    view.showLoveRing(loveRingNotify);
                }
            });
        } else if (eventType == BroadcastType.RoomResultSyncHatData.getValue()) {
            // No subscribeOn is set, so toObservable emits on the delivering thread and only the
            // result moves to the main thread.
            toObservable((RoomProto.HatSyncData) msg).
                    observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<RoomProto.HatSyncData>() {
                @Override
                public void onSuccess(RoomProto.HatSyncData syncHatData) {
                    if (syncHatData == null) {
                        return;
                    }
                    handleHatGrab(syncHatData);
                }
            });
        }
    }

    /**
     * 显示砸蛋中奖通知
     */
    private void showEggSmash(final GoodsProto.SmashBroadcast smashBroadcast) {
        if (smashBroadcast == null) {
            return;
        }
        // Only broadcast type 2 builds a message. The create block runs on the main thread, where
        // Glide's into must be called, and each gift icon loads into a SimpleTarget. Drawables are
        // appended in the order their loads finish, so icons can appear in a different order than
        // the gift list; an empty gift list emits nothing.
        if (smashBroadcast.getBroadcastType() == 2) {
            Observable.create(new ObservableOnSubscribe<EggMessageEntity>() {
                @Override
                public void subscribe(ObservableEmitter<EggMessageEntity> emitter) throws Exception {
                    final List<Drawable> drawables = new ArrayList<>();
                    final List<GoodsProto.GiftItem> giftList = smashBroadcast.getGiftListList();
                    int size = giftList.size();
                    for (int i = 0; i < size; i++) {
                        Glide.with(view.getContext())
                                .load(ImageUrls.giftUrl(giftList.get(i).getGiftId(), ""))
                                .into(new SimpleTarget() {
                                    @Override
                                    public void onResourceReady(Object resource, Transition transition) {
                                        addDrawable((Drawable) resource, transition);
                                    }

                                    public void addDrawable(Drawable resource, Transition<? super Drawable> transition) {
                                        drawables.add(resource);
                                        // The size test makes the single emission happen on the
                                        // last icon to arrive, once there are as many drawables as
                                        // gifts; the emitter is never completed.
                                        if (drawables.size() == giftList.size()) {
                                            emitter.onNext(new EggMessageEntity(smashBroadcast, drawables));
                                        }
                                    }
                                });
                    }
                }
            }).subscribeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Function<EggMessageEntity, ObservableSource<GiftMessage>>() {
                        @Override
                        public ObservableSource<GiftMessage> apply(EggMessageEntity eggMessageEntity) throws Exception {
                            UserProto.UserInfo2 userBase = smashBroadcast.getSmashUserBase();
                            List<Drawable> drawables = eggMessageEntity.getDrawableList();
                            int textColor;
                            // textColor holds a color resource id that is resolved through the
                            // context's resources when the span is set; sex 2 picks color_FF8AA7
                            // and any other value color_B7B2FF.
                            if (userBase.getSex() == 2) {
                                textColor = R.color.color_FF8AA7;
                            } else {
                                textColor = R.color.color_B7B2FF;
                            }
                            String giftStr = "";

                            // The text is "恭喜" (2 chars), the nickname, "在砸蛋中获得" (6 chars), then
                            // one 9-char placeholder "[礼物x]    " per drawable. For the nickname
                            // "Amy" and two drawables, textHolder has length 11, the color span
                            // covers 2 to 5, and the image spans cover 11 to 20 and 20 to 29.
                            String textHolder = "恭喜" + StringUtils.safeText(userBase.getNickName()) + "在砸蛋中获得";
                            for (int i = 0; i < drawables.size(); i++) {
                                giftStr += "[礼物x]    ";
                            }
                            SpannableString message = new SpannableString(textHolder + giftStr);
                            message.setSpan(new ForegroundColorSpan(view.getContext().getResources().getColor(textColor)),
                                    2, 2 + StringUtils.safeText(userBase.getNickName()).length(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            for (int i = 0; i < drawables.size(); i++) {
                                Drawable drawable = drawables.get(i);
                                // Each icon is drawn 60 by 50 pixels and aligned to the text
                                // bottom, and its ImageSpan replaces the whole placeholder,
                                // trailing spaces included.
                                drawable.setBounds(0, 0, 60, 50);
                                ImageSpan what =
                                        new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                                message.setSpan(what, textHolder.length() + ("[礼物x]    ".length()) * i,
                                        textHolder.length() + ("[礼物x]    ".length() * i + "[礼物x]    ".length()),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            GiftMessage giftMessage = new GiftMessage(4);
                            giftMessage.setSpanContent(message);
                            return Observable.just(giftMessage);
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<GiftMessage>() {
                        @Override
                        public void onSuccess(GiftMessage giftMessage) {
                            view.showGiftMessage(giftMessage);
                        }
                    });
        }
    }

    /**
     * Sends the action report on the io scheduler and only logs the action type with the result's
     * isSuccess flag; the subscription is handed to addDisposable.
     */
    public void reportAction(String roomId, int actionType, String remark, int typeCode, String playerId) {
        model.reportAction(roomId, actionType, remark, typeCode, playerId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        MainPresenter.this.addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> result) {
                        Logger.log("action type : " + actionType + " isSuccess=" + result.isSuccess());
                    }
                });
    }

    /**
     * doOnSubscribe sits below subscribeOn, so it runs on the thread that calls leaveGroupRoom and
     * showLoading is called there. The leave steps then run on the main thread, with the room id
     * passed through as the data.
     */
    public void leaveGroupRoom(String roomId) {
        toObservable((Object) roomId).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showLoading();
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onResult(Object data) {
                        leaveGroup((String) data);
                    }

                    public void leaveGroup(String roomId) {
                        RtcAudioEngine rtcAudioEngine = RtcAudioEngine.getInstance();
                        // Remote audio is muted and, when an RTC engine exists, recording and
                        // mixing volumes are set to 0 before leaveChannel; the view hears that the
                        // room is left before the IM group quit is tried.
                        rtcAudioEngine.setAllRemoteMuted(true);
                        if (rtcAudioEngine.getRtcEngine() != null) {
                            rtcAudioEngine.getRtcEngine().adjustRecordingSignalVolume(0);
                            rtcAudioEngine.getRtcEngine().adjustAudioMixingPlayoutVolume(0);
                        }
                        rtcAudioEngine.leaveChannel();
                        // The music group id is read after leaveChannel; an empty id skips the
                        // group quit, which passes a null callback, and any exception from it is
                        // only printed.
                        String musicGroupId = rtcAudioEngine.getMusicName2();
                        if (view != null) {
                            view.onGroupLeft(roomId);
                        }
                        try {
                            if (StringUtils.isNotEmpty(musicGroupId)) {
                                TIMGroupManager.getInstance().quitGroup(musicGroupId, null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 登录即聊sdk
     */
    public void loginIm() {
        // Returns without effect when the user id or its signature is empty. The status listener
        // sends a forced-offline user to relogin and calls loginIm again when the signature
        // expires, while the connection listener only logs.
        final String userId = UserSession.getUserId();
        String sig = UserSession.getUserSig(userId);
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(sig)) {
            return;
        }
        Logger.e("-----appId" + ImConfig.appId);
        Logger.e("-----userId---------" + userId);
        TIMUserConfig tuc = new TIMUserConfig()
                .setUserStatusListener(new TIMUserStatusListener() {
                    @Override
                    public void onForceOffline() {
                        ToastUtil.show("你已在另外一台设备登录!");
                        EventBus.postSticky(new LoginEvent("relogin"));
                        Logger.e("IM 用户被踢下线");
                    }

                    @Override
                    public void onUserSigExpired() {
                        Logger.e("IM 需要重新登录");
                        loginIm();
                    }
                })
                .setConnectionListener(new TIMConnListener() {
                    @Override
                    public void onConnected() {
                        Logger.e("IM onConnected");
                    }

                    @Override
                    public void onDisconnected(int code, String desc) {
                        Logger.e("IM onDisconnected");
                    }

                    @Override
                    public void onWifiNeedAuth(String name) {
                        Logger.e("IM onWifiNeedAuth" + name);
                    }
                });
        // ConnectNotifier receives the config as built above, before ConfigDecorator and
        // MessageEvent2 each return a processed config; only the final one is set on TIMManager,
        // and that happens before ImLoginHelper.login is called.
        ConnectNotifier.getInstance().setUserConfig(tuc);
        tuc = ConfigDecorator.getInstance().process(tuc);

        MessageEvent2 expression = MessageEvent2.getInstance();
        tuc = expression.applyConfig(tuc);

        TIMManager.getInstance().setUserConfig(tuc);
        ImLoginHelper.login(userId, sig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {//错误码code和错误描述desc，可用于定位请求失败原因
                Logger.e("登录IM失败 " + desc + "----" + code);
                // The count is checked before it is raised: at counts 0, 1, 2 and 3 a new loginIm
                // starts, so at most four retries follow, and once the count reaches 4 a failure
                // is only logged.
                if (loginRetryCount < 4) {
                    loginIm();
                }
                loginRetryCount++;
            }

            @Override
            public void onSuccess() {
                // In order, success refreshes the unread count, initializes ConfigManager, writes
                // the last uid and token back into PushTokenStore and configures offline push.
                refreshUnreadCount();
                Logger.e("onSuccess  登录IM成功   " + TIMManager.getInstance().getLoginUser());
                ConfigManager.init();

                long lastUid = PushTokenStore.getInstance().getLastUid();
                String lastToken = PushTokenStore.getInstance().getLastToken();

                PushTokenStore.getInstance().setUidAndToken(lastUid, lastToken);
                configOfflinePush();
                /** 打开单例**/
                OfflinePushManager.getInstance(BaseApplication.getInstance());
                MessageEvent2.getInstance();
                // A pending chat id is cleared before ChatActivity starts, so a later successful
                // login does not open the same chat again; source 7 is passed through unchanged.
                String chatId = AppSettings.getPendingChatId();
                Logger.log("jumpToChat :" + chatId);
                if (StringUtils.isNotEmpty(chatId)) {
                    AppSettings.setPendingChatId("");
                    ChatActivity.startWithSource(App.getInstance().getApplicationContext(), chatId, 7);
                }


            }
        });
    }

    /**
     * 离线推送配置sdk
     */
    private void configOfflinePush() {
        // Push on message arrival is enabled, and one-to-one and group reminders both use
        // R.raw.msg, addressed as an android.resource URI built from the package name and the
        // numeric resource id.
        TIMOfflinePushSettings settings = new TIMOfflinePushSettings();
        settings.setEnabled(true);//是否收到消息时进行推送开关
        settings.setC2cMsgRemindSound(Uri.parse("android.resource://" + App.getAppContext().getPackageName() + "/" + R.raw.msg));
        settings.setGroupMsgRemindSound(Uri.parse("android.resource://" + App.getAppContext().getPackageName() + "/" + R.raw.msg));
        TIMManager.getInstance().setOfflinePushSettings(settings);
    }


    /**
     * Runs after IM login and for every one-to-one message in update; no scheduler is set, so the
     * view is called on whatever thread loadUnreadCount emits on, and only when a view is
     * attached.
     */
    private void refreshUnreadCount() {
        UnreadMessageCounter.loadUnreadCount()
                .subscribe(new ConsumerObserver<Long>() {
                    @Override
                    public void onValue(Long unreadNum) {
                        if (view != null) {
                            view.showUnreadCount(unreadNum);
                        }
                    }
                });
    }

    /**
     * Adds getUnreadNum over every conversation in the list; an empty list gives 0.
     */
    private long sumUnreadNum(List<Conversation> conversations) {
        long unreadNum = 0;
        for (Conversation conversation : conversations) {
            unreadNum += conversation.getUnreadNum();

        }
        return unreadNum;
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo() {
        // No subscribeOn is set here, so the fetch is subscribed on the calling thread unless the
        // model's observable moves it.
        toObservable("").flatMap(new Function<String, ObservableSource<JsonResultModel<UserProto.UserListResponse>>>() {
            @Override
            public ObservableSource<JsonResultModel<UserProto.UserListResponse>> apply(String s) throws Exception {
                CommonUserInfoModel commonUserInfoModel = new CommonUserInfoModel();
                commonUserInfoModel.fetchUserInfo(UserSession.getUserId(), 216088398443007L);
                return commonUserInfoModel.fetchUserInfo(UserSession.getUserId(), 216088398443007L);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.UserListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserProto.UserListResponse> result) {
                        // Nothing reaches the view, and firstLoad stays true, unless the list
                        // holds at least one user; only the first entry is used. Its sex becomes
                        // the push tag, so sex 1 gives "Sex_1", stored with the user id and the
                        // upper-cased DeviceIdUtil string as region before PushTokenStore.save.
                        if (result.getData() != null && result.getData().getListList() != null && result.getData().getListList().size() > 0) {
                            UserProto.UserInfo3 userInfo2 = result.getData().getList(0);
                            view.showUserInfo(userInfo2, firstLoad);
                            if (userInfo2 != null) {
                                PushTokenStore.getInstance().setSexTag(String.valueOf("Sex_" + userInfo2.getSex()));
                                PushTokenStore.getInstance().setUserId(userInfo2.getUserId());
                                PushTokenStore.getInstance().setRegion(DeviceIdUtil.getInstance().toUpperCase());
                                PushTokenStore.getInstance().save();
                            }
                            firstLoad = false;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * The diamonds the server keeps, kept as the mine tab keeps them: the logon's push of them came
     * before this screen listened.
     */
    public void loadCoinBalance() {
        model.fetchCoinBalance(GiftHistoryProto.UserInfoRequest.newBuilder().build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<GoodsProto.CoinBalance>>() {
                    @Override
                    public void onSuccess(JsonResultModel<GoodsProto.CoinBalance> result) {
                        // The diamond count is stored only when the result reports success; a
                        // failed result leaves AppSettings unchanged.
                        if (result.isSuccess()) {
                            AppSettings.setDiamonds(result.getData().getGoldShell());
                        }
                    }
                });
    }


    /**
     * Uses a local EnterRoomModel, not the roomModel field; the room is shown with false as second
     * argument, as enterLiveRoom does, while enterRoom passes true.
     */
    public void getRoomInfo(String roomId) {
        EnterRoomModel roomModel = new EnterRoomModel();
        roomModel.getRoomInfo(roomId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RoomProto.RoomInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RoomProto.RoomInfo> result) {
                        view.showRoom(result.getData(), false);
                    }
                });
    }

    /**
     * IP地区获取
     */
    public void fetchAndSaveFlag() {
        // The China check result is stored as the UserSession flag exactly as delivered.
        new IpRegionChecker()
                .isInChina()
                .subscribe(new ResultObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean data) {
                        saveFlag(data);
                    }

                    public void saveFlag(Boolean data) {
                        UserSession.setFlag(data);
                    }
                });
    }

    /**
     * profileSignedIn is set before the session check, so reLogin is true only on this presenter's
     * first call, whether or not that call sends a request; the request itself needs both a
     * session id and a user id.
     */
    public void logonServer() {
        String sessionId = UserSession.getSessionId();
        final String userId = UserSession.getUserId();

        boolean reLogin;
        if (!profileSignedIn) {
            reLogin = true;
            profileSignedIn = true;
            MobclickAgent.onProfileSignIn(UserSession.getString("tips_login_way"), userId);
        } else {
            reLogin = false;
        }


        if (StringUtils.isNotEmpty(sessionId) && StringUtils.isNotEmpty(userId)) {
            model.logon(userId, sessionId, reLogin)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.LoginResponse2>>() {
                        @Override
                        public void onSuccess(JsonResultModel<UserProto.LoginResponse2> result) {

                            // The config cache is cleared before anything else on success; then a
                            // new note in the init data triggers showDynamicNotify, and showLogin
                            // receives the data with this call's reLogin flag.
                            ConfigRepository.clearCache();

                            Logger.e("-------------------------connected--logon--success");
                            if (result.getData().getInitData() != null) {
                                if (result.getData().getInitData().getNewNote()) {
                                    view.showDynamicNotify();
                                };

                            }
                            view.showLogin(result.getData(), reLogin);
                        }

                        @Override
                        public void handleError(int code, String message) {
                            // Code 0 posts SERVER_CHANGE; for any other code only the log line
                            // runs, since super.handleError is not called.
                            Logger.e("MainPresenter---------------");
                            if (code == 0) {
                                EventBus.post(new EventMessage("SERVER_CHANGE"));
                            }
                        }
                    });
        }
    }

    /**
     * The first live setup entry is stored in liveSetUp. When it requires a real name the status
     * is fetched on the io scheduler; otherwise a result with status 2 is built locally, so the
     * view gets a status without any request.
     */
    public void checkRealNameAuth() {
        ConfigRepository.loadLiveSetUp()
                .flatMap(new Function<List<LiveSetUp>, ObservableSource<JsonResultModel<AnchorCenterProto.AnchorInfoProto>>>() {
                    @Override
                    public ObservableSource<JsonResultModel<AnchorCenterProto.AnchorInfoProto>> apply(List<LiveSetUp> liveSetUps) throws Exception {
                        liveSetUp = liveSetUps.get(0);
                        if (liveSetUp.getNeedrealname()) {
                            return model.loadRealNameStatus()
                                    .subscribeOn(Schedulers.io());
                        }
                        AnchorCenterProto.AnchorInfoProto.Builder anchorInfo = AnchorCenterProto.AnchorInfoProto.newBuilder();
                        anchorInfo.setStatus(2);
                        return Observable.just(JsonResultModel.getResult(1, 0, anchorInfo.build()));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<AnchorCenterProto.AnchorInfoProto>>() {
                    @Override
                    public void onSuccess(JsonResultModel<AnchorCenterProto.AnchorInfoProto> result) {
                        Logger.e("实名认证：" + result.toString());

                        // Both callbacks dispose pendingDisposable and hide loading, so a
                        // countdown started by enterLiveRoom is cancelled by this result as well.
                        // State 77 replaces the data with a proto that carries only status 77.
                        if (pendingDisposable != null) {
                            pendingDisposable.dispose();
                        }
                        view.hideLoading();
                        if (result.getState() == 77) {
                            AnchorCenterProto.AnchorInfoProto.Builder builder = AnchorCenterProto.AnchorInfoProto.newBuilder();
                            builder.setStatus(77);
                            view.showRealName(builder.build());
                        } else {
                            view.showRealName(result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (pendingDisposable != null) {
                            pendingDisposable.dispose();
                        }
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });
    }

    /**
     * Returns null until checkRealNameAuth has stored the first live setup entry.
     */
    public LiveSetUp getLiveSetUp() {
        return liveSetUp;
    }

    /**
     * doOnSubscribe runs on the calling thread, so the countdown starts as the request is
     * subscribed. A response before the countdown completes disposes it and the loading view never
     * appears; a later response hides the loading view the countdown showed.
     */
    public void enterLiveRoom(final String roomId, String roomPassword, final int entryType) {
        roomModel = new EnterRoomModel();
        roomModel.enterLiveRoom(roomId, roomPassword)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        startCountdown();
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RoomProto.RoomInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RoomProto.RoomInfo> result) {
                        if (pendingDisposable != null) {
                            pendingDisposable.dispose();
                        }
                        EventReporter.reportEvent0005_0001(entryType, result.getData().getRoomType());
                        view.hideLoading();
                        view.showRoom(result.getData(), false);
                    }

                    @Override
                    public void handleError(int code, String message) {
                        if (pendingDisposable != null) {
                            pendingDisposable.dispose();
                        }
                        view.hideLoading();
                        // Codes -15 and 15 offer the view a retry with the same room id and entry
                        // type; every other code goes to the default handling.
                        if (code == -15 || code == 15) {
                            view.showRoomRetry(roomId, entryType);
                        } else {
                            super.handleError(code, message);
                        }
                    }
                });
    }

    /**
     * Joins with an empty password and no subscribeOn; success and failure both end in
     * onConnectionChanged, the failure path only when a view is attached.
     */
    public void joinRoom(String roomId) {
        roomModel = new EnterRoomModel();
        roomModel.joinRoom(roomId, "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> result) {
                        view.onConnectionChanged(true);
                    }

                    @Override
                    public void handleError(int code, String message) {
                        if (view == null) {
                            return;
                        }

                        view.onConnectionChanged(false);
                    }
                });
    }

    public void enterRoom(String roomId, boolean isInviteJoin) {
        roomModel = new EnterRoomModel();
        roomModel.enterRoom(roomId, isInviteJoin)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        MainPresenter.this.addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RoomProto.RoomInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RoomProto.RoomInfo> result) {
                        view.showRoom(result.getData(), true);
                    }

                    @Override
                    public void handleError(int code, String message) {
                        // Code -19 is dropped without the default handling; on success the room is
                        // shown with true as second argument.
                        if (code == -19) {
                            return;
                        }
                        super.handleError(code, message);
                    }
                });
    }

    /**
     * pendingDisposable comes from doOnSubscribe, since the observer's own onSubscribe ignores its
     * argument. Each tick is only logged; on completion the loading view is shown and the
     * countdown's disposable is disposed unless that already happened.
     */
    private void startCountdown() {
        CountdownTimer.countdown(1).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                pendingDisposable = disposable;
            }
        }).subscribe(new io.reactivex.Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Integer time) {
                Logger.e("---------------------------" + time);
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {
                if (view != null) {
                    view.showLoading();
                }
                if (pendingDisposable != null && !pendingDisposable.isDisposed()) {
                    pendingDisposable.dispose();
                }
            }
        });

    }

    /**
     * The loaded channel list goes to the view on the main thread without filtering.
     */
    public void loadChannelList() {
        ConfigRepository.loadChannels()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<ChannelInfo>>() {
                    @Override
                    public void onSuccess(List<ChannelInfo> list) {
                        view.showChannels(list);
                    }
                });
    }

    public void loadRedEnvelopeRule() {
        ConfigRepository.loadRedEnvelopeRules()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<RedEnvelopeRule>>() {
                    @Override
                    public void onSuccess(List<RedEnvelopeRule> rules) {
                        // Only the first rule counts, and an empty or null list leaves the view
                        // unchanged. The red envelope is hidden when versionhide contains the app
                        // version name or channelhide contains the channel or "all", so "all"
                        // hides it on every channel.
                        if (rules != null && rules.size() > 0) {
                            RedEnvelopeRule rule = rules.get(0);
                            if (rule != null) {
                                if (rule.getVersionhide().contains(AppVersionUtils.getVersionName()) ||
                                        rule.getChannelhide().contains(ChannelUtil.getChannel()) || rule.getChannelhide().contains("all")) {
                                    view.showRedEnvelope(false);
                                } else {
                                    view.showRedEnvelope(true);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 首页公告开关配置
     */
    public void loadPublicConfig() {
        // The config is requested only while announcements are enabled in AppSettings; only the
        // value "1" shows the notice, and any other value does nothing.
        if (AppSettings.isAnnouncementEnabled()) {
            ConfigRepository.loadPublicConfig(55) //首页公告开关配置
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<PublicConfig>() {
                        @Override
                        public void onSuccess(PublicConfig publicConfig) {
                            if (publicConfig.getValue().equals("1")) {
                                view.showPublicNotice();
                            }
                        }
                    });
        }
    }


    /**
     * The view is called directly on the thread MessageEvent2 notifies on; no observeOn is applied
     * here.
     */
    @Override
    public void update(java.util.Observable o, Object arg) {
        if (o instanceof MessageEvent2) {
            if (arg instanceof TIMMessage) {
                TIMMessage msg = (TIMMessage) arg;
                // Group-conversation messages from MessageEvent2 reach the view; a one-to-one message
                // counts the unread anew (the conversation list, which also does, exists only once the
                // message tab has been opened); all other arguments are ignored.
                if (msg.getConversation().getType() == TIMConversationType.Group) {
                    if (view != null) {
                        view.showGroupMessage(msg);
                    }
                } else if (msg.getConversation().getType() == TIMConversationType.C2C) {
                    refreshUnreadCount();
                }
            }
        }
    }

    /**
     * The result of the status post is ignored.
     */
    public void postStatus(int status) {
        model.postStatus(status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<JsonResultModel<Object>>() {
                    @Override
                    public void onResult(JsonResultModel<Object> result) {

                    }
                });
    }

    /**
     * Nothing is sent while PushTokenStore holds no push token, and the server's answer is
     * ignored.
     */
    public void reportSession() {
        String pushToken = PushTokenStore.getInstance().getPushToken();
        if (StringUtils.isEmpty(pushToken)) {
            return;
        }
        model.reportSession(pushToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<JsonResultModel<Object>>() {
                    @Override
                    public void onResult(JsonResultModel<Object> data) {

                    }
                });
    }


    /**
     * The real name, id number and token go into certName, certNo and bizCode; the view receives
     * the result data without a success check.
     */
    public void submitCertification(String realName, String idCard, String token) {
        if (certificationModel == null) {
            certificationModel = new CertificationModel();
        }
        CertificationProto.CertificationRequestProto.Builder builder = CertificationProto.CertificationRequestProto.newBuilder();
        builder.setCertName(realName).setCertNo(idCard).setBizCode(token);
        certificationModel.submit(builder.build())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RedEnvelopeProto.CertificationInfoProto>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RedEnvelopeProto.CertificationInfoProto> result) {
                        view.showCertification(result.getData());
                    }
                });
    }

    /**
     * A missing cp hat id becomes the empty string before its config is loaded. Only a first grab
     * with a hat id goes on; zip waits for both hat configs and pairs them as hat then cpHat, so
     * if either load emits nothing, no message follows.
     */
    private void handleHatGrab(final RoomProto.HatSyncData hatData) {

        String cpHatId;
        if (StringUtils.isEmpty(hatData.getCpHatId())) {
            cpHatId = "";
        } else {
            cpHatId = hatData.getCpHatId();
        }
        if (StringUtils.isNotEmpty(hatData.getHatId()) && hatData.getIsFirst()) {
            Observable.zip(model.loadHatConfig(hatData.getHatId())
                    , model.loadHatConfig(cpHatId), new BiFunction<GrabHatConfig, GrabHatConfig, List<GrabHatConfig>>() {
                        @Override
                        public List<GrabHatConfig> apply(GrabHatConfig grabHatConfig, GrabHatConfig grabHatConfig2) throws Exception {
                            List<GrabHatConfig> configs = new ArrayList<>();
                            configs.add(grabHatConfig);
                            configs.add(grabHatConfig2);
                            return configs;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<List<GrabHatConfig>>() {
                        @Override
                        public void onSuccess(List<GrabHatConfig> grabHatConfigs) {
                            GrabHatConfig hat = grabHatConfigs.get(0);
                            GrabHatConfig cpHat = grabHatConfigs.get(1);
                            // The message needs the hat config and hat ids for both hats;
                            // otherwise it is dropped.
                            if (hat == null || hat.getHatId() == null ||
                                    cpHat.getHatId() == null) {
                                return;
                            }
                            showHatGrabMessage(hatData, hat, cpHat);
                        }
                    });
        }
    }

    /**
     * 显示抢帽子消息
     */
    private void showHatGrabMessage(RoomProto.HatSyncData hatData, final GrabHatConfig hat, final GrabHatConfig cpHat) {
        // Both users are converted to UserBaseVo first; zip then pairs broadcast template 1024
        // with the gift entity named by the hat's buff value.
        final UserBaseVo userVo = UserConvert.userBase2UserBaseVo(hatData.getUserBase());
        final UserBaseVo cpUserVo = UserConvert.userBase2UserBaseVo(hatData.getCpUserBase());
        Observable.zip(model.loadBroadcast(String.valueOf(1024)),
                model.loadGiftEntity(hat.getBuffValue()), new BiFunction<BroadcastMessage, GiftListEntity, GiftMessage>() {

                    @Override
                    public GiftMessage apply(BroadcastMessage broadcastMessage, GiftListEntity giftListEntity) throws Exception {
                        if (broadcastMessage == null || giftListEntity == null) {
                            return null;
                        }
                        List<String> params = new ArrayList<>();
                        params.add(StringUtils.safeText(userVo.getNickName()));
                        params.add(StringUtils.safeText(cpUserVo.getNickName()));
                        params.add(StringUtils.safeText(hat.getName()));
                        // Parameters fill the template in order: user nickname, cp nickname, hat
                        // name, and for hat levels above 1 a fourth text with the gift icon as an
                        // img tag, so level 1 gives three parameters and level 2 gives four.
                        if (hat.getLevelId() > 1) {
                            params.add("10秒后为房间嘉宾送出  <img src='" + ImageUrls.giftUrl(giftListEntity.getGiftid()
                                    , giftListEntity.getAlterdatetime()) + "'> 快来抢呀！");
                        }
                        // A type 3 message carries both avatars and both hat images, each hat URL
                        // built with 3 as second argument.
                        GiftMessage giftMessage = new GiftMessage(3);
                        giftMessage.setUserAvatar(ImageUrls.resolveLogoUrl(userVo));
                        giftMessage.setCpAvatar(ImageUrls.resolveLogoUrl(cpUserVo));
                        giftMessage.setHatUrl(ImageUrls.hatUrl(hat.getHatId(),3));
                        giftMessage.setCpHatUrl(ImageUrls.hatUrl(cpHat.getHatId(),3));
                        giftMessage.setText(StringUtils.formatMessage(broadcastMessage.getZh_cn(), params));
                        return giftMessage;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<GiftMessage>() {
                    @Override
                    public void onSuccess(GiftMessage giftMessage) {
                        view.showGiftMessage(giftMessage);
                    }
                });
    }

    /**
     * Passes the event straight to the model; nothing is observed here.
     */
    public void handleUploadVideo(UploadVideoEvent event) {
        model.uploadVideo(event);
    }
}
