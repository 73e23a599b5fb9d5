/*
 * Drives a live video room screen: it loads gift, room and group data through the model and hands
 * the results to the view. It sends the host's room settings and seat replies without reporting
 * back, and it announces joins and beckonings to other users through the Tencent IM SDK. The
 * presenter listens on PushDispatcher from construction until onDestroy, and onProto moves each
 * recognised push message onto the main thread before calling the view. checkAndScheduleRefresh
 * chains two public-config lookups and, when the stored server_time falls inside a configured
 * window, starts a one-shot timer that asks the view to refresh. Only the two gift fetches and the
 * config check hand their Disposable to addDisposable.
 */
package com.belrevel.surelive.mvp.presenter;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.ServerException;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.BroadcastType;
import com.belrevel.surelive.BroadcastResultHolder;
import com.belrevel.surelive.ContactProto;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RoomResult;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.RxSchedulers;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.app.chat.model.CustomMessage;
import com.belrevel.surelive.ApiObserver;
import com.belrevel.surelive.IMSender;
import com.belrevel.surelive.ProtoCallback;
import com.belrevel.surelive.PushDispatcher;
import com.belrevel.surelive.SimpleObserver;
import com.belrevel.surelive.CountdownTimer;
import com.belrevel.surelive.TimeWindowChecker;
import com.belrevel.surelive.LiveRoomVideoContract;
import com.belrevel.surelive.ApiService;
import com.google.protobuf.Message;
import com.belrevel.surelive.mvp.model.LiveRoomVideoModel;
import com.belrevel.surelive.mvp.model.UserInfoModel;
import com.belrevel.surelive.mvp.model.entity.BeckoningMsgEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.model.entity.user.UserConvert;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * 直播
 */
public class LiveRoomVideoPresenter extends BasePresenter<LiveRoomVideoContract.Model, LiveRoomVideoContract.View2> implements ProtoCallback {

    /**
     * Registers with PushDispatcher as soon as the presenter exists, so onProto can fire
     * before the view has loaded anything. This must stay paired with unregisterBus.
     */
    public LiveRoomVideoPresenter(LiveRoomVideoContract.View2 view) {
        super(new LiveRoomVideoModel(), view);
        registerBus();
    }

    private void registerBus() {
        PushDispatcher.getInstance().addListener(this);
    }

    public void unregisterBus() {
        PushDispatcher.getInstance().removeListener(this);
    }

    @Override
    public void onDestroy() {
        // The listener is removed before super.onDestroy, so PushDispatcher stops calling onProto
        // on this presenter before the base teardown runs.
        unregisterBus();
        super.onDestroy();
    }

    /**
     * Fetches the gift through getRoseGift and passes it to the view together with the caller's
     * recipient ids and consume value, which this method never reads; if the view is gone when the
     * result arrives, nothing is shown.
     */
    public void fetchGiftsAndShow(final List<String> toUserIds, final int consume) {
        model.getRoseGift()
                .compose(RxSchedulers.ioMain())
                .subscribe(new ApiObserver<GiftListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        LiveRoomVideoPresenter.this.addDisposable(d);
                    }

                    @Override
                    public void onResult(GiftListEntity giftList) {
                        if (view == null)
                            return;
                        view.onGiftLoaded(toUserIds, giftList, consume);
                    }
                });
    }

    /**
     * Sends a beckoning to userId in two steps: first the server call through sendBeckoning with
     * the current user as sender, then, only after that call succeeds, a custom C2C IM message to
     * the same user built from the gift. A null gift or model returns before any request is made.
     */
    public void sendBeckoningMessage(final String userId, final GiftListEntity gift, final int groupNum) {
        if (model == null || gift == null)
            return;
        model.sendBeckoning(UserSession.getUserId(), userId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onResult(Object t) {
                        //发送IM
                        BeckoningMsgEntity beckoningMsgEntity = new BeckoningMsgEntity();
                        // The IM payload copies the gift's timestamp, id and name; the count is
                        // fixed at one, while groupNum comes from the caller.
                        beckoningMsgEntity.setAlterdatetime(gift.getAlterdatetime());
                        beckoningMsgEntity.setGiftId(gift.getGiftid());
                        beckoningMsgEntity.setGiftName(gift.getGiftname());
                        beckoningMsgEntity.setGiftNum(1);
                        beckoningMsgEntity.setGroupNum(groupNum);
                        // A C2C conversation keyed by userId addresses the one-to-one chat with
                        // the receiver, so the message reaches that user alone.
                        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, userId);
                        IMSender.sendToConversation(CustomMessage.getBeckoningMsg(beckoningMsgEntity), conversation);
                    }
                });
    }

    /**
     * Same gift request as fetchGiftsAndShow; isShowGift, groupID and isAll are not used here and
     * reach onGiftListLoaded exactly as they came in.
     */
    public void fetchGiftList(final int isShowGift, final String groupID, final boolean isAll) {
        model.getRoseGift()
                .compose(RxSchedulers.ioMain())
                .subscribe(new ApiObserver<GiftListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        LiveRoomVideoPresenter.this.addDisposable(d);
                    }

                    @Override
                    public void onResult(GiftListEntity giftList) {
                        view.onGiftListLoaded(giftList, isShowGift, groupID, isAll);
                    }
                });
    }

    /**
     * Only roomId and roomModel go to the server; notes and password are handed back to the view
     * untouched, alongside the room data.
     */
    public void loadRoomInfo(String roomId, String roomModel, final String notes, final String password) {
        model.getRoomInfo(roomId, roomModel)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ApiObserver<JsonResultModel<RoomResult.RoomInfo>>() {
                    @Override
                    public void onResult(JsonResultModel<RoomResult.RoomInfo> json) {
                        view.onRoomInfoLoaded(json.getData(), notes, password);
                    }
                });
    }

    public void loadRoomDetail(String groupId) {
        model.getGroupDetail(groupId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ApiObserver<JsonResultModel<ContactProto.GroupDetail>>() {
                    @Override
                    public void onResult(JsonResultModel<ContactProto.GroupDetail> json) {
                        view.onGroupDetailLoaded(json.getData());
                    }
                });
    }

    /**
     * Joins the group for roomId and reports success to the view straight away; the IM
     * announcement below runs on its own, and the view does not wait for it. This observer
     * overrides no failure handler, so a failed join does not call onJoinGroupResult from here.
     */
    public void enterGroup(String groupId, final String roomId, final String userId) {
        model.joinGroup(groupId, roomId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ApiObserver<JsonResultModel<Object>>() {
                    @Override
                    public void onResult(JsonResultModel<Object> json) {
                        // An empty userId skips the announcement; otherwise that user's base info
                        // is fetched so the group message can include it.
                        if (StringUtils.isNotEmpty(userId)) {
                            model.getUserBase(userId).subscribe(new ApiObserver<JsonResultModel<UserInfoProto.UserBaseList>>() {
                                @Override
                                public void onResult(JsonResultModel<UserInfoProto.UserBaseList> json) {
                                    // A null response or an empty list drops the announcement;
                                    // only the first entry of the list is used.
                                    if (json == null || json.getData().getListCount() <= 0)
                                        return;
                                    UserBaseVo userBaseVo = UserConvert.userBase2UserBaseVo(json.getData().getList(0));
                                    List<UserBaseVo> userInfos = new ArrayList<>();
                                    // The list holds just the current user, and the fetched user
                                    // goes in as the separate argument; the message is sent to the
                                    // IM group whose id is roomId, not groupId.
                                    userInfos.add(UserInfoModel.getCurrentUserBase());
                                    IMSender.sendToGroup(CustomMessage.getGroupMemberChange(UserConvert.createGroupMessage(roomId, userInfos, userBaseVo)), roomId);
                                }
                            });
                        }

                        view.onJoinGroupResult(true);
                    }
                });
    }

    /**
     * The empty error consumer means a failed request is dropped here, instead of RxJava raising
     * it as OnErrorNotImplementedException.
     */
    public void updateRoomSetting(String roomId, String field, boolean value) {
        model.updateRoomSetting(roomId, field, value)
                .compose(RxSchedulers.ioMain())
                .subscribe(o -> { }, e -> { });
    }

    /**
     * The host's answer-free mode switch of the room (ActionSheetDialog2's choice); like updateRoomSetting,
     * neither the result nor an error reaches the view.
     */
    public void setVideoMode(String roomId, int mode) {
        model.setRoomStatus(roomId, mode)
                .compose(RxSchedulers.ioMain())
                .subscribe(o -> { }, e -> { });
    }

    /**
     * The answer to an invitation to take a seat: agree true accepts inviter's invitation, false declines.
     */
    public void replyMicInvite(String roomId, String inviter, boolean agree) {
        model.replyInvite(roomId, inviter, agree)
                .compose(RxSchedulers.ioMain())
                .subscribe(o -> { }, e -> { });
    }

    /**
     * Each case casts t to the type that matches the parsed message type, then delivers on the
     * main thread through ioMain before touching the view. The cast must agree with what
     * BroadcastType names for that type. Types not listed are ignored.
     */
    @Override
    public void onProto(int type, Message t) {
        switch (BroadcastType.fromCode(type)) {
            //房间邀请
            case RoomResultRoomInvite:
                // The cast runs on the thread that called onProto, so a message of the wrong class
                // fails before anything is scheduled.
                Observable.just((RoomProto.RoomInviteNotify) t)
                        .compose(RxSchedulers.ioMain())
                        .subscribe(new ApiObserver<RoomProto.RoomInviteNotify>() {
                            @Override
                            public void onResult(RoomProto.RoomInviteNotify info) {
                                view.onRoomInvite(info);
                            }
                        });
                break;

            //修改房间信息
            case RoomResultmodifyGroupBroadcast:
                Observable.just((RoomResult.ModifyGroupBroadcast) t)
                        .compose(RxSchedulers.ioMain())
                        .subscribe(new ApiObserver<RoomResult.ModifyGroupBroadcast>() {
                            @Override
                            public void onResult(RoomResult.ModifyGroupBroadcast t) {
                                view.onGroupModified(t);
                            }
                        });
                break;

            case RoomResultLiveflowYellowBroadcast:
                Observable.just((RoomResult.LiveflowYellowBroadcast) t)
                        .compose(RxSchedulers.ioMain())
                        .subscribe(new ApiObserver<RoomResult.LiveflowYellowBroadcast>() {
                            @Override
                            public void onResult(RoomResult.LiveflowYellowBroadcast t) {
                                view.onLiveflowYellow(t);
                            }
                        });
                break;

            //群解散
            case GroupResultGroupBreakBroadcast:
                Observable.just((ContactProto.GroupBreakBroadcast) t)
                        .compose(RxSchedulers.ioMain())
                        .subscribe(new ApiObserver<ContactProto.GroupBreakBroadcast>() {
                            @Override
                            public void onResult(ContactProto.GroupBreakBroadcast t) {

                                // Only the group id of the broadcast is passed to the view.
                                if (t == null) {
                                    return;
                                }
                                view.onGroupBreak(t.getGroupId());
                            }
                        });
                break;

            //好友变更通知
            case BroadcastResultUpdateFriend:
                Observable.just((BroadcastResultHolder.UpdateFriendBroadcast) t)
                        .compose(RxSchedulers.ioMain())
                        .subscribe(new ApiObserver<BroadcastResultHolder.UpdateFriendBroadcast>() {
                            @Override
                            public void onResult(BroadcastResultHolder.UpdateFriendBroadcast t) {

                                // The view is called twice, once with friendId and once with
                                // userId, so it can update either side of the change; a detached
                                // view skips both calls.
                                if (t != null && view != null) {
                                    view.onFriendUpdated(t.getFriendId());
                                    view.onFriendUpdated(t.getUserId());
                                }
                            }
                        });
                break;

            //上麦倒计时
            case RoomResultSyncMicTime:
                // The view receives the seat position and the mic end time from the sync message;
                // a view detached before delivery is skipped.
                toObservable((RoomResult.SyncMicTime) t)
                        .compose(RxSchedulers.ioMain())
                        .subscribe(new ApiObserver<RoomResult.SyncMicTime>() {
                            @Override
                            public void onResult(RoomResult.SyncMicTime permit) {
                                if (view != null) {
                                    view.onMicTimeSync(permit.getPosition(), permit.getMicOverTime());
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Reports the result of a security check for url. A successful response only writes a log line
     * and the view is not told; a non-success response does nothing here.
     */
    public void uploadSecurityResult(String url, int result) {
        model.uploadSecurityResult(url, result)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ApiObserver<JsonResultModel<Object>>() {
                    @Override
                    public void onResult(JsonResultModel<Object> json) {
                        if (json.isSuccess()) {
                            Logger.info("安全检测结果上传");
                        }
                    }
                });
    }

    /**
     * Reads public config 88 as a start;end window and checks the value stored under server_time
     * against it with TimeWindowChecker; a value that does not split into exactly two parts counts
     * as outside. Inside the window, config 89 is read next. Outside it, the chain ends in an
     * error, so onResult does not run and no timer starts.
     */
    public void checkAndScheduleRefresh() {
        ApiService.getPublicConfig(88)
                .map(config -> {
                    // 配置值格式为 "开始;结束"
                    String[] split = config.getValue().split(";");
                    if (split.length != 2)
                        return false;
                    return TimeWindowChecker.isInRange(UserSession.getValue("server_time"), split[0], split[1]);
                })
                .flatMap(new Function<Boolean, ObservableSource<PublicConfig>>() {
                    @Override
                    public ObservableSource<PublicConfig> apply(Boolean aBoolean) throws Exception {
                        // Turning false into a ServerException(-1) error, rather than an empty
                        // stream, sends the out-of-window case down ApiObserver's failure path.
                        if (aBoolean)
                            return ApiService.getPublicConfig(89);
                        else
                            return Observable.error(new ServerException(-1));
                    }
                })
                .compose(RxSchedulers.ioMain())
                .subscribe(new ApiObserver<PublicConfig>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        LiveRoomVideoPresenter.this.addDisposable(d);
                    }

                    @Override
                    public void onResult(PublicConfig time) {
                        Logger.debug("---------------------------->" + time);
                        // The value of config 89 is read as whole minutes; zero turns the refresh
                        // off.
                        int range = Integer.valueOf(time.getValue());
                        if (range == 0)
                            return;
                        // Adds one to ten random minutes and converts the total to seconds: a
                        // value of 30 with nextInt returning 4 gives (30 + 5) * 60 = 2100 seconds.
                        int countdown = (range + (new Random().nextInt(10) + 1)) * 60;
                        scheduleRefresh(countdown);
                    }
                });
    }

    /**
     * A one-shot timer of countdown seconds; on completion it calls onRefreshTime, but only if the
     * view is still attached.
     */
    private void scheduleRefresh(int countdown) {
        CountdownTimer
                .timer(countdown, TimeUnit.SECONDS)
                .compose(RxSchedulers.ioMain())
                .subscribe(new SimpleObserver<Long>() {
                    @Override
                    public void onComplete() {
                        if (view == null)
                            return;
                        view.onRefreshTime();
                    }
                });
    }

    /**
     * Chains three requests in order: fetch the gift, send it to userId in groupId, then join the
     * group. Each step starts only after the previous one emits, and a failure at any step skips
     * the rest and lands in onFailure.
     */
    public void sendGiftAndNotify(String groupId, String roomId, String userId) {
        model.getRoseGift()
                .flatMap(new Function<GiftListEntity, ObservableSource<JsonResultModel<Object>>>() {
                    @Override
                    public ObservableSource<JsonResultModel<Object>> apply(GiftListEntity giftListEntity) throws Exception {
                        List<String> userIds = new ArrayList<>();
                        userIds.add(userId);
                        return model.sendGift(groupId, giftListEntity.getGiftid(), userIds, 11, 1);
                    }
                })
                .flatMap(new Function<Object, ObservableSource<JsonResultModel<Object>>>() {
                    @Override
                    public ObservableSource<JsonResultModel<Object>> apply(Object o) throws Exception {
                        // The sendGift response is not inspected; any response it emits moves the
                        // chain on to joinGroup.
                        return model.joinGroup(groupId, roomId);
                    }
                })
                .compose(RxSchedulers.ioMain())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onResult(Object objectJsonResultModel) {
                        if (view == null)
                            return;
                        // Same announcement as in enterGroup: the fetched user and the current
                        // user go into a group-member-change IM message sent to roomId.
                        if (StringUtils.isNotEmpty(userId)) {
                            model.getUserBase(userId).subscribe(new ApiObserver<JsonResultModel<UserInfoProto.UserBaseList>>() {
                                @Override
                                public void onResult(JsonResultModel<UserInfoProto.UserBaseList> json) {
                                    if (json == null || json.getData().getListCount() <= 0)
                                        return;
                                    UserBaseVo userBaseVo = UserConvert.userBase2UserBaseVo(json.getData().getList(0));
                                    List<UserBaseVo> userInfos = new ArrayList<>();
                                    userInfos.add(UserInfoModel.getCurrentUserBase());
                                    IMSender.sendToGroup(CustomMessage.getGroupMemberChange(UserConvert.createGroupMessage(roomId, userInfos, userBaseVo)), roomId);
                                }
                            });
                        }

                        view.onJoinGroupResult(true);
                    }


                    // A failure from any of the three requests reports false to the view after
                    // ApiObserver's own failure handling.
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        view.onJoinGroupResult(false);
                    }
                });
    }

}
