/*
 * Runs one live voice room screen: it joins the room, keeps its state current, and passes server
 * pushes, IM messages and RTC engine events to the view on the main thread. enterRoom has to run
 * first. It stores roomData, registers the RTC handler, the push listener and the IM message
 * observer, and joins the room's IM group. Most other methods read roomData, and several write it
 * back after reloading it from the server. Chat goes out through the room's group conversation,
 * and an IM login is started again when a send or join fails with code 6004. onDestroy and
 * onDetach remove the registrations. Three refresh methods share the same 500 ms retry gate, and
 * online-count changes are held back by an 800 ms delay.
 */
package com.belrevel.surelive.mvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.support.rastermill.FrameSequence;
import android.support.rastermill.WebpSequenceDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.SparseArray;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.ServerException;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.AnchorProto;
import com.belrevel.surelive.App;
import com.belrevel.surelive.AppConstants3;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.BehaviorRules;
import com.belrevel.surelive.BlackBroadcastProto;
import com.google.protobuf.Message;
import com.belrevel.surelive.BroadcastType;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomDividedRateMode;
import com.belrevel.surelive.ConnectNotifier;
import com.belrevel.surelive.CuteNumberProvider;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.FormatUtils;
import com.belrevel.surelive.GiftMessage;
import com.belrevel.surelive.GoodsProto;
import com.belrevel.surelive.GuardianProto;
import com.belrevel.surelive.Md5Util;
import com.belrevel.surelive.ImConfigHelper;
import com.belrevel.surelive.ImLoginHelper;
import com.belrevel.surelive.ImageCompressor;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.ImManager;
import com.belrevel.surelive.JsonUtils;
import com.belrevel.surelive.LoginEvent;
import com.belrevel.surelive.MessageEvent2;
import com.belrevel.surelive.ProtoCallback;
import com.belrevel.surelive.PushDispatcher;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.mvp.model.MyModel;
import com.belrevel.surelive.mvp.model.ChatModel;
import com.belrevel.surelive.ResultCallback;
import com.belrevel.surelive.ResultObserver;
import com.belrevel.surelive.RoomContract;
import com.belrevel.surelive.RoomEnterHelper;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RoomUtils;
import com.belrevel.surelive.RtcAudioEngine;
import com.belrevel.surelive.RxTimer;
import com.belrevel.surelive.ServerConfig;
import com.belrevel.surelive.SimpleObserver;
import com.belrevel.surelive.Analytics;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UnreadMessageCounter;
import com.belrevel.surelive.UploadApi;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.app.chat.model.EnterShowModel;
import com.belrevel.surelive.mvp.model.AbstractLiveRoomModel;
import com.belrevel.surelive.mvp.model.common.EnterRoomModel;
import com.belrevel.surelive.mvp.model.entity.CuteNumberEntity;
import com.belrevel.surelive.mvp.model.entity.EggMessageEntity;
import com.belrevel.surelive.mvp.model.entity.FlashModuleEntity;
import com.belrevel.surelive.mvp.model.entity.SendMessageEntity;
import com.belrevel.surelive.mvp.model.entity.SendUserEntity;
import com.belrevel.surelive.mvp.model.entity.SeriousEntity;
import com.belrevel.surelive.mvp.model.entity.UploadEntity;
import com.belrevel.surelive.mvp.model.entity.param.PayOrderParam;
import com.belrevel.surelive.mvp.model.entity.room.MicInfoEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomConvert;
import com.belrevel.surelive.mvp.model.entity.room.RoomDataEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.BroadcastMessage;
import com.belrevel.surelive.mvp.model.entity.staticentity.CS_TreasureBox;
import com.belrevel.surelive.mvp.model.entity.staticentity.CarList;
import com.belrevel.surelive.mvp.model.entity.staticentity.CharmLv;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftLabel;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GrabHatConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.GuardianLevel;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.RecreationConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.RichLv;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomFriendBanner;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomFriendSmallBanner;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomType;
import com.belrevel.surelive.mvp.model.entity.staticentity.VoiceRoomBackground;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.model.entity.user.UserConvert;
import com.belrevel.surelive.mvp.model.enums.FlashModuleType;
import com.belrevel.surelive.mvp.presenter.common.PayPresenter;
import com.belrevel.surelive.mvp.ui.activity.liveroom.AbstractRoomActivity;

import io.agora.rtc.IRtcEngineEventHandler;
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

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives typed server pushes as a ProtoCallback through onProto, and room IM messages as a
 * java.util.Observer of MessageEvent2 through update. The model it works with is always an
 * AbstractLiveRoomModel, created in the constructor.
 */
public class AbstractLiveRoomPresenter extends BasePresenter<RoomContract.RoomModel2, RoomContract.RoomView> implements ProtoCallback, Observer {

    /**
     * Paging step for the member list: each page asks for the range pageIndex to pageIndex + 20,
     * and the cursor then moves on by 20.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Group conversation of the current room. enterRoom sets it, and it is fetched again after
     * each successful IM login. sendIMMessage sends on it, and update compares incoming group
     * messages against its peer and type.
     */
    private TIMConversation conversation;
    /**
     * The same instance is added to the RTC engine in enterRoom and removed from it in onDestroy;
     * onDetach sets it to null.
     */
    private IRtcEngineEventHandler rtcEventHandler;
    /**
     * Shared state of the current room. Many methods read it with no null check, so setRoomData or
     * enterRoom must run before them. refreshRoomData, updateRoomPassword and refreshRoomInfo
     * replace it with the server's merged copy.
     */
    private RoomDataEntity roomData;
    /**
     * Counts failed IM logins for the life of this presenter; a failed login retries only while
     * the count is below 4.
     */
    private int imLoginRetries = 0;
    /**
     * Ids from the last type-1 loadDatasList answer; calls with any other type pass on whatever
     * was stored before.
     */
    private List<Integer> dataIds;
    /**
     * When true, onDestroy skips quitting the room's IM group, so the user stays a member after
     * the screen goes.
     */
    private boolean keepInRoom = false;
    /**
     * Handles of the pending debounce timers, one per gated request plus the online-count delay;
     * each new timer first disposes the one before it.
     */
    private Disposable bannerDelayDisposable, roomDelayDisposable, micDelayDisposable, onlineDelayDisposable;
    /**
     * Gates for loadMemberList, refreshRoomInfo and loadMicInfo: while a flag is true the next
     * call requests at once; while it is false the call waits 500 ms and tries again.
     */
    private boolean bannerRequestIdle, roomInfoIdle, micRequestIdle;
    /**
     * One-based start index of the next member page; loadMemberPage resets it to 1 on refresh.
     */
    private int pageIndex;
    /**
     * Handle of the 60-second stay timer of personal rooms, kept so that a restart can cancel the
     * running one.
     */
    private Disposable guardTimerDisposable = null;
    /**
     * Handle of the one-second ticker from startCountDown; it is disposed on restart, at the end
     * of the count and in onDestroy.
     */
    private Disposable countDownDisposable;
    /**
     * Seconds left in the countdown, lowered by one on each tick.
     */
    private long countDownSeconds;
    /**
     * Payment flow is handled by a separate presenter that shares this view; pay and
     * onActivityResult forward to it.
     */
    private PayPresenter payPresenter;

    /**
     * Opens the banner and mic gates, starts member paging at 1 and creates the payment presenter
     * on the same view.
     */
    public AbstractLiveRoomPresenter(RoomContract.RoomView rootView) {
        super(new AbstractLiveRoomModel(), rootView);
        bannerRequestIdle = true;
        pageIndex = 1;
        micRequestIdle = true;
        countDownSeconds = 0;
        payPresenter = new PayPresenter(rootView);
    }

    /**
     * Loads the full car list and reports only the first car whose id equals carId. The isShow
     * flag and the enter message are passed through unchanged to onCarEntered.
     */
    public void showCarInfo(final String carId, boolean isShow, final RoomProto.EnterRoomMessage baseBean) {
        model.getCarList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<CarList>>() {
                    @Override
                    public void onSuccess(List<CarList> result) {
                        // A null list, or an empty carId, ends the call with no view callback; a
                        // carId with no match ends it the same way.
                        if (null == result || !StringUtils.isNotEmpty(carId)) {
                            return;
                        }
                        for (int i = 0; i < result.size(); i++) {
                            if (carId.equals(result.get(i).getCarid())) {
                                view.onCarEntered(result.get(i), isShow, baseBean);
                                return;
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the public config row for code and shows it as the room options once it arrives on
     * the main thread.
     */
    public void loadPublicConfig(int code) {
        model.getPublicConfig(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<PublicConfig>() {
                    @Override
                    public void onSuccess(PublicConfig result) {
                        if (view != null) {
                            view.showRoomOptions(result);
                        }
                    }
                });
    }

    /**
     * Returns the model's observable without subscribing and without any scheduler, so the caller
     * picks the threads and runs the request.
     */
    public Observable<PublicConfig> getPublicConfig(int code) {
        return model.getPublicConfig(code);
    }

    public void loadSmallBanners() {
        model.getSmallBanners()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<RoomFriendSmallBanner>>() {
                    @Override
                    public void onSuccess(List<RoomFriendSmallBanner> result) {
                        if (view != null) {
                            view.showSmallBanners(result);
                        }
                    }
                });
    }

    /**
     * There is no subscribeOn here, so the request starts on the thread that calls this method,
     * unless the model's observable sets its own scheduler.
     */
    public void loadBanners() {
        model.getBanners()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<RoomFriendBanner>>() {
                    @Override
                    public void onSuccess(List<RoomFriendBanner> data) {
                        if (view != null) {
                            view.showLivingBanners(data);
                        }
                    }
                });
    }

    /**
     * Asks for the room's status. The answer is dropped when the result is not a success;
     * otherwise the view gets the room, the user and a numeric status type.
     */
    public void loadRoomStatus(String roomType, final String roomId, final String userId) {
        model.getRoomStatus(roomType, roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RedEnvelopeProto.RedEnvelopeInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RedEnvelopeProto.RedEnvelopeInfo> result) {
                        if (!result.isSuccess()) {
                            return;
                        }
                        if (view != null) {
                            RedEnvelopeProto.RedEnvelopeInfo redEnvelopeInfo = result.getData();
                            // A success with no envelope info still updates the view, with type 4.
                            // For example, data null gives updateRoomStatus(roomId, userId, 4).
                            int type = redEnvelopeInfo != null ? redEnvelopeInfo.getData() : 4;
                            view.updateRoomStatus(roomId, userId, type);
                        }
                    }
                });
    }

    /**
     * Loads the room type config by its numeric type. It is called after every reload of roomData,
     * so the view can follow type changes.
     */
    private void loadRoomType(int roomType) {
        model.getRoomType(roomType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<RoomType>() {
                    @Override
                    public void onSuccess(RoomType result) {
                        if (view != null) {
                            view.onRoomTypeChanged(result);
                        }
                    }
                });
    }

    /**
     * Asks the server for the mic seat at micPosition. Only on a success result does the view get
     * content, position and micType back to apply the seat.
     */
    public void sendMicRequest(String roomId, String userId, final String content, final int micPosition, final int micType) {
        model.requestMic(roomId, userId, micPosition)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> result) {
                        if (!result.isSuccess()) {
                            return;
                        }
                        if (view != null) {
                            view.onMicRequestResult(content, micPosition, micType);
                        }
                    }

                    @Override
                    public void handleError(int code, String info) {
                        // Error 182 carries a template with the placeholder {1}, which is filled
                        // with the limit BehaviorRules gives for this mic position. For example, a
                        // limit of 10 turns "{1}" into "10". Every other code goes to the default
                        // error handling.
                        if (code == 182) {
                            ToastUtil.show(info.replace("{1}", String.valueOf(BehaviorRules.getLimit(micPosition))));
                        } else {
                            super.handleError(code, info);
                        }
                    }
                });
    }


    /**
     * Finds whose pretty number to show. In a personal room the owner id is taken from the room id
     * itself; otherwise the room creator's id is used. An empty id ends the call. A failed lookup
     * still calls the view, with null, so it can clear the display.
     */
    public final void loadCuteNumber() {
        Logger.debug("AbstractLiveRoomPresenter", "getCuteNumber");
        String userId;
        if (RoomUtils.isPersonalRoom(roomData.getRoomId())) {
            userId = RoomUtils.getOwnerId(roomData.getRoomId());
        } else {
            userId = roomData.getCreateId();
        }
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        new CuteNumberProvider()
                .getCuteNumber(userId, AbstractRoomActivity.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<CuteNumberEntity>() {
                    @Override
                    public void onSuccess(CuteNumberEntity result) {
                        if (view != null) {
                            view.applyCuteNumber(result);
                        }
                    }

                    @Override
                    public void handleError(int code, String info) {
                        if (view != null) {
                            view.applyCuteNumber(null);
                        }
                    }
                });
    }

    /**
     * The room the screen shows, before enterRoom joins it (calls made in between read it).
     */
    public void setRoomData(RoomDataEntity roomData) {
        this.roomData = roomData;
    }

    public void enterRoom(RoomDataEntity roomData) {
        // Stored before anything else, because the callbacks registered below and the join
        // callback read roomData.
        this.roomData = roomData;

        // Behaviour rules and the room-entry helper are loaded before any listener is registered,
        // so events that arrive early can use them.
        BehaviorRules.load();
        RoomEnterHelper.init();

        // Created once per entry and kept in a field, so onDestroy can remove the same instance
        // from the shared engine.
        rtcEventHandler = new RtcEventHandler();

        RtcAudioEngine.getInstance().addEventHandler(rtcEventHandler);

        Logger.e("进入房间roomId：" + roomData.getRoomId());
        // From here on onProto gets server pushes, which are matched against roomData.
        registerEventHandler();
        // The conversation is taken before the group join finishes, so sends made in between go to
        // this room's group id.
        conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, roomData.getRoomId());

        // Makes MessageEvent2 call update with incoming IM messages; onDestroy deletes the
        // observer again.
        MessageEvent2.getInstance().addObserver(this);

        // 加入房间对应的IM群组，6004 时重新登录IM
        TIMGroupManager.getInstance().applyJoinGroup(roomData.getRoomId(), "",
                new TIMCallBack() {
                    @Override
                    public void onError(int code, String msg) {
                        // Code 6004 starts a fresh IM login with no pending message; every other
                        // join error is only logged.
                        if (code == 6004)
                            loginIm(null);
                        Logger.e("applyJoinGroup  onError   " + code + "  s " + msg);
                    }

                    @Override
                    public void onSuccess() {
                        Logger.e("applyJoinGroup  onSuccess");
                    }
                });

        // Rooms of type 3 skip the division lookup; every other type asks which division is
        // selected.
        if (roomData.getRoomType() != 3) {
            loadSelectedDivision(roomData.getRoomId());
        }
    }

    /**
     * 注册事件通知
     */
    private void registerEventHandler() {
        PushDispatcher.getInstance().addListener(this);
    }

    /**
     * 取消事件通知
     */
    public void unregisterEventHandler() {
        // Also called from onDetach, so pushes stop once the view detaches.
        PushDispatcher.getInstance().removeListener(this);
    }

    /**
     * Reloads the room from the server and merges it into the current roomData through
     * RoomConvert. The room type config is then reloaded and the view gets the merged entity. Does
     * nothing before roomData is set.
     */
    public void refreshRoomData() {
        if (roomData == null) {
            return;
        }
        model.loadRoomInfo(roomData.getRoomId(), "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RoomProto.RoomInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RoomProto.RoomInfo> result) {
                        roomData = RoomConvert.setRoomData2Entity(result.getData(), roomData);
                        loadRoomType(roomData.getType());
                        // Runs with no null check on view, unlike the callbacks guarded elsewhere.
                        view.onRoomDataUpdated(roomData);
                    }
                });
    }

    /**
     * 登录IM
     */
    private void loginIm(final SendMessageEntity messageEntity) {

        // Login needs both the current user id and a signature for it; if either is empty the
        // method returns, and any pending message is not sent.
        String selfIdentifier = UserSession.getUserId();
        String userSig = UserSession.getUserSig(selfIdentifier);
        if (TextUtils.isEmpty(selfIdentifier) || TextUtils.isEmpty(userSig)) {
            return;
        }
        Logger.e("-----userId---------" + selfIdentifier);

        TIMUserConfig userConfig = new TIMUserConfig();
        // A forced offline shows a toast and posts a relogin LoginEvent. An expired signature
        // starts loginIm again with the same pending message, so it can still go out.
        userConfig.setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                ToastUtil.show("你已在另外一台设备登录!");
                EventBus.post(new LoginEvent("relogin"));
                Logger.e("IM 用户被踢下线");
            }

            @Override
            public void onUserSigExpired() {
                Logger.e("IM 需要重新登录");
                loginIm(messageEntity);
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

        /**
         * IM 监听
         */
        ConnectNotifier.getInstance().init(userConfig);
        userConfig = ImConfigHelper.getInstance().init(userConfig);
        userConfig = MessageEvent2.getInstance().init(userConfig);
        TIMManager.getInstance().setUserConfig(userConfig);
        ImLoginHelper.login(selfIdentifier, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Logger.e("登录IM失败 " + desc + "----" + code);
                // Retry trace: the failures with counts 0, 1, 2 and 3 each start a new login and
                // then raise the count. The fifth failure sees 4 and stops, so there are at most
                // five attempts in total. The count is raised after the new attempt has started.
                if (imLoginRetries < 4) {
                    loginIm(messageEntity);
                }
                imLoginRetries++;
            }

            @Override
            public void onSuccess() {
                // The conversation is fetched again after the new login and before the pending
                // message is resent through it; this reads roomData, so the room must be set.
                conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, roomData.getRoomId());
                if (messageEntity != null) {
                    sendIMMessage(messageEntity);
                }
                Logger.e("onSuccess  登录IM成功   " + TIMManager.getInstance().getLoginUser());

            }
        });
    }

    /**
     * Opens the URL as a stream off the main thread, then decodes the animation on the main
     * thread. The stream is closed in finally even if decoding throws. A null frame sequence means
     * no view callback.
     */
    public void loadWebpDrawable(String url) {
        model.openStream(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<InputStream>() {
                    @Override
                    public void onSuccess(InputStream inputStream) {
                        FrameSequence frameSequence;
                        try {
                            frameSequence = FrameSequence.decodeStream(inputStream);
                        } finally {
                            closeQuietly(inputStream);
                        }
                        if (frameSequence == null) {
                            return;
                        }
                        WebpSequenceDrawable webpSequenceDrawable = new WebpSequenceDrawable(frameSequence);
                        webpSequenceDrawable.setLoopCount(-1);
                        webpSequenceDrawable.setLoopBehavior(1);
                        view.showWebpAnimation(webpSequenceDrawable);
                    }
                });
    }

    /**
     * Close errors are swallowed, so a failing close can't hide the decoded result or the decode
     * error.
     */
    private static void closeQuietly(InputStream stream) {
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * The view gets one onUserLoaded call per user in the response, in list order.
     */
    public void loadUserList(String roomId) {
        model.getUserList(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.UserListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserProto.UserListResponse> result) {
                        for (int i = 0; i < result.getData().getListCount(); i++) {
                            UserBaseVo userBase = UserConvert.userInfo2UserBaseVo(result.getData().getList(i));
                            view.onUserLoaded(userBase);
                        }
                    }
                });
    }

    /**
     * Uses the message's conversation peer as the lookup key. Each user in the answer is reported
     * together with the original message, so the view can pair them. An empty peer ends the call.
     */
    public void showMessageUser(final TIMMessage timMessage) {
        String userId = timMessage.getConversation().getPeer();
        if (StringUtils.isEmpty(userId)) {
            return;
        }
        model.getUserList(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.UserListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserProto.UserListResponse> result) {
                        for (int i = 0; i < result.getData().getListCount(); i++) {
                            UserBaseVo userBase = UserConvert.userInfo2UserBaseVo(result.getData().getList(i));
                            view.onMessageUserLoaded(userBase, timMessage);
                        }
                    }
                });
    }

    /**
     * Subscribes to the unread counter and reports each value with the isStart flag unchanged.
     */
    public void startTimer(final boolean isStart) {
        UnreadMessageCounter.observe().subscribe(new ResultObserver<Long>() {
            @Override
            public void onResult(Long aLong) {
                if (view != null) {
                    view.onUnreadCount(aLong, isStart);
                }
            }
        });
    }

    /**
     * With direct set it goes straight to the password-aware entry. Otherwise it only loads the
     * room info and hands it to the view with the flag true.
     */
    public void joinRoom(String roomId, String password, boolean direct) {
        if (direct) {
            enterLiveRoom2(roomId, password);
        } else {
            model.getRoomInfo(roomId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<JsonResultModel<RoomProto.RoomInfo>>() {
                        @Override
                        public void onSuccess(JsonResultModel<RoomProto.RoomInfo> result) {
                            view.onRoomInfoLoaded(result.getData(), true);
                        }
                    });
        }
    }

    /**
     * The loading indicator appears when the request is subscribed, and the subscription is
     * registered for disposal. Both result paths hide the indicator again, and success hands the
     * room info over with the flag false.
     */
    public void enterLiveRoom2(final String roomId, String password) {
        new EnterRoomModel().enterLiveRoom(roomId, password)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showLoading();
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RoomProto.RoomInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RoomProto.RoomInfo> result) {
                        view.hideLoading();
                        view.onRoomInfoLoaded(result.getData(), false);
                    }

                    @Override
                    public void handleError(int code, String info) {
                        Logger.e("----------------errorCode_-------->" + code + "---->" + info);
                        view.hideLoading();
                        // Both the password-required code (-15) and the wrong-password code (15)
                        // reopen the password dialog for the same room, and nothing more is done
                        // with the error.
                        if (code == -15 || code == 15) { //需要密码 或者密码错误
                            view.showPasswordDialog(roomId);
                            return;
                        }
                        super.handleError(code, info);
                    }
                });
    }

    /**
     * Same entry request as enterLiveRoom2. With direct set, success hands the info to
     * onRoomInfoLoaded; otherwise it goes to onRoomInfo. Both callbacks return early once the view
     * is gone.
     */
    public void enterRoomByPassword(final String roomId, String password, final boolean direct) {
        new EnterRoomModel().enterLiveRoom(roomId, password)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showLoading();
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RoomProto.RoomInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RoomProto.RoomInfo> result) {
                        if (view == null) {
                            return;
                        }
                        view.hideLoading();
                        if (direct) {
                            view.onRoomInfoLoaded(result.getData(), false);
                        } else {
                            view.onRoomInfo(result.getData());
                        }
                    }

                    @Override
                    public void handleError(int code, String info) {
                        if (view == null) {
                            return;
                        }
                        view.hideLoading();
                        if (code == -15) { //需要密码
                            view.showPasswordDialog(roomId);
                            return;
                        } else if (code == 15) { //密码错误
                            view.showPasswordDialog(roomId);
                            return;
                        }
                        super.handleError(code, info);
                    }
                });
    }

    /**
     * Starts the given recreation in the current room. Success is only logged. On error the
     * default handling runs first, then the view is told the recreation failed.
     */
    public void loadRecreations(String recreationId) {
        model.startRecreation(roomData.getRoomId(), recreationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> result) {
                        Logger.e("getRecreations--------");
                    }

                    @Override
                    public void handleError(int code, String info) {
                        super.handleError(code, info);
                        if (view != null) {
                            view.onRecreationFailed();
                        }
                    }
                });
    }

    /**
     * Lists the room's divisions and reports each one flagged as selected. If more than one is
     * flagged, the view gets one call for each in list order; if none is, it gets none.
     */
    private void loadSelectedDivision(String roomId) {
        model.getDivisions(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RoomProto.RoomListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RoomProto.RoomListResponse> result) {
                        for (int i = 0; i < result.getData().getListList().size(); i++) {
                            if (result.getData().getList(i).getIsSelected()) {
                                view.onDivisionSelected(result.getData().getList(i).getDividedId());
                            }
                        }
                    }
                });
    }

    /**
     * The room's divided-rate mode changed to dividedId (room action 56): the new rate is told in
     * the room's chat once its config row loads.
     */
    public void loadBroadcastParam(String dividedId) {
        ConfigRepository.loadDividedRateMode(dividedId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<RoomDividedRateMode>() {
                    @Override
                    public void onSuccess(RoomDividedRateMode rateMode) {
                        // Shown only on this device as a type-3 message built by
                        // createMessageEntity, so the sender fields come from the local user.
                        view.showLocalMessage(createMessageEntity(3, "当前直播分成已改为" + rateMode.getDesc()));
                    }
                });
    }

    /**
     * Waits 60 seconds, then shows the local tip message with only the current user's id as
     * sender. Rooms that are not personal rooms then also get onStayTimeout; personal rooms use
     * startGuardTimer for that.
     */
    public void sendRoomTips() {
        RxTimer.countdown(60).subscribe(new SimpleObserver<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onComplete() {
                SendMessageEntity sendMessageEntity = new SendMessageEntity(2);
                SendUserEntity sender = new SendUserEntity();
                sender.setUserId(UserSession.getUserId());
                sendMessageEntity.setSender(sender);
                sendMessageEntity.setContent(App.getInstance().getString(R.string.txt_live_room_tips1));
                view.showLocalMessage(sendMessageEntity);
                if (!RoomUtils.isPersonalRoom(roomData.getRoomId())) {
                    view.onStayTimeout();
                }
            }
        });
    }

    /**
     * Restarts the 60-second stay timer, but only in personal rooms that have a creator id. The
     * running timer is always cancelled first. When the count ends, the view gets onStayTimeout.
     */
    private void startGuardTimer() {
        if (roomData == null) {
            return;
        }
        if (!RoomUtils.isPersonalRoom(roomData.getRoomId())) {
            return;
        }
        // Cancelling before the creator check means a call in a room with an empty creator id
        // still stops an older timer and starts none.
        if (guardTimerDisposable != null) {
            guardTimerDisposable.dispose();
            guardTimerDisposable = null;
        }
        if (TextUtils.isEmpty(roomData.getCreateId())) {
            return;
        }
        RxTimer.countdown(60).subscribe(new SimpleObserver<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept in the field so the next call can cancel it, and added to the base
                // disposables so the presenter's teardown can stop it too.
                guardTimerDisposable = d;
                addDisposable(d);
            }

            @Override
            public void onComplete() {
                guardTimerDisposable = null;
                // A room owner answer that came while the room was closing can start this timer
                // after destroy; by its end the screen is gone.
                if (view != null) {
                    view.onStayTimeout();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown ticker is stopped on its own, since it is kept only in this field.
        if (countDownDisposable != null&&!countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }
        // Stops IM messages reaching update once the screen is gone.
        MessageEvent2.getInstance().deleteObserver(this);
        // The RTC handler is unregistered from the engine, so it no longer holds this presenter.
        if (rtcEventHandler != null) {
            // Removes the handler from the engine, which outlives this presenter, so no more RTC
            // events are forwarded.
            RtcAudioEngine.getInstance().removeEventHandler(rtcEventHandler);
        }
        // The group is quit only when the screen is not kept in the room and a room was set;
        // quitGroup gets no callback.
        if(!keepInRoom&&roomData != null){
            TIMGroupManager.getInstance().quitGroup(roomData.getRoomId(), null);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Push events stop at detach, before onDestroy.
        unregisterEventHandler();
        rtcEventHandler = null;
    }


    /**
     * Sends the gift, then loads public config 39 and hands it to the view with the send details.
     * If the config fails, the view still hears about the gift, with a null config. A send result
     * that is not a success stops before the config request.
     */
    public void sendGiftToRoom(final GiftListEntity gift, final List<String> toUserIds, final int giftNum, final int giftGroupNum, final int comboType) {
        model.sendGift(roomData.getRoomId(), gift.getGiftid(), toUserIds, giftNum, giftGroupNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> result) {
                        if (!result.isSuccess()) {
                            return;
                        }
                        model.getPublicConfig(39)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ResponseSubscriber<PublicConfig>() {
                                    @Override
                                    public void onSuccess(PublicConfig result) {
                                        if(view != null){
                                            view.onGiftSent(gift, toUserIds, giftNum, giftGroupNum, comboType, result);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        // This error path calls the view with no null check,
                                        // unlike the success path above.
                                        view.onGiftSent(gift, toUserIds, giftNum, giftGroupNum, comboType, null);
                                    }
                                });

                    }
                });
    }

    /**
     * Gives the whole bag away: every gift the user's bag holds goes out with its full count as one
     * sendGiftToRoom, to toUserId, or with isAll (the panel's give-all) to the creator and every
     * seated user other than the sender.
     */
    public void sendAllPackageGifts(String toUserId, boolean isAll) {
        // Built once and then read by every per-gift callback, so all gifts of the bag go to the
        // same recipients.
        final List<String> toUserIds = new ArrayList<>();
        if (!isAll) {
            toUserIds.add(toUserId);
        } else {
            // The creator is added only when the sender is not the creator.
            if (!roomData.getCreateId().equals(UserSession.getUserId())) {
                toUserIds.add(roomData.getCreateId());
            }
            // The seats are those the last mic list left on roomData (none before it loads).
            for (MicInfoEntity info : roomData.getInfos() == null ? new ArrayList<MicInfoEntity>() : roomData.getInfos()) {
                // Empty seats are skipped, and so is the sender's own seat. For example, with
                // seats held by A, the sender and B, and creator C, the list is C, A, B.
                String userId = info == null ? null : info.getBase().getUserId();
                if (StringUtils.isNotEmpty(userId) && !userId.equals(UserSession.getUserId())) {
                    toUserIds.add(userId);
                }
            }
        }
        new ChatModel().getGoodsBag()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<GoodsProto.GoodsBag>>() {
                    @Override
                    public void onSuccess(JsonResultModel<GoodsProto.GoodsBag> result) {
                        // An empty bag, or no recipients, sends nothing.
                        if (result.getData() == null || toUserIds.isEmpty()) {
                            return;
                        }
                        for (final GoodsProto.GoodsItem item : result.getData().getGoodsList()) {
                            // Items with a count of zero or below are skipped, so only gifts held
                            // are sent.
                            if (item.getNum() <= 0) {
                                continue;
                            }
                            model.getGift(item.getGoodsId())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ResponseSubscriber<GiftListEntity>() {
                                        @Override
                                        public void onSuccess(GiftListEntity gift) {
                                            // Each gift goes as one send of its whole count with
                                            // group 1. The recipient count is used as the combo
                                            // type. For example, 5 roses to 3 users gives
                                            // sendGiftToRoom(rose, ids, 5, 1, 3).
                                            sendGiftToRoom(gift, toUserIds, item.getNum(), 1, toUserIds.size());
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Builds a chat message of the given type, with a sender filled from the locally stored
     * profile of the current user.
     */
    public SendMessageEntity createMessageEntity(int type, String content) {
        SendMessageEntity sendMessageEntity = new SendMessageEntity(type);
        SendUserEntity sender = new SendUserEntity();
        sender.setHeadUrl(AppSettings.getHeadUrl());
        sender.setCharmLv(AppSettings.getCharmLv());
        sender.setVipLv(AppSettings.getVipLv());
        sender.setSex(AppSettings.getSex());
        sender.setHeadFrameId(AppSettings.getHeadFrameId());
        sender.setContributeLv(AppSettings.getContributeLv());
        sender.setNickName(AppSettings.getNickName());
        sender.setUserId(UserSession.getUserId());
        sender.setNewUser(AppSettings.isNewUser());
        sendMessageEntity.setContent(content);
        // Hat, guardian name and guardian status depend on the room; before roomData is set these
        // sender fields are left unset.
        if (roomData != null) {
            sender.setHatId(roomData.getHatId());
            sender.setGuardianName(roomData.getGuardName());
            String guardianUserId = roomData.getCreateId();
            String userId = UserSession.getUserId();
            // Guardian status and level are looked up for the pair of room creator and current
            // user, so the sender shows as the creator's guardian only when that relation is
            // stored.
            sender.setGuardian(AppSettings.isGuardian(guardianUserId, userId));
            sender.setGuardianLv(AppSettings.getGuardianLv(guardianUserId, userId));
        }
        sendMessageEntity.setSender(sender);
        return sendMessageEntity;
    }

    /**
     * The gift tip's greeting: a message of the given type addressed to targetUserId, sent to that
     * user alone when toUserOnly, else to the room's group (ImManager picks C2C or group by target).
     */
    public void sendPrivateMessage(String content, String targetUserId, boolean toUserOnly, int type) {
        SendMessageEntity entity = createMessageEntity(type, content);
        SendUserEntity receiver = new SendUserEntity();
        receiver.setUserId(targetUserId);
        entity.setReceiver(receiver);
        // The receiver is set on the message, and the JSON is handed to ImManager either with the
        // target user id or with the room id.
        ImManager.getInstance().sendMessage(toUserOnly ? targetUserId : roomData.getRoomId(), JsonUtils.toJson(entity));
    }

    /** The gift tip's line on the public screen, addressed to targetUserId, sent as any room message. */
    public void sendRoomTip(String content, String targetUserId) {
        SendMessageEntity entity = createMessageEntity(1, content);
        SendUserEntity receiver = new SendUserEntity();
        receiver.setUserId(targetUserId);
        entity.setReceiver(receiver);
        // Type 1, so sendIMMessage also logs the public-screen analytics event and shows the
        // message in the view after it is sent.
        sendIMMessage(entity);
    }

    /**
     * A type-3 notice with no sender set, so sendIMMessage skips stamping the hat id on it.
     */
    public void sendShareMessage(String userNick) {
        SendMessageEntity sendMessageEntity = new SendMessageEntity(3);
        sendMessageEntity.setContent(userNick + "分享了该房间");
        sendIMMessage(sendMessageEntity);
    }

    /**
     * Sends one message to the room's group. The message is the entity's JSON as the bytes of a
     * single custom element. A successful send is shown in the view. The error path handles
     * muting, an IM session that needs a new login, and other codes.
     */
    public void sendIMMessage(final SendMessageEntity sendMessageEntity) {
        // Every message with a sender is stamped with the room's current hat id here, overwriting
        // what createMessageEntity set.
        if (sendMessageEntity.getSender() != null) {
            sendMessageEntity.getSender().setHatId(roomData.getHatId());
        }
        // Only type 1, public-screen text, is counted, with key1 "2"; compressImage sends the same
        // event with key1 "1".
        if (sendMessageEntity.getType() == 1) {
            Map<String, String> map = new HashMap<>();
            map.put("key1", "2");
            Analytics.onEvent("0005", "0005-0007", map);
        }

        TIMMessage msg = new TIMMessage();

        String customMessageData = JsonUtils.toJson(sendMessageEntity);
        TIMCustomElem customElem = new TIMCustomElem();
        customElem.setData(customMessageData.getBytes());
        customElem.setDesc("this is one custom message");
        // A non-zero result from addElement means the element was not added, and the message is
        // dropped with no view callback.
        if (msg.addElement(customElem) != 0) {
            return;
        }
        // Counted before the send result is known, so a failed send is still counted.
        if (AppSettings.isCountingMessages()) {
            AppSettings.setMessageCount(AppSettings.getMessageCount() + 1);
        }
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onSuccess(TIMMessage o1) {
                Logger.e("---发送的消息  成功： " + o1.getMsgId() + "-------" + o1.getMsgId() + "---发送者----" + o1.getSender());
                if (view != null) {
                    view.showMessage(o1, false);
                }
            }

            @Override
            public void onError(int code, String desc) {
                // Code 10017 shows the muted toast and nothing is shown on the screen.
                if (code == 10017) {
                    ToastUtil.show("你已被房主禁言，无法发送公屏！");
                    return;
                }
                // Code 6004 starts a new IM login with this entity as the pending message; loginIm
                // resends it once the login succeeds.
                if (code == 6004) {
                    loginIm(sendMessageEntity);
                    return;
                }
                Logger.e("---发送的消息  失败： " + code + "   " + desc);
                // Any other failure is shown only on this device, as a type-1 message from the
                // local user whose text is the error description followed by the code. For
                // example, "timeout" and 80001 show as "timeout80001".
                SendMessageEntity sendMessageEntity = createMessageEntity(1, desc + code);
                TIMMessage timMessage = new TIMMessage();
                String customMessageData = JsonUtils.toJson(sendMessageEntity);
                TIMCustomElem customElem = new TIMCustomElem();
                customElem.setData(customMessageData.getBytes());
                customElem.setDesc("this is one custom message");
                if (timMessage.addElement(customElem) != 0) {
                    return;
                }
                if (view != null) {
                    view.showMessage(timMessage, false);
                }
            }
        });

    }

    /**
     * Fills a level-up message from the level config and then decides where it goes. Configs whose
     * isSendMsg is 0 keep it on this device; other values send it to the room.
     */
    public void sendLevelMessage(SendMessageEntity sendMessageEntity) {
        toObservable(sendMessageEntity)
                .flatMap(new Function<SendMessageEntity, ObservableSource<SendMessageEntity>>() {
                    @Override
                    public ObservableSource<SendMessageEntity> apply(final SendMessageEntity sendMessageEntity) throws Exception {
                        SendUserEntity sender = sendMessageEntity.getSender();
                        // Level type 1 uses the charm level table with the sender's charm level.
                        // Every other type uses the rich table with the sender's contribute level.
                        if (sendMessageEntity.getLevelType() == 1) {
                            return model.getCharmLv(sender.getCharmLv())
                                    .flatMap(new Function<CharmLv, ObservableSource<SendMessageEntity>>() {
                                        @Override
                                        public ObservableSource<SendMessageEntity> apply(CharmLv charmLv) throws Exception {
                                            // The sender's newUser flag is reused here as the send
                                            // switch: isSendMsg 0 sets it false, anything else
                                            // sets it true. The message text becomes the level's
                                            // description.
                                            if (charmLv.getIsSendMsg() == 0) {
                                                sendMessageEntity.getSender().setNewUser(false);
                                            } else {
                                                sendMessageEntity.getSender().setNewUser(true);
                                            }
                                            sendMessageEntity.setContent(charmLv.getLevelDesc());
                                            return Observable.just(sendMessageEntity);
                                        }
                                    });
                        }
                        return model.getRichLv(sender.getContributeLv())
                                .flatMap(new Function<RichLv, ObservableSource<SendMessageEntity>>() {
                                    @Override
                                    public ObservableSource<SendMessageEntity> apply(RichLv richLv) throws Exception {
                                        if (richLv.getIsSendMsg() == 0) {
                                            sendMessageEntity.getSender().setNewUser(false);
                                        } else {
                                            sendMessageEntity.getSender().setNewUser(true);
                                        }
                                        sendMessageEntity.setContent(richLv.getLevelDesc());
                                        return Observable.just(sendMessageEntity);
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<SendMessageEntity>() {
                    @Override
                    public void onSuccess(SendMessageEntity result) {
                        // newUser true means the level config allowed a broadcast, so it goes
                        // through sendIMMessage; false shows it only in this view.
                        if (result.getSender().isNewUser()) {
                            sendIMMessage(result);
                        } else {
                            view.showLocalMessage(result);
                        }
                    }
                });
    }

    /**
     * Loads the profiles of the room's creator and, when different, its owner. Creator fields are
     * copied into roomData, and the stay timer is restarted. When isFirst is false the creator's
     * guardian info is refreshed too. The view gets both profiles, or null for one that was not
     * found.
     */
    public void loadRoomOwnerInfo(final boolean isFirst) {
        final List<String> param = new ArrayList<>();
        if (StringUtils.isNotEmpty(roomData.getCreateId())) {
            param.add(roomData.getCreateId());
        }
        // The owner is added only when it is not empty and differs from the creator, so the same
        // user is never asked for twice.
        if (StringUtils.isNotEmpty(roomData.getRoomOwnerId()) && !roomData.getRoomOwnerId().equals(roomData.getCreateId())) {
            param.add(roomData.getRoomOwnerId());
        }
        // With no ids to look up, the view gets two nulls straight away, after the stay timer has
        // been started.
        if (param.size() == 0) {
            startGuardTimer();
            view.onRoomOwnerLoaded((UserProto.UserInfo3) null, (UserProto.UserInfo3) null);
        } else {
            model.getUsers(param, 8796095152159L)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.UserListResponse>>() {
                        @Override
                        public void onSuccess(JsonResultModel<UserProto.UserListResponse> result) {
                            UserProto.UserInfo3 createId = null;
                            UserProto.UserInfo3 roomOwnerId = null;
                            if (result.getData() != null) {
                                for (int i = 0; i < result.getData().getListCount(); i++) {
                                    // The two checks are separate, so when creator and owner are
                                    // the same user, one profile fills both results.
                                    if (result.getData().getList(i).getUserId().equals(roomData.getCreateId())) {
                                        createId = result.getData().getList(i);
                                    }
                                    if (result.getData().getList(i).getUserId().equals(roomData.getRoomOwnerId())) {
                                        roomOwnerId = result.getData().getList(i);
                                    }
                                }
                            }

                            if (createId != null) {
                                roomData.setContributeLv(createId.getContributeLv());
                                roomData.setSex(createId.getSex());
                                roomData.setNickName(StringUtils.safeText(createId.getNickName()));
                                roomData.setHeadIcon(ImageUrls.resolveLogoUrl(createId));
                                // Guardian info is fetched only on later loads; on the first load
                                // the view gets the owner profiles without waiting for it.
                                if (!isFirst) {
                                    model.getGuardianInfo(createId.getUserId()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<JsonResultModel<GuardianProto.GuardianInfo>>() {
                                        @Override
                                        public void onSuccess(JsonResultModel<GuardianProto.GuardianInfo> result) {
                                            if (result == null) {
                                                return;
                                            }
                                            if (result.getData() == null) {
                                                return;
                                            }
                                            if (!result.getData().getTargetId().equals(roomData.getCreateId())) {  //可能重复之后获取的不是当前显示的房间的id
                                                return;
                                            }
                                            // Copied into roomData before the view is told, so
                                            // onGuardInfoUpdated reads the new level, status, name
                                            // and member count.
                                            roomData.setGuardianLv(result.getData().getLevel());
                                            roomData.setIsGuardian(result.getData().getIsGuardian());
                                            roomData.setGuardName(result.getData().getGuardName());
                                            roomData.setGuardMemberCount(result.getData().getMemberCount());
                                            view.onGuardInfoUpdated();
                                        }
                                    });
                                }
                            }
                            // Runs whether or not the creator was found. startGuardTimer itself
                            // checks the room kind and the creator id.
                            startGuardTimer();
                            view.onRoomOwnerLoaded(createId, roomOwnerId);
                        }
                    });
        }
    }

    /**
     * Gated fetch of the mic seats for micCount positions. When the gate is open it closes it and
     * requests; only a successful answer reopens it. When closed, a 500 ms timer is restarted, and
     * when it ends the gate is forced open and the call runs again. Many calls in a row thus end
     * in one request.
     */
    public void loadMicInfo(final int micCount) {
        Logger.e("position==" + micCount);
        if (micRequestIdle) {
            micRequestIdle = false;
            // This return leaves the gate closed, so the next call goes through the timer, which
            // reopens it.
            if (model == null) {
                return;
            }
            model.getMicList(roomData.getRoomId(), micCount)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<List<MicInfoEntity>>() {
                        @Override
                        public void onSuccess(List<MicInfoEntity> result) {
                            // The seat list and the finished signal are sent before the gate
                            // reopens, so a call made from inside these view callbacks takes the
                            // timer path.
                            view.onMicListLoaded(result);
                            Logger.e("result.s" + result.size());
                            view.onMicLoadFinished();
                            micRequestIdle = true;
                        }
                    });
        } else {
            if (micDelayDisposable != null && !micDelayDisposable.isDisposed()) {
                micDelayDisposable.dispose();
            }
            // The timer runs on the io scheduler, so the repeat call, and the request it may
            // start, begin on an io thread; results still come back on the main thread.
            RxTimer.delay(500L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new SimpleObserver<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            micDelayDisposable = d;
                            addDisposable(d);
                        }

                        @Override
                        public void onComplete() {
                            micRequestIdle = true;
                            loadMicInfo(micCount);
                        }
                    });

        }
    }

    /**
     * Maps the mic action type, sends it for the room, and handles the result for a few action
     * types. For example, type 1 (after the analytics event) becomes 30, and type 2 becomes 31,
     * when micCount is a main mic position; all other types go as given.
     */
    public void operateMic(int type, final String userd, final int micCount, String content) {
        if (type == 1) {
            Analytics.onEvent("0005", "0005-0006", null);
            if (RoomDataEntity.isMainMicPosition(micCount)) {
                type = 30;
            }
        } else if (type == 2) {
            if (RoomDataEntity.isMainMicPosition(micCount)) {
                type = 31;
            }
        }
        // Captures the type after the mapping, so the switch below sees 30 or 31 instead of 1 or 2
        // for main positions.
        final int actionType = type;
        model.micAction(roomData.getRoomId(), type, userd, micCount, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> result) {

                        Logger.e(result.toString());

                        switch (actionType) {
                            case 27://邀请心动
                                // Action 27 reports success only on a success result: a toast and
                                // onLoverInviteSuccess.
                                if (!result.isSuccess()) {
                                    return;
                                }
                                ToastUtil.showRes(R.string.txt_lovers_room_invite_success);
                                if (view != null) {
                                    view.onLoverInviteSuccess();
                                }
                                break;
                            case 28://心动
                                // Action 28 tells the view only on failure; success needs no local
                                // step.
                                if (!result.isSuccess()) {
                                    if (view != null) {
                                        view.onLoverActionFailed();
                                    }
                                }
                                break;
                            // Action 2 on a non-main seat is shown at once by building a
                            // room-action broadcast with act type 2 and this position, so the view
                            // handles it through the same onRoomAction path as pushed actions.
                            // When type 2 became 31, this case does not run.
                            case 2:
                                RoomProto.RoomActionBroadcast bean = RoomProto.RoomActionBroadcast.newBuilder()
                                        .setRoomId(roomData.getRoomId())
                                        .setUserId("")
                                        .setTargetId("")
                                        .setPosition(micCount)
                                        .setActType(2)
                                        .build();
                                view.onRoomAction(bean);
                                break;
                        }
                    }
                });

    }

    /**
     * Loads data of the given type for the user. For type 1, the answer is cast to a DatasResponse
     * and replaces the stored ids when present. The view always gets the stored ids, the type and
     * position -1.
     */
    public void loadDatasList(String userId, final int type) {
        model.getDatas(userId, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> result) {
                        if (type == 1) {
                            RedEnvelopeProto.DatasResponse datasResponse = (RedEnvelopeProto.DatasResponse) result.getData();
                            if (datasResponse != null) {
                                dataIds = datasResponse.getDatasList();
                            }
                        }
                        view.onDataListUpdated(dataIds, type, -1);
                    }
                });
    }

    /**
     * Tells the server the user is leaving; on success it tears down audio and IM locally. The
     * loading indicator starts at subscribe time, and the error path hides it and shows the
     * server's message or a default text.
     */
    public void exitRoom() {
        model.exitRoom(roomData.getRoomId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showLoading();
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> result) {

                        RtcAudioEngine instance = RtcAudioEngine.getInstance();
                        // The engine is marked as exiting and both volumes are set to zero before
                        // leaveChannel, and the view's exit callback runs after the channel is
                        // left.
                        instance.setExiting(true);
                        if (instance.getRtcEngine() != null) {
                            instance.getRtcEngine().adjustRecordingSignalVolume(0);
                            instance.getRtcEngine().adjustAudioMixingPlayoutVolume(0);
                        }
                        instance.leaveChannel();
                        if (view != null) {
                            view.onExitRoom();
                        }


                        // Quitting the group and deleting local messages run in a try block, so an
                        // exception here is printed and does not stop the exit that has already
                        // run.
                        try {
                            if (roomData != null) {
                                TIMGroupManager.getInstance().quitGroup(roomData.getRoomId(), null);
                            }
                            if (conversation != null) {
                                TIMConversationExt ext = new TIMConversationExt(conversation);
                                // A null argument is passed to deleteLocalMessage, so its result
                                // is not reported back.
                                ext.deleteLocalMessage(null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void handleError(int code, String info) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        if (StringUtils.isNotEmpty(info)) {
                            ToastUtil.show(info);
                        } else {
                            ToastUtil.showRes(R.string.txt_exit_failed);
                        }
                    }
                });
    }


    /**
     * The same local teardown as exitRoom's success path, with no server request; it still goes
     * through the io and main schedulers and shows the loading indicator at subscribe.
     */
    public void exitRoomForce() {
        toObservable("")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showLoading();
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<String>() {
                    @Override
                    public void onResult(String state) {
                        RtcAudioEngine instance = RtcAudioEngine.getInstance();
                        instance.setExiting(true);
                        if (instance.getRtcEngine() != null) {
                            instance.getRtcEngine().adjustRecordingSignalVolume(0);
                            instance.getRtcEngine().adjustAudioMixingPlayoutVolume(0);
                        }
                        instance.leaveChannel();
                        if (view != null) {
                            view.onExitRoom();
                        }


                        try {
                            if (roomData != null) {
                                TIMGroupManager.getInstance().quitGroup(roomData.getRoomId(), null);
                            }
                            if (conversation != null) {
                                TIMConversationExt ext = new TIMConversationExt(conversation);
                                ext.deleteLocalMessage(null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Keep-alive request; a success needs no action, and errors go to the default handling.
     */
    public void pingRoom() {
        model.ping()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> result) {
                        /**
                         *  ping 成功 什么都不用做
                         * */
                    }
                });
    }

    /**
     * Updates one room setting, then reloads the room and merges it into roomData. The second
     * request runs only when the update result is a success; otherwise its state is thrown as a
     * ServerException into the error path.
     */
    public void updateRoomPassword(String type, final String password) {
        model.updateRoom(roomData.getRoomId(), type, password)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<JsonResultModel<Object>, ObservableSource<JsonResultModel<RoomProto.RoomInfo>>>() {
                    @Override
                    public ObservableSource<JsonResultModel<RoomProto.RoomInfo>> apply(JsonResultModel<Object> integerJsonResultModel) throws Exception {
                        if (!integerJsonResultModel.isSuccess()) {
                            throw new ServerException(integerJsonResultModel.getState());
                        }
                        return model.getRoomInfo(roomData.getRoomId());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RoomProto.RoomInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RoomProto.RoomInfo> result) {
                        roomData = RoomConvert.setRoomData2Entity(result.getData(), roomData);
                        loadRoomType(roomData.getType());
                        view.onRoomDataUpdated(roomData);
                        view.hideLoading();
                        // Only the "password" setting shows a toast: an empty password means the
                        // lock was removed, and any other value means the room is now locked.
                        if ("password".equals(type)) {
                            if (StringUtils.isEmpty(password)) {
                                ToastUtil.showRes(R.string.tip_cancel_pwd);
                            } else {
                                ToastUtil.showRes(R.string.tip_lock_room);
                            }
                        }
                    }
                });
    }

    /**
     * Gated reload of room info, working like loadMicInfo: the gate reopens only when a success
     * arrives, and while it is closed, repeated calls keep restarting one 500 ms timer that then
     * forces the gate open and calls again.
     */
    public void refreshRoomInfo() {
        if (roomInfoIdle) {
            roomInfoIdle = false;
            if (model == null) {
                return;
            }
            model.getRoomInfo(roomData.getRoomId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<JsonResultModel<RoomProto.RoomInfo>>() {
                        @Override
                        public void onSuccess(JsonResultModel<RoomProto.RoomInfo> result) {
                            roomInfoIdle = true;
                            // The gate is reopened before the merge and the view update, so a call
                            // from inside onRoomDataUpdated requests at once.
                            roomData = RoomConvert.setRoomData2Entity(result.getData(), roomData);
                            loadRoomType(roomData.getType());
                            view.onRoomDataUpdated(roomData);
                        }
                    });
        } else {
            if (roomDelayDisposable != null && !roomDelayDisposable.isDisposed()) {
                roomDelayDisposable.dispose();
            }
            RxTimer.delay(500L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new SimpleObserver<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            roomDelayDisposable = d;
                            addDisposable(d);
                        }

                        @Override
                        public void onComplete() {
                            roomInfoIdle = true;
                            refreshRoomInfo();
                        }
                    });

        }
    }

    /**
     * Called by MessageEvent2 for each incoming IM message; nothing is done once the view is gone.
     * Only TIMMessage values coming from MessageEvent2 are handled.
     */
    @Override
    public void update(java.util.Observable o1, Object o2) {
        if (view == null) {
            return;
        }
        Logger.e("on message Receive----");
        if (o1 instanceof MessageEvent2 && o2 instanceof TIMMessage) {
            TIMMessage msg = (TIMMessage) o2;
            // One-to-one messages go to the view whatever room this is.
            if (msg.getConversation().getType() == TIMConversationType.C2C) {
                view.onC2CMessage(msg);
                return;
            }
            // Group messages are shown only when their peer and type match this room's
            // conversation, so traffic from other groups is ignored. This needs enterRoom to have
            // set conversation first.
            if (msg.getConversation().getPeer().equals(conversation.getPeer())
                    && msg.getConversation().getType() == conversation.getType()) {
                view.showMessage(msg, true);
            }
        }
    }

    /**
     * Loads the backgrounds the user owns together with the full catalogue, and hands the view
     * both lists. If the combined load fails, it tries the catalogue alone, with null for the
     * owned list.
     */
    public void loadVoiceBackgrounds() {
        // This fallback is lazy: the model's getBackgrounds call is made inside flatMap only when
        // the error handler subscribes.
        final Observable<List<VoiceRoomBackground>> backgrounds = Observable.just("")
                .flatMap(new Function<String, ObservableSource<List<VoiceRoomBackground>>>() {
                    @Override
                    public ObservableSource<List<VoiceRoomBackground>> apply(String s) throws Exception {
                        return model.getBackgrounds();
                    }
                });
        // zip waits for both requests and pairs their single results; if either fails, the
        // combined stream fails and the error path runs.
        Observable.zip(
                model.getMyBackgroundIds(),
                model.getBackgrounds(),
                new BiFunction<JsonResultModel<RedEnvelopeProto.BackgroundIds>, List<VoiceRoomBackground>, SparseArray<List<VoiceRoomBackground>>>() {
                    @Override
                    public SparseArray<List<VoiceRoomBackground>> apply(JsonResultModel<RedEnvelopeProto.BackgroundIds> backgroundIds, List<VoiceRoomBackground> allBackgrounds) throws Exception {
                        SparseArray<List<VoiceRoomBackground>> sparseArray = new SparseArray<>();
                        List<VoiceRoomBackground> buys = new ArrayList<>();
                        // Owned backgrounds follow the order of the owned ids, and an id listed
                        // twice adds its background twice. For example, ids b2 and b1 give [b2,
                        // b1]. Ids not found in the catalogue are left out.
                        if (backgroundIds != null && backgroundIds.getData() != null && backgroundIds.getData().getDatasList() != null) {
                            for (int i = 0; i < backgroundIds.getData().getDatasList().size(); i++) {
                                String id = backgroundIds.getData().getDatas(i);
                                for (int j = 0; j < allBackgrounds.size(); j++) {
                                    VoiceRoomBackground voiceRoomBackground = allBackgrounds.get(j);
                                    if (voiceRoomBackground.getBackgroundid().equals(id)) {
                                        buys.add(voiceRoomBackground);
                                    }
                                }
                            }
                        }
                        // Key 0 holds the owned list and key 1 the full catalogue; onSuccess reads
                        // them with these keys.
                        sparseArray.put(0, buys);
                        sparseArray.put(1, allBackgrounds);
                        return sparseArray;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<SparseArray<List<VoiceRoomBackground>>>() {
                    @Override
                    public void onSuccess(SparseArray<List<VoiceRoomBackground>> result) {
                        view.onBackgroundsLoaded(result.get(0), result.get(1));
                    }

                    @Override
                    public void handleError(int code, String info) {
                        /**
                         * 我的背景接口报错时，只获取全部背景
                         * */
                        backgrounds
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ResponseSubscriber<List<VoiceRoomBackground>>() {
                                    @Override
                                    public void onSuccess(List<VoiceRoomBackground> result) {
                                        view.onBackgroundsLoaded(null, result);
                                    }

                                    // A failure of the catalogue-only fallback is swallowed, so
                                    // the view gets no background callback at all.
                                    @Override
                                    public void handleError(int code, String info) {
                                    }
                                });
                    }
                });
    }

    /**
     * Loads one background by id and hands it to the view; this has no subscribeOn, so the request
     * begins on the calling thread.
     */
    public void loadBackgroundById(String id) {
        Logger.e("---------------------->" + id);
        model.getBackground(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<VoiceRoomBackground>() {
                    @Override
                    public void onSuccess(VoiceRoomBackground result) {
                        view.onBackgroundLoaded(result);
                    }
                });
    }


    public void pay(Activity activity, PayOrderParam param) {
        payPresenter.pay(activity, param);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (payPresenter != null) {
            payPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Loads the relation between two users. The subscription is registered for disposal when it
     * starts. Only a success result reaches the view, together with target id, nickname and list
     * position for the caller to match it.
     */
    public void checkFriend(String userId, final String targetId, final String nickName, final int position) {
        model.getRelation(userId, targetId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RedEnvelopeProto.RelationInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RedEnvelopeProto.RelationInfo> data) {
                        if (data.isSuccess()) {
                            view.onFriendResult(data.getData(), targetId, nickName, position);
                        }
                    }
                });
    }

    /**
     * Drops the hall from the user's favourites; with notify the screen is handed the changed room
     * data.
     */
    public void unfollowRoom(String roomId, final boolean notify) {
        new MyModel().favourHall(roomId, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> result) {
                        if (result.isSuccess() && roomData != null) {
                            roomData.setFavourHall(false);
                            if (notify) {
                                view.onRoomDataUpdated(roomData);
                            }
                        }
                    }
                });
    }

    /**
     * Sets or clears the follow flag on friendId. Success reports the id and nickname to the view.
     * A result that is not a success is thrown as a ServerException with its state. Code 199 tells
     * the view the follow was rejected.
     */
    public void followUser(final String friendId, final String nikeName, boolean flag, final int resId) {
        ChatProto.FriendFlagMessage.Builder builder = ChatProto.FriendFlagMessage.newBuilder();
        builder.setFriendId(friendId);
        builder.setFlag(flag);
        model.setFriendFlag(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> result) {
                        if (result.isSuccess()) {
                            /**
                             * 关注
                             */
                            if (flag) {
                                Map<String, String> map = new HashMap<>();
                                map.put("key1", String.valueOf(resId));
                                Analytics.onEvent("0007", "0007-0001", map);
                            }
                            view.onFollowSuccess(friendId, nikeName);
                        } else {
                            throw new ServerException(result.getState());
                        }
                    }

                    @Override
                    public void handleError(int code, String info) {
                        if (code == 199) {
                            view.onFollowRejected();
                        } else {
                            super.handleError(code, info);
                        }
                    }
                });
    }

    /**
     * Logs the image-send event with key1 "1", compresses the picture at path, and uploads the
     * compressed file. No subscribeOn is set, so compression runs on the thread toObservable
     * delivers on.
     */
    public void compressImage(String path) {
        Map<String, String> map = new HashMap<>();
        map.put("key1", "1");
        Analytics.onEvent("0005", "0005-0007", map);
        toObservable(path)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return ImageCompressor.compress(s);
                    }
                })
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    public void onSuccess(String compressPath) {
                        uploadImage(compressPath);
                    }
                });
    }

    /**
     * Uploads one public image under the path userId/fileName, then sends a type-7 room message
     * whose content is that same path. A failed upload only shows a toast.
     */
    public void uploadImage(String compressPath) {
        final String fileName = FormatUtils.getFileName(compressPath);

        // The signature is the MD5 of this query string with the app key appended. For example,
        // user 42 and photo.jpg sign "fileId=42/photo.jpg&logoType=publicimg&userId=42" plus the
        // key. The signed fields must match those sent in UploadEntity.
        String tempData = "fileId=" + UserSession.getUserId() + "/" + fileName + "&logoType=" + "publicimg" + "&userId=" + UserSession.getUserId();
        String sign = Md5Util.md5(tempData + ServerConfig.getAppKey());
        UploadEntity logoEntity = new UploadEntity("publicimg", UserSession.getUserId() + "/" + fileName, sign, compressPath);

        List<UploadEntity> uploadEntities = new ArrayList<>();
        uploadEntities.add(logoEntity);
        new UploadApi().uploadAll(uploadEntities, new ResultCallback() {
            @Override
            public void onSuccess(JsonResultModel<String> result) {
                // Only the storage path is sent, not a URL, so receivers build the image address
                // from the path.
                SendMessageEntity createMessageEntity = createMessageEntity(7, UserSession.getUserId() + "/" + fileName);
                sendIMMessage(createMessageEntity);
            }

            @Override
            public void onProgress(Integer progress, long total) {

            }

            @Override
            public void onError(Exception ex) {
                ToastUtil.show("图片发送失败");
            }
        });
    }

    /**
     * Dispatches each server push by its type code. The message is cast to the protobuf class for
     * that code, so a code must always come with its matching class. Most branches go through
     * toObservable to hand the result to the view on the main thread. The guardian level, guardian
     * name, guardian count and teen-mode branches act on the calling thread.
     */
    @Override
    public void onProto(int type, Message message) throws Exception {

        if (type == BroadcastType.RoomResultRoomActionBroadcast.getCode()) {  // 麦位状态
            toObservable((RoomProto.RoomActionBroadcast) message)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<RoomProto.RoomActionBroadcast>() {
                        @Override
                        public void onSuccess(RoomProto.RoomActionBroadcast result) {
                            view.onRoomAction(result);

                        }
                    });
        } else if (type == BroadcastType.RoomResultEnterRoomBroadcast.getCode()) { //进入房间
            toObservable((RoomProto.EnterRoomMessage) message)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<RoomProto.EnterRoomMessage>() {
                        @Override
                        public void onSuccess(RoomProto.EnterRoomMessage result) {
                            // A missing base user drops the event; otherwise the new online count
                            // and the user id go through the delayed notifyOnlineChanged, and the
                            // enter itself reaches the view at once.
                            if (result.getBase() == null) {
                                return;
                            }
                            // isLeave false, so onOnlineChanged later gets true for an enter.
                            notifyOnlineChanged(false, result.getOnlineNum(), result.getBase().getUserId());
                            if (view != null) {
                                view.onUserEnter(result);
                            }
                        }
                    });

        } else if (type == BroadcastType.RoomResultLeaveRoomBroadcast.getCode()) { //离开房间
            toObservable((RoomProto.LeaveRoomMessage) message)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<RoomProto.LeaveRoomMessage>() {
                        @Override
                        public void onSuccess(RoomProto.LeaveRoomMessage result) {
                            // Leaves are reported the same way as enters, with isLeave true, so
                            // the view gets false.
                            notifyOnlineChanged(true, result.getOnlineNum(), result.getUserId());
                            if (view != null) {
                                view.onUserLeave(result);
                            }
                        }
                    });
        } else if (type == BroadcastType.RoomResultAtRoomUserBroadcast.getCode()) {
            toObservable((RoomProto.RoomActionListener) message)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<RoomProto.RoomActionListener>() {
                        @Override
                        public void onSuccess(RoomProto.RoomActionListener result) {
                            view.onAtUser(result);
                        }
                    });
        } else if (type == BroadcastType.LiveResultLiveRoomSendGiftsBroadcast.getCode()) { //广播送礼物
            final AnchorProto.SendGiftsBroadcast gifts = (AnchorProto.SendGiftsBroadcast) message;
            // The gift's catalogue entry is loaded first, and the broadcast is turned into a
            // GiftMessage for the view. An unknown gift maps to null, and onSuccess then skips it.
            model.getGift(gifts.getGiftId())
                    .map(new Function<GiftListEntity, GiftMessage>() {
                        @Override
                        public GiftMessage apply(GiftListEntity giftListEntity) throws Exception {

                            if (giftListEntity == null) {
                                return null;
                            }

                            String userNick = "";
                            // Receiver label: a room-wide gift reads "所有人"; more than one receiver
                            // reads "全麦"; otherwise it is the first receiver's nickname.
                            if (gifts.getRoomAll()) {
                                userNick = "所有人";
                            } else if (gifts.getReceiverInfosCount() > 1) {
                                userNick = "全麦";
                            } else {
                                userNick = gifts.getReceiverInfosList().get(0).getToNickName();
                            }


                            UserProto.UserInfo2 userInfo = gifts.getFromUserBase();
                            GiftMessage giftMessage = new GiftMessage(1);
                            // toUserId is "all" unless there is exactly one receiver. A room-wide
                            // gift with a single receiver still carries that receiver's id.
                            giftMessage.setGiftId(giftListEntity.getGiftid())
                                    .setGiftName(giftListEntity.getGiftname())
                                    .setGiftNum(gifts.getGiftNum())
                                    .setGroupNum(gifts.getGroupNum())
                                    .setGiftIcon(ImageUrls.giftUrl(giftListEntity.getGiftid(), giftListEntity.getAlterdatetime()))
                                    .setFromUserId(userInfo.getUserId())
                                    .setFromNickName(StringUtils.safeText(userInfo.getNickName()))
                                    .setFromHeadIcon(ImageUrls.resolveLogoUrl(userInfo))
                                    .setGiftType(giftListEntity.getGifttype())
                                    .setTime(System.currentTimeMillis())
                                    .setToUserId(gifts.getReceiverInfosCount() != 1 ? "all" : gifts.getReceiverInfosList().get(0).getToUserId())
                                    .setFlag(true)
                                    .setToNickName(userNick);
                            giftMessage.setGift(giftListEntity);
                            giftMessage.setRoomName(gifts.getRoomName());
                            giftMessage.setRoomId(gifts.getRoomId());
                            giftMessage.setBoxId(gifts.getBoxId());
                            return giftMessage;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<GiftMessage>() {
                        @Override
                        public void onSuccess(GiftMessage result) {
                            if (result == null) {
                                return;
                            }
                            // The view gets both the raw broadcast and the built message.
                            view.onGiftBroadcast(gifts, result);
                        }
                    });
        } else if (type == BroadcastType.UserResultUpdateAttributes.getCode()) { //用户属性更新
            toObservable((UserProto.AttributeUpdate) message)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<UserProto.AttributeUpdate>() {
                        @Override
                        public void onSuccess(UserProto.AttributeUpdate result) {
                            for (int i = 0; i < result.getAttrIdsCount(); i++) {
                                int type = result.getAttrIds(i);
                                // Only attribute id 103, the wallet (the diamonds), is handled. Its
                                // value is both stored and pushed to the view; other ids are ignored.
                                if (type == 103) {
                                    AppSettings.setWallet(result.getAttrValues(i));
                                    view.onGuardCountChanged(result.getAttrValues(i));
                                }
                            }
                        }
                    });
        } else if (type == BroadcastType.RoomResultRecreationBroadcast.getCode()) { //游戏消息
            // Resolves the recreation's config by its id before the view is told; a failed lookup
            // reports onRecreationFailed.
            final RoomProto.RecreationMessage recreationMessage = (RoomProto.RecreationMessage) message;
            toObservable(recreationMessage)
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Function<RoomProto.RecreationMessage, ObservableSource<RecreationConfig>>() {
                        @Override
                        public ObservableSource<RecreationConfig> apply(RoomProto.RecreationMessage recreationMessage) throws Exception {
                            return ConfigRepository.getRecreationConfig(recreationMessage.getRecreationId());
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<RecreationConfig>() {
                        @Override
                        public void onSuccess(RecreationConfig result) {
                            view.onRecreation(recreationMessage, result);
                        }

                        @Override
                        public void handleError(int errorCode, String info) {
                            if (view != null) {
                                view.onRecreationFailed();
                            }
                        }
                    });
        } else if (type == BroadcastType.BroadcastResultChangeContributeKing.getCode()) {
            toObservable((BlackBroadcastProto.ContributeKingNotify) message)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<BlackBroadcastProto.ContributeKingNotify>() {
                        @Override
                        public void onSuccess(BlackBroadcastProto.ContributeKingNotify result) {
                            view.onContributeKingChanged(result);
                        }
                    });
        } else if (type == BroadcastType.BroadcastResultChangeCharmKing.getCode()) {
            toObservable((BlackBroadcastProto.CharmKingNotify) message)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<BlackBroadcastProto.CharmKingNotify>() {
                        @Override
                        public void onSuccess(BlackBroadcastProto.CharmKingNotify result) {
                            view.onCharmKingChanged(result);
                        }
                    });
        } else if (type == BroadcastType.RoomResultChangeRoomType.getCode()) { //房间类型更新
            toObservable((RoomProto.RoomTypeChange) message)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<RoomProto.RoomTypeChange>() {
                        @Override
                        public void onSuccess(RoomProto.RoomTypeChange result) {
                            view.onRoomTypeBroadcast(result);
                        }
                    });

        } else if (type == BroadcastType.BagResultSmashEggResultBroadcast.getCode()) { //砸蛋广播
            toObservable((GoodsProto.SmashBroadcast) message)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<GoodsProto.SmashBroadcast>() {
                        @Override
                        public void onSuccess(GoodsProto.SmashBroadcast result) {
                            handleSmashEgg(result);
                        }
                    });

        } else if (type == BroadcastType.BroadcastResultRefreshRoomBanner.getCode()) { // 刷新房间banner
            // The payload of this push is not used; the empty string only moves the view's
            // refreshBanner call onto the main thread.
            toObservable("")
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<String>() {
                        @Override
                        public void onSuccess(String result) {
                            view.refreshBanner();
                        }
                    });
        } else if (type == BroadcastType.CommonResultCommonBroadcast.getCode()) { //公共广播
            // Turns a common broadcast into a type-5 message built from public config 37. Only
            // broadcast type 2 is handled; for other types the empty stream ends with no
            // onSuccess.
            final RedEnvelopeProto.CommonBroadcast commonBroadcast = (RedEnvelopeProto.CommonBroadcast) message;
            toObservable(commonBroadcast)
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Function<RedEnvelopeProto.CommonBroadcast, ObservableSource<PublicConfig>>() {
                        @Override
                        public ObservableSource<PublicConfig> apply(RedEnvelopeProto.CommonBroadcast common) throws Exception {
                            if (common.getType() == 2) {
                                return model.getPublicConfig(37);
                            }
                            return Observable.empty();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<PublicConfig>() {
                        @Override
                        public void onSuccess(PublicConfig publicConfig) {
                            // A missing config, or an empty template, drops the broadcast.
                            if (publicConfig == null || !StringUtils.isNotEmpty(publicConfig.getValue())) {
                                return;
                            }
                            String userId = "";
                            if (commonBroadcast.getParamsList() == null || commonBroadcast.getParamsList().size() == 0) {
                                userId = "";
                            } else {
                                // The template is split on its {n} placeholders. A parameter
                                // beyond the pieces counted this way is taken as a room id. For
                                // example, "A{0}B{1}C" splits into 3 pieces: 3 params give no id,
                                // and 4 params make the fourth the id. Trailing empty pieces are
                                // dropped by split, so "A{0}B{1}" counts 2.
                                String[] strings = publicConfig.getValue().split("\\{[0-9]{1,}\\}");
                                userId = commonBroadcast.getParamsList().size() == strings.length ? "" : commonBroadcast.getParamsList().get(commonBroadcast.getParamsList().size() - 1);
                            }

                            GiftMessage giftMessage = new GiftMessage(5);
                            giftMessage.setContent(StringUtils.formatMessage(publicConfig.getValue(), commonBroadcast.getParamsList()));
                            // The id found above is stored in the message's roomId field, empty
                            // when there was no extra parameter.
                            giftMessage.setRoomId(userId);
                            view.showBroadcast(giftMessage);
                        }
                    });
        } else if (type == BroadcastType.BroadcastResultYoungState.getCode()) {
            /**
             * 进入和退出青少年模式
             * */
            BlackBroadcastProto.YoungStateNotify youngStateNotify = (BlackBroadcastProto.YoungStateNotify) message;
            boolean state = youngStateNotify.getState();
            // Entering teen mode leaves the room through the normal server exit; leaving teen mode
            // does nothing here.
            if (state) {
                exitRoom();
            }
        } else if (type == BroadcastType.RoomResultCPRoomBroadcast.getCode()) {
            /**
             * CP房间信息广播
             * */
            toObservable((RoomProto.CpInviteNotify) message)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<RoomProto.CpInviteNotify>() {
                        @Override
                        public void onSuccess(RoomProto.CpInviteNotify result) {
                            if (view != null) {
                                view.onCpInvite(result);
                            }
                        }

                    });
        } else if (type == BroadcastType.GuardianResultJoinGuardianBroadcast.getCode()) {
            /**
             *  守护 广播
             * */
            GuardianProto.GuardBuyNotify guardBuyNotify = (GuardianProto.GuardBuyNotify) message;
            String targetId = guardBuyNotify.getTargetId();
            // Only a new guardian of the current user raises the stored guardian count by one and
            // posts UPDATE_GUARD_COUNT. The view is told about every purchase below.
            if (TextUtils.equals(targetId, UserSession.getUserId()) && guardBuyNotify.getIsNew()) {
                int guardCount = AppSettings.getGuardCount() + 1;
                AppSettings.setGuardCount(guardCount);
                EventBus.post(new EventMessage("UPDATE_GUARD_COUNT", guardCount));
            }
            toObservable(guardBuyNotify)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<GuardianProto.GuardBuyNotify>() {
                        @Override
                        public void onSuccess(GuardianProto.GuardBuyNotify result) {
                            if (view != null) {
                                view.onGuardJoined(result);
                            }

                        }

                    });
        } else if (type == BroadcastType.GuardianResultUpdateGuardianLevelBroadcast.getCode()) {
            /**
             *  守护等级 更新广播
             * */
            GuardianProto.GuardLevelUpdate guardLevelUpdate = (GuardianProto.GuardLevelUpdate) message;
            String userId = guardLevelUpdate.getUserId();
            // Only level changes of the current user are stored, keyed by target and user, so
            // createMessageEntity picks up the new guardian level.
            if (TextUtils.equals(userId, UserSession.getUserId())) {
                AppSettings.setGuardianLv(guardLevelUpdate.getTargetId(), userId, guardLevelUpdate.getLevel());
            }
        } else if (type == BroadcastType.GuardianResultUpdateGuardNameBroadcast.getCode()) {
            GuardianProto.GuardNameUpdate guardNameUpdate = (GuardianProto.GuardNameUpdate) message;
            if (roomData == null) {
                return;
            }
            // The guardian name is updated only for the creator of this room. The change is not
            // pushed to the view; it is read on the next use of roomData.
            if (TextUtils.equals(roomData.getCreateId(), guardNameUpdate.getTargetId())) {
                roomData.setGuardName(guardNameUpdate.getName());
            }
        } else if (type == BroadcastType.GuardianResultGuardMemberCountBroadcast.getCode()) {
            GuardianProto.GuardMemberCountNotify guardMemberCountNotify = (GuardianProto.GuardMemberCountNotify) message;
            if (roomData == null) {
                return;
            }
            // Unlike the name branch, a count change for this room's creator is pushed to the view
            // straight away, on the calling thread.
            if (TextUtils.equals(roomData.getCreateId(), guardMemberCountNotify.getTargetId())) {
                roomData.setGuardMemberCount(guardMemberCountNotify.getMemberCount());
                view.onGuardInfoUpdated();
            }
        } else if (type == BroadcastType.BroadcastResultMessageBroadcast.getCode()) {
            // Loads the broadcast text by its message id. It is shown as a type-5 message only
            // when the text has a description, the broadcast type is 2 and parameters are present.
            // The content is the zh_cn template filled with those parameters.
            final BlackBroadcastProto.MessageBroadcast msgBroadcast = (BlackBroadcastProto.MessageBroadcast) message;
            toObservable(msgBroadcast)
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Function<BlackBroadcastProto.MessageBroadcast, ObservableSource<BroadcastMessage>>() {
                        @Override
                        public ObservableSource<BroadcastMessage> apply(BlackBroadcastProto.MessageBroadcast broadcast) throws Exception {
                            return model.getBroadcastMessage(String.valueOf(broadcast.getMsgId()));
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<BroadcastMessage>() {
                        @Override
                        public void onSuccess(BroadcastMessage broadcastMessage) {
                            if (broadcastMessage == null) {
                                return;
                            }
                            if (StringUtils.isNotEmpty(broadcastMessage.getDesc()) && msgBroadcast.getBroadcastType() == 2 && (msgBroadcast.getParamsList() != null && msgBroadcast.getParamsList().size() != 0)) {
                                GiftMessage giftMessage = new GiftMessage(5);
                                giftMessage.setContent(StringUtils.formatMessage(broadcastMessage.getZh_cn(), msgBroadcast.getParamsList()));
                                view.showBroadcast(giftMessage);
                            }
                        }
                    });
        } else if (type == BroadcastType.RoomResultSyncDragonBallData.getCode()) {
            /**
             * 同步龙珠收集的信息
             * */
            toObservable((RoomProto.DragonBallSync) message)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<RoomProto.DragonBallSync>() {
                        @Override
                        public void onSuccess(RoomProto.DragonBallSync result) {
                            if (result == null) {
                                return;
                            }
                            // Status starts at 2 and is set by the first ball that is 0 (gives 1)
                            // or -1 (gives 3); the scan stops there. For example, [4, 0, -1] gives
                            // 1, [4, -1, 0] gives 3 and [4, 7] gives 2.
                            int status = 2;
                            for (int i = 0; i < result.getDragonBallsList().size(); i++) {
                                if (result.getDragonBallsList().get(i) != null && result.getDragonBallsList().get(i) == 0) {
                                    status = 1;
                                    break;
                                }
                                if (result.getDragonBallsList().get(i) != null && result.getDragonBallsList().get(i) == -1) {
                                    status = 3;
                                    break;
                                }
                            }
                            view.onDataListUpdated(result.getDragonBallsList(), status, result.getPosition());
                        }
                    });
        } else if (type == BroadcastType.RoomResultSyncHatData.getCode()) {
            toObservable((RoomProto.HatSyncData) message)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<RoomProto.HatSyncData>() {
                        @Override
                        public void onSuccess(RoomProto.HatSyncData result) {
                            if (result == null) {
                                return;
                            }
                            Logger.e("-------------------------------------------RoomResultSyncHatData");
                            // Logging reads nested user fields, so it sits in its own try block,
                            // and a failure there can't stop handleHatSync.
                            try {
                                Logger.error("RoomResultSyncHatData", "------------getHatId-->" + result.getHatId() + "----------getUserBase-->" + result.getUserBase().getUserId() + "----------getCpUserBase-->" + result.getCpUserBase().getUserId() + "---->hallData.getType()" + result.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            handleHatSync(result);
                        }
                    });
        }
    }

    /**
     * Holds online-count changes back by 800 ms, and each new change cancels the one waiting. For
     * example, an enter at 0 ms and a leave at 300 ms reach the view once, at about 1100 ms, with
     * the leave's count and user.
     */
    private void notifyOnlineChanged(final boolean isLeave, final int online, final String userId) {
        if (onlineDelayDisposable != null && !onlineDelayDisposable.isDisposed()) {
            onlineDelayDisposable.dispose();
        }
        RxTimer.delay(800L, TimeUnit.MILLISECONDS)
                .subscribe(new SimpleObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is stored before anything else runs, so a later call in
                        // the 800 ms window can cancel this one.
                        addDisposable(d);
                        onlineDelayDisposable = d;
                    }

                    @Override
                    public void onComplete() {
                        if (view != null) {
                            // Reported as joined or not, hence the negation of isLeave.
                            view.onOnlineChanged(!isLeave, online, userId);
                        }

                    }
                });
    }

    /**
     * Turns a smash-egg broadcast into a chat line. Type 0 becomes an HTML text message with gift
     * images, and types 1 and 2 become a styled span with loaded gift icons. Every type, including
     * unknown ones, then calls onSmashEgg.
     */
    private void handleSmashEgg(final GoodsProto.SmashBroadcast result) {
        if (result == null) {
            return;
        }
        switch (result.getBroadcastType()) {
            case 0:
                toObservable(result)
                        .map(new Function<GoodsProto.SmashBroadcast, SendMessageEntity>() {
                            @Override
                            public SendMessageEntity apply(GoodsProto.SmashBroadcast smash) throws Exception {
                                // Reads the outer result, not the mapped argument; they are the
                                // same object here.
                                UserProto.UserInfo2 smashUserBase = result.getSmashUserBase();
                                List<GoodsProto.GiftItem> giftList = result.getGiftListList();
                                // Sex 1 wraps the nickname in the first font color and every other
                                // value in the second; the name goes through safeText first.
                                String content = "恭喜" + (smashUserBase.getSex() == 1 ? "<font color=\"#B7B2FF\">" : "<font color=\"#FF8AA7\">") + StringUtils.safeText(smashUserBase.getNickName()) + "</font>在砸蛋中获得";
                                for (int i = 0; i < giftList.size(); i++) {
                                    // Each won gift adds an img tag whose src is the bare gift id,
                                    // leaving the view to resolve the id to an image.
                                    String giftId = " <img src='" + giftList.get(i).getGiftId() + "'>";
                                    content += giftId;
                                }
                                SendMessageEntity sendMessageEntity = new SendMessageEntity(12);
                                SendUserEntity sender = new SendUserEntity();
                                sender.setUserId(result.getSmashUserBase().getUserId());
                                sender.setNickName(StringUtils.safeText(result.getSmashUserBase().getNickName()));
                                sender.setSex(result.getSmashUserBase().getSex());
                                sendMessageEntity.setSender(sender);
                                sendMessageEntity.setContent(content);
                                return sendMessageEntity;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseSubscriber<SendMessageEntity>() {

                            @Override
                            public void onSuccess(SendMessageEntity result) {
                                view.showSmashMessage(result);
                            }
                        });
                break;
            case 1:
            case 2:
                // Loads every gift icon through Glide on the main thread and emits once, after the
                // last icon arrives. An empty gift list, or an icon that never loads, means
                // nothing is emitted and no span message is shown.
                Observable.create(new ObservableOnSubscribe<EggMessageEntity>() {
                    @Override
                    public void subscribe(final ObservableEmitter<EggMessageEntity> e) throws Exception {
                        final List<Drawable> drawableList = new ArrayList<>();
                        final List<GoodsProto.GiftItem> giftList = result.getGiftListList();
                        int total = giftList.size();
                        for (int i = 0; i < total; i++) {
                            Glide.with(view.getContext())
                                    .load(ImageUrls.giftUrl(giftList.get(i).getGiftId(), ""))
                                    .into(new SimpleTarget() {
                                        @Override
                                        public void onResourceReady(Object resource, Transition transition) {
                                            drawableList.add((Drawable) resource);
                                            // The list fills in the order the loads finish, so
                                            // icons may come out in a different order than the
                                            // gifts.
                                            if (drawableList.size() == giftList.size()) {
                                                e.onNext(new EggMessageEntity(result, drawableList));
                                            }
                                        }
                                    });
                        }
                    }
                })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .flatMap(new Function<EggMessageEntity, ObservableSource<GiftMessage>>() {
                            @Override
                            public ObservableSource<GiftMessage> apply(EggMessageEntity eggMessageEntity) throws Exception {
                                UserProto.UserInfo2 smashUserBase = result.getSmashUserBase();
                                List<Drawable> drawables = eggMessageEntity.getDrawableList();
                                String picturUrl = "[礼物x]    ";
                                // Here sex 2 picks the pink color and every other value the
                                // lavender one, the reverse test of the type-0 branch.
                                int color = smashUserBase.getSex() == 2 ? R.color.color_FF8AA7 : R.color.color_B7B2FF;
                                String content = "恭喜" + StringUtils.safeText(smashUserBase.getNickName()) + "在砸蛋中获得";
                                String contentResult = "";
                                for (int i = 0; i < drawables.size(); i++) {
                                    contentResult += picturUrl;
                                }
                                SpannableString spannableString = new SpannableString(content + contentResult);
                                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(view.getContext().getResources().getColor(color));
                                // Span layout: the nickname is colored from index 2, after "恭喜".
                                // Each icon replaces one 9-character placeholder. For example,
                                // with nickname "Ann" the text before the placeholders is 11
                                // chars, so icon i covers 11+9i to 20+9i: 11–20, 20–29 and so on.
                                int contentLenght = "恭喜".length();
                                int nickNameLenght = contentLenght + StringUtils.safeText(smashUserBase.getNickName()).length();
                                spannableString.setSpan(foregroundColorSpan, contentLenght, nickNameLenght, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                for (int i = 0; i < drawables.size(); i++) {
                                    Drawable drawable = drawables.get(i);
                                    // Icons are drawn at a fixed size of 60 by 50 pixels, whatever
                                    // the image size.
                                    drawable.setBounds(0, 0, 60, 50);
                                    ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM);
                                    spannableString.setSpan(span,
                                            content.length() + picturUrl.length() * i,
                                            content.length() + (picturUrl.length() * i + picturUrl.length()),
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                GiftMessage giftMessage = new GiftMessage(4);
                                giftMessage.setSpanContent(spannableString);
                                return Observable.just(giftMessage);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseSubscriber<GiftMessage>() {

                            @Override
                            public void onSuccess(GiftMessage result) {
                                view.showSpanMessage(result);
                            }
                        });
                break;
            default:
                break;
        }
        // Runs at once for every broadcast type, before the asynchronous chat line above is ready.
        view.onSmashEgg(result);
    }


    /**
     * Only a true result calls onPasswordVerified; false and errors give no view callback.
     */
    public void verifyPassword(String password) {
        model.verifyPassword(password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        if (result)
                            view.onPasswordVerified();
                    }
                });
    }

    public void loadGiftLabels() {
        model.getGiftLabels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<GiftLabel>>() {
                    @Override
                    public void onResult(List<GiftLabel> data) {
                        if (view != null)
                            view.onGiftLabelsLoaded(data);
                    }
                });
    }

    /**
     * Finds the treasure box whose id equals type and maps its name to a flash effect. Only the
     * silver, gold and platinum box names have one. Any other name, or a box that is not found,
     * shows nothing.
     */
    public void showTreasureBoxEffect(final GiftMessage msg, final String type) {
        ConfigRepository.getTreasureBoxes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<CS_TreasureBox>>() {
                    @Override
                    public void onResult(List<CS_TreasureBox> list) {
                        String name_ = "";
                        for (int i = 0, len = list.size(); i < len; i++) {
                            CS_TreasureBox cs_treasureBox = list.get(i);
                            if (cs_treasureBox != null && type.equals(cs_treasureBox.getBoxid())) {
                                name_ = cs_treasureBox.getBoxname();
                                break;
                            }
                        }
                        FlashModuleType name = null;
                        switch (name_) {
                            case "白银宝箱":
                                name = FlashModuleType.DONGXIAO_SILVERBOX;
                                break;
                            case "黄金宝箱":
                                name = FlashModuleType.DONGXIAO_GOLDENBOX;
                                break;
                            case "铂金宝箱":
                                name = FlashModuleType.DONGXIAO_BOGOLDENBOX;
                                break;
                            default:
                                break;
                        }
                        if (name != null) {
                            /**
                             * 创建 特效
                             * */
                            FlashModuleEntity flashModuleEntity = new FlashModuleEntity(msg.getGift().getGiftid(), name);
                            msg.setFlashModule(flashModuleEntity);
                            if (view != null)
                                view.playGiftEffect(msg);
                        }
                    }
                });
    }

    /**
     * Checks content before it is used. A non-empty cleaned content reaches the view with the room
     * id and the check flag; an empty one shows a toast instead.
     */
    public void checkContent(final String roomId, String content, boolean type) {
        model.checkSerious(content, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<SeriousEntity>() {
                    @Override
                    public void onSuccess(SeriousEntity result) {
                        if (view != null && result != null) {
                            if (StringUtils.isNotEmpty(result.getContent())) {
                                view.onContentChecked(roomId, result.getSerous(), result.getContent());
                            } else {
                                ToastUtil.show("输入内容不能为空！");
                            }

                        }
                    }
                });
    }

    /**
     * Decodes an animated WebP from the app's assets on an io thread and hands it to the view with
     * the caller's position. The stream is closed even if decoding throws, and open or decode
     * errors go to the subscriber's error path.
     */
    public void loadAssetWebp(final AssetManager assetManager, final String webP, final int position) {
        Observable.just(assetManager)
                .subscribeOn(Schedulers.io())
                .map(new Function<AssetManager, WebpSequenceDrawable>() {
                    @Override
                    public WebpSequenceDrawable apply(AssetManager assetManager) throws Exception {
                        InputStream stream = assetManager.open(webP);
                        FrameSequence frameSequence;
                        try {
                            frameSequence = FrameSequence.decodeStream(stream);
                        } finally {
                            stream.close();
                        }
                        WebpSequenceDrawable webpSequenceDrawable = new WebpSequenceDrawable(frameSequence);
                        webpSequenceDrawable.setLoopCount(-1);
                        webpSequenceDrawable.setLoopBehavior(1);
                        return webpSequenceDrawable;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<WebpSequenceDrawable>() {
                    @Override
                    public void onSuccess(WebpSequenceDrawable result) {
                        view.showAssetWebp(result, position);
                    }
                });
    }

    /**
     * Starts a seconds countdown from startTime, cancelling any running one first. Zero or below
     * is reported once at once and no ticker starts.
     */
    public void startCountDown(long startTime) {
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
            countDownDisposable = null;
        }
        this.countDownSeconds = startTime;
        if (countDownSeconds <= 0) {
            if (null != view) {
                view.onCountDown(countDownSeconds);
            }
            return;
        }
        // The first tick comes after 1 ms, then one each second, and each tick lowers the count
        // before reporting it. For example, startTime 3 reports 2, 1 and 0. The fourth tick finds
        // -1 and stops the ticker, so the starting value itself is never reported.
        Observable.interval(1L, 1000L, TimeUnit.MILLISECONDS)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        countDownDisposable = disposable;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Long>() {
                    @Override
                    public void onResult(Long data) {
                        countDownSeconds--;
                        if (countDownSeconds >= 0) {
                            Logger.d("countDown time : " + countDownSeconds);
                            if (null != view) {
                                view.onCountDown(countDownSeconds);
                            }
                        } else {
                            if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
                                countDownDisposable.dispose();
                                countDownDisposable = null;
                            }
                        }
                    }
                });
    }

    /**
     * Loads one page of members. pageIndex moves on only after a success, so a failed page is
     * asked for again. For example, a refresh asks for 1 to 21, and the next call asks for 21 to
     * 41.
     */
    public void loadMemberPage(String roomId, boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        }
        model.getMembers(roomId, pageIndex, pageIndex + PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RoomProto.RoomMemberListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RoomProto.RoomMemberListResponse> result) {
                        // The view gets the page's start index, so it can tell a first page from a
                        // later one.
                        view.onMemberPage(pageIndex, result.getData().getListList());
                        pageIndex += PAGE_SIZE;
                    }
                });
    }

    /**
     * Gated load of the top members shown on the banner, using the same 500 ms gate and timer
     * pattern as loadMicInfo and its own flag.
     */
    public void loadMemberList(final String roomId) {
        if (bannerRequestIdle) {
            bannerRequestIdle = false;
            if (model == null) {
                return;
            }
            // Asks for the range 1 to 4, the top of the member list.
            model.getMembers(roomId, 1, 4)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<JsonResultModel<RoomProto.RoomMemberListResponse>>() {
                        @Override
                        public void onSuccess(JsonResultModel<RoomProto.RoomMemberListResponse> data) {
                            view.onTopMembers(data.getData().getListList());
                            // The gate reopens only after the view has the list; a failed request
                            // leaves it closed until a timer call reopens it.
                            bannerRequestIdle = true;
                        }
                    });
        } else {
            if (bannerDelayDisposable != null && !bannerDelayDisposable.isDisposed()) {
                bannerDelayDisposable.dispose();
            }
            RxTimer.delay(500L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new SimpleObserver<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            bannerDelayDisposable = d;
                            addDisposable(d);
                        }

                        @Override
                        public void onComplete() {
                            bannerRequestIdle = true;
                            loadMemberList(roomId);
                        }
                    });
        }
    }

    /**
     * Loads whether the room is blocked and passes the Boolean to the view unchanged.
     */
    public void loadRoomBlockState(String roomId) {
        model.getBlockState(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean data) {
                        if (view != null)
                            view.onBlockStateLoaded(data);
                    }
                });
    }

    /**
     * Checks the user's permission in the room; a request error is reported as no permission.
     */
    public void checkRoomPermission(String roomId) {
        model.checkPermission(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean data) {
                        if (view != null)
                            view.onPermissionChecked(data.booleanValue());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null)
                            view.onPermissionChecked(false);
                    }
                });
    }

    /**
     * Guardians get their entry effect from the guardian level config, with that level's icon
     * level. Other users get it from the rich level config of their contribute level, with icon
     * level 0. Either way it is shown only when the config's show field equals STATE_ACTIVE.
     */
    public void showEnterEffect(final EnterShowModel enterShowModel) {
        if (enterShowModel.isGuardian()) {
            model.getGuardianLevel(enterShowModel.getGuardianLv())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<GuardianLevel>() {
                        @Override
                        public void onSuccess(GuardianLevel richLv) {
                            // A missing guardian level config shows no effect; the rich branch
                            // below has no such check.
                            if (richLv == null) {
                                return;
                            }
                            if (richLv.getRoomShow() == AppConstants3.LoginState.STATE_ACTIVE) {
                                if (view != null) {
                                    view.showEnterEffect(enterShowModel, richLv.getIconLevel());
                                }
                            }
                        }
                    });
        } else {
            model.getRichLv(enterShowModel.getUserBase().getContributeLv())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<RichLv>() {
                        @Override
                        public void onSuccess(RichLv richLv) {
                            if (richLv.getEnterShow() == AppConstants3.LoginState.STATE_ACTIVE) {
                                if (view != null) {
                                    view.showEnterEffect(enterShowModel, 0);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Read only in onDestroy, where true skips quitting the IM group.
     */
    public void setKeepInRoom(boolean keepInRoom) {
        this.keepInRoom = keepInRoom;
    }

    /**
     * Forwards four RTC engine callbacks to the view while one is attached. Engine events come on
     * the engine's own threads, and this handler does not move them to the main thread.
     */
    class RtcEventHandler extends IRtcEngineEventHandler {

        private RtcEventHandler() {
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            if (view != null) {
                view.onJoinChannelSuccess(channel, uid, elapsed);
            }
        }

        @Override
        public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
            if (view != null) {
                view.onAudioVolume(speakers, totalVolume);
            }
        }

        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            if (view != null) {
                view.onNetworkQuality(uid, txQuality, rxQuality);
            }
        }

        @Override
        public void onAudioEffectFinished(int soundId) {
            if (view != null) {
                view.onAudioEffectFinished(soundId);
            }
        }
    }


    /**
     * Applies a hat sync. It always reloads all mic seats first, then acts by sync type. Type 4
     * shows a stolen-heart line after 3 seconds, and type 2 reports the top hat holders. Any other
     * type loads both hat configs and may broadcast, start a gift rain, or report a relay or a
     * grab.
     */
    private void handleHatSync(final RoomProto.HatSyncData hat) {
        loadMicInfo(0);
        final UserBaseVo createId = UserConvert.userBase2UserBaseVo(hat.getUserBase());
        final UserBaseVo cpId = UserConvert.userBase2UserBaseVo(hat.getCpUserBase());

        if (hat.getType() == 4) {
            RxTimer.countdown(3).subscribe(new SimpleObserver<Integer>() {
                @Override
                public void onComplete() {
                    Logger.e("----------getStoleHeartValue---->" + hat.getStoleHeartValue());
                    SendMessageEntity sendMessageEntity = new SendMessageEntity(14);
                    // Sex 1 picks the lavender font and any other value the pink one; the stolen
                    // value is formatted by StringUtils before it goes into the line.
                    String sex = createId.getSex() == 1 ? "<font color=#B7B2FF>" : "<font color=#FF8AA7>";
                    String heart = StringUtils.formatNumber(hat.getStoleHeartValue());
                    String content = "恭喜" + sex + StringUtils.safeText(createId.getNickName()) + "</font>成功偷取心动值" + heart;
                    sendMessageEntity.setContent(content);
                    // This local message has no sender and is shown only on this device.
                    view.showLocalMessage(sendMessageEntity);
                }
            });
        } else if (hat.getType() == 2) {
            view.onHatTop(createId, cpId);
        } else {
            String cpHatId = hat.getCpHatId();
            // An empty CP hat id is passed on as "" so zip still gets its second config request.
            if (StringUtils.isEmpty(hat.getCpHatId())) {
                cpHatId = "";
            }
            // Without a hat id there is nothing to look up, and after the mic reload nothing else
            // happens.
            if (!StringUtils.isNotEmpty(hat.getHatId()))
                return;
            Observable.zip(
                    model.getHatConfig(hat.getHatId()),
                    model.getHatConfig(cpHatId),
                    new BiFunction<GrabHatConfig, GrabHatConfig, SparseArray<GrabHatConfig>>() {
                        @Override
                        public SparseArray<GrabHatConfig> apply(GrabHatConfig hatConfig, GrabHatConfig cpHatConfig) throws Exception {
                            SparseArray<GrabHatConfig> sparseArray = new SparseArray<>();
                            sparseArray.put(0, hatConfig);
                            sparseArray.put(1, cpHatConfig);
                            return sparseArray;
                        }
                    }).subscribe(new ResponseSubscriber<SparseArray<GrabHatConfig>>() {
                @Override
                public void onSuccess(SparseArray<GrabHatConfig> result) {
                    GrabHatConfig grabHat = result.get(0);
                    GrabHatConfig cpGrabHat = result.get(1);
                    // A config with no hat id stops here, before any broadcast or view callback.
                    if (grabHat == null || grabHat.getHatId() == null || StringUtils.isEmpty(grabHat.getHatId())) {
                        return;
                    }
                    // The room-wide broadcast is sent only on the first sync of a hat, and only
                    // when the config's server switch is 1; later syncs go on without it.
                    if (hat.getIsFirst() && grabHat.getServerSwitch() == 1)// 只有第一次进入才显示广播
                    {
                        sendGrabHatMessage(hat, grabHat, cpGrabHat);
                    }
                    // Broadcasts may come from other rooms; the rest only runs for syncs of the
                    // current room.
                    if (!hat.getRoomId().equals(roomData.getRoomId())) {
                        return;
                    }
                    // Only the last {n} placeholder in the tips is kept. For example, "got {0} hat
                    // {1}" gives "{1}", and a tips text with none leaves it null.
                    Matcher message = Pattern.compile("\\{[0-9]{1,}\\}").matcher(grabHat.getImTips());
                    String giftId = grabHat.getBuffValue();
                    String emot = null;
                    while (message.find()) {
                        int start = message.start();
                        int end = message.end();
                        emot = grabHat.getImTips().substring(start, end);
                    }
                    Logger.e("-----giftId->" + giftId + "-----emot-->" + emot + "------->" + JsonUtils.toJson(grabHat));
                    // A gift image replaces the placeholder only when the hat has a buff gift id
                    // and the tips have a placeholder; otherwise the tips are passed on as they
                    // are.
                    if (StringUtils.isNotEmpty(giftId) && StringUtils.isNotEmpty(emot)) {
                        final String finalEmot = emot;
                        model.getGift(giftId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ResponseSubscriber<GiftListEntity>() {
                                    @Override
                                    public void onSuccess(GiftListEntity selectGift) {

                                        Logger.e("hallData-->" + hat.toString() + "--------->grabHat--->" + JsonUtils.toJson(grabHat) + "---selectGift->" + JsonUtils.toJson(selectGift));

                                        // Type 3 with buff action 3 starts a gift rain effect of
                                        // the buff gift, sent from and to the current user, before
                                        // the relay is reported.
                                        if (hat.getType() == 3 && grabHat.getBuffAction() == 3) {
                                            Logger.e("------------礼物雨来了");
                                            GiftMessage giftMessage = new GiftMessage(7);
                                            giftMessage.setFlashModule(new FlashModuleEntity(selectGift.getGiftid(), FlashModuleType.DONGXIAO_GRAB_GIFT_RAIN));
                                            giftMessage.setGiftId(selectGift.getGiftid())
                                                    .setGiftName(selectGift.getGiftname())
                                                    .setGiftNum(1)
                                                    .setGroupNum(1)
                                                    .setGiftIcon(ImageUrls.giftUrl(selectGift.getGiftid(), selectGift.getAlterdatetime()))
                                                    .setFromUserId(UserSession.getUserId())
                                                    .setFromNickName(StringUtils.safeText(AppSettings.getNickName()))
                                                    .setFromHeadIcon(AppSettings.getHeadUrl())
                                                    .setGiftType(selectGift.getGifttype())
                                                    .setTime(System.currentTimeMillis())
                                                    .setToUserId(UserSession.getUserId())
                                                    .setFlag(true)
                                                    .setToNickName(AppSettings.getNickName());
                                            giftMessage.setGift(selectGift);
                                            view.playGiftEffect(giftMessage);
                                        }
                                        // Type 3 always ends in a relay report, so the grab
                                        // callback below runs only for other types.
                                        if (hat.getType() == 3) {
                                            view.onHatRelay(createId);
                                            return;
                                        }

                                        String imTips = ImageUrls.giftUrl(selectGift.getGiftid(), selectGift.getAlterdatetime());

                                        // replace changes every copy of that placeholder text, not
                                        // only the last one found, to an img tag of the gift's
                                        // icon URL.
                                        String imTips2 = grabHat.getImTips().replace(finalEmot, "<img src='" + imTips + "'>  ");
                                        view.onHatGrabbed(createId, cpId, grabHat, cpGrabHat, hat.getHatStatus(), imTips2);
                                    }
                                });
                    } else {
                        if (hat.getType() == 3) {
                            view.onHatRelay(createId);
                            return;
                        }
                        view.onHatGrabbed(createId, cpId, grabHat, cpGrabHat, hat.getHatStatus(), grabHat.getImTips());
                    }
                }
            });
        }
    }

    /**
     * 发送 广播
     */
    private void sendGrabHatMessage(final RoomProto.HatSyncData hall, final GrabHatConfig grabHat,
                                    final GrabHatConfig cpGrabHat) {
        // Builds the grab-hat broadcast from broadcast template 1024 and the hat's buff gift,
        // loaded together through zip. A missing template or gift maps to null. The result goes to
        // the view's broadcast display.
        Observable.zip(model.getBroadcastMessage(String.valueOf(1024)),
                model.getGift(grabHat.getBuffValue()),
                new BiFunction<BroadcastMessage, GiftListEntity, GiftMessage>() {
                    @Override
                    public GiftMessage apply(BroadcastMessage template, GiftListEntity gift) throws Exception {
                        if (template == null || gift == null) return null;

                        UserBaseVo createId = UserConvert.userBase2UserBaseVo(hall.getUserBase());
                        UserBaseVo cpUserId = UserConvert.userBase2UserBaseVo(hall.getCpUserBase());
                        // Template parameters in order: holder nickname, CP nickname, hat name,
                        // and for hats above level 1 with a gift an extra sentence with the gift
                        // icon.
                        List<String> params = new ArrayList<>();
                        params.add(StringUtils.safeText(createId.getNickName()));
                        params.add(StringUtils.safeText(cpUserId.getNickName()));
                        params.add(StringUtils.safeText(grabHat.getName()));
                        if (grabHat.getLevelId() > 1 && StringUtils.isNotEmpty(gift.getGiftid())) {
                            String giftUrl = ImageUrls.giftUrl(gift.getGiftid(), gift.getAlterdatetime());
                            params.add("，10秒后为房间嘉宾送出  <img src='" + giftUrl + "'> 快来抢呀！");
                        }
                        GiftMessage giftMessage = new GiftMessage(3);
                        giftMessage.setUserIcon(ImageUrls.resolveLogoUrl(createId));
                        giftMessage.setCpUserIcon(ImageUrls.resolveLogoUrl(cpUserId));
                        giftMessage.setHatIcon(ImageUrls.hatUrl(grabHat.getHatId(), 3));
                        // With no CP hat id, the CP hat icon falls back to the main hat's icon.
                        giftMessage.setCpHatIcon(ImageUrls.hatUrl((StringUtils.isEmpty(cpGrabHat.getHatId()) ? grabHat : cpGrabHat).getHatId(), 3));
                        giftMessage.setContent(StringUtils.formatMessage(template.getZh_cn(),
                                params));
                        return giftMessage;
                    }
                }
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<GiftMessage>() {
                    @Override
                    public void onSuccess(GiftMessage result) {
                        view.showBroadcast(result);
                    }
                });
    }


    /**
     * In a personal room the owner panel shows the mic operations of the entity passed in; in
     * other rooms it opens the creator's user card.
     */
    public void showRoomOwnerPanel(RoomDataEntity roomDataEntity) {
        if (RoomUtils.isPersonalRoom(roomDataEntity.getRoomId())) {
            view.showMicOperations(roomDataEntity.getMicOpEntiry());
        } else {
            String userId = roomDataEntity.getCreateId();
            view.showUserCard(userId, true);
        }
    }
}
