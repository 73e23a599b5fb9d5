/*
 * Shows cross-room PK state in a voice live room: it decides whether cross-room PK is on, fetches
 * the current PK state with level, config and special-number data, and turns pushed broadcasts
 * into view updates. checkCrossRoomConfig leads to loadPkEntity, which chains checkCrossRoom,
 * requestPkInfo and buildPkEntity, while match and result broadcasts arriving in onProto run
 * similar zipped requests. The constructor registers the presenter with PushDispatcher and
 * onDestroy removes it, so onDestroy must run to stop broadcasts reaching it. One per-second
 * timer, held in timerDisposable, is replaced on every startCountdown call.
 */
package com.belrevel.surelive.mvp.presenter;

import android.content.res.AssetManager;
import android.support.rastermill.WebpSequenceDrawable;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ApiObserver;
import com.belrevel.surelive.ApiService;
import com.google.protobuf.Message;
import com.belrevel.surelive.BroadcastResultHolder;
import com.belrevel.surelive.BroadcastType;
import com.belrevel.surelive.CachedUrlLoader;
import com.belrevel.surelive.ChatLimitMessages;
import com.belrevel.surelive.Countdown;
import com.belrevel.surelive.CuteNumberApi;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.ProtoCallback;
import com.belrevel.surelive.PushDispatcher;
import com.belrevel.surelive.RoomResult;
import com.belrevel.surelive.RxSchedulers;
import com.belrevel.surelive.SimpleObserver;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.VoiceRoomContract;
import com.belrevel.surelive.mvp.model.LiveRoomBaseVoiceModel;
import com.belrevel.surelive.mvp.model.entity.CuteNumberEntity;
import com.belrevel.surelive.mvp.model.entity.PkResultEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomConvert;
import com.belrevel.surelive.mvp.model.entity.room.RoomPkEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.CrossRoomConfigVo;
import com.belrevel.surelive.mvp.model.entity.staticentity.PKLevel;
import com.belrevel.surelive.ImageUrls;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Implements ProtoCallback so PushDispatcher can deliver cross-room broadcasts to onProto.
 */
public class LiveRoomBaseVoicePresenter extends BasePresenter<VoiceRoomContract.Model, VoiceRoomContract.VoiceRoomListener> implements ProtoCallback {
    /**
     * Created on the first startCountdown call and reused afterwards; later calls only reset its
     * remaining value.
     */
    private Countdown countdown;
    /**
     * Subscription of the current tick stream; startCountdown disposes the previous one before
     * subscribing, so only one timer runs at a time.
     */
    private Disposable timerDisposable;
    /**
     * Last state computed by checkCrossRoomConfig; it starts false, and when force is set an
     * unchanged value skips reloading.
     */
    private boolean crossRoomActive;

    public LiveRoomBaseVoicePresenter(VoiceRoomContract.VoiceRoomListener view) {
        super(new LiveRoomBaseVoiceModel(), view);
        // Registering here means broadcasts can arrive as soon as the presenter exists;
        // unregisterEventBus undoes it.
        registerEventBus();
    }

    private void registerEventBus() {
        PushDispatcher.getInstance().addListener(this);
    }

    public void unregisterEventBus() {
        PushDispatcher.getInstance().removeListener(this);
    }

    /**
     * Does nothing when no timer was started or the current one is already disposed.
     */
    public void disposeTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        // The timer is stopped and the listener removed before the base class tears down, so no
        // tick or broadcast reaches the view afterwards.
        disposeTimer();
        unregisterEventBus();
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Seeds the countdown with the given seconds, shows that value at once, then replaces any
     * running timer with an interval that pushes the countdown's remaining value to the view every
     * second.
     */
    public void startCountdown(long seconds) {
        if (countdown == null) {
            countdown = Countdown.of(seconds);
        } else {
            countdown.setRemaining(seconds);
        }
        if (view != null) {
            view.updateCountdown(countdown.getRemaining());
        }

        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }

        // interval with an initial delay of 0 emits 0 at once and then 1, 2 and so on each second;
        // the index is turned into an Integer for tick.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .map(Long::intValue)
                .subscribe(new SimpleObserver() {
                    @Override
                    public void onNext(Object o) {
                        tick((Integer) o);
                    }

                    public void tick(Integer delta) {
                        super.onNext(delta);
                        // Guards against the view or countdown being gone between ticks.
                        if (view == null || countdown == null) return;
                        long remaining = countdown.getRemaining();
                        view.updateCountdown(remaining);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Besides joining the presenter's disposables, the subscription is kept in
                        // timerDisposable so a later startCountdown or disposeTimer can stop just
                        // this timer.
                        addDisposable(d);
                        timerDisposable = d;
                    }
                });
    }

    public boolean isCrossRoomActive() {
        return crossRoomActive;
    }

    /**
     * Fetches the config map after a one-second delay, treats key "1" with value "1" as enabled
     * and key "5" as blocked time windows, then loads PK data or hides the PK view.
     */
    public void checkCrossRoomConfig(String roomId, boolean force) {
        ApiService.getCrossRoomConfigs()
            .delay(1, TimeUnit.SECONDS)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(new ApiObserver<Map<String, CrossRoomConfigVo>>() {
                @Override
                public void onSuccess(Map<String, CrossRoomConfigVo> configMap) throws Exception {
                    if (view == null) return;
                    CrossRoomConfigVo enable = configMap.get("1");
                    CrossRoomConfigVo time = configMap.get("5");
                    boolean isTime = false;
                    if (time != null && StringUtils.isNotEmpty(time.getValue())) {
                        // The value holds ranges separated by ";", each a start and end separated
                        // by ","; the first range containing the current time ends the scan, e.g.
                        // "a,b;c,d" gives two ranges checked in order.
                        String[] timeRanges = time.getValue().split(";");
                        if (timeRanges.length > 0) {
                            for (int i = 0; i < timeRanges.length; i++) {
                                String[] times = timeRanges[i].split(",");
                                if (ChatLimitMessages.isInTimeRange(times[0], times[1])) {
                                    isTime = true;
                                    break;
                                }
                            }
                        }
                    }
                    Logger.e("-----isTime---->" + isTime);
                    // Active only when enabled and outside every blocked window; a missing key "1"
                    // counts as disabled.
                    boolean nextCrossRoomActive = enable != null && "1".equals(enable.getValue()) && !isTime;
                    // With force set, an unchanged state returns early so repeated checks don't
                    // reload PK data; without force the state is always reapplied.
                    if (force && crossRoomActive == nextCrossRoomActive) return;
                    crossRoomActive = nextCrossRoomActive;
                    if (crossRoomActive) {
                        // 跨房时
                        loadPkEntity(roomId);
                    } else {
                        view.hidePk();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    // When the config request fails, PK data is still loaded and crossRoomActive
                    // keeps its previous value.
                    if (view != null) {
                        loadPkEntity(roomId);
                    }
                }
            });
    }

    /**
     * 加载PK动画
     */
    public void loadPkProgressIcon() {
        // The asset is opened inside the stream's map step, so a failure to open it goes to the
        // observer instead of being thrown here.
        if (view != null) {
            Observable.just(view.getActivity().getAssets())
                    .map(LiveRoomBaseVoicePresenter::loadWebpDrawable)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new ApiObserver<WebpSequenceDrawable>() {
                        @Override
                        public void onSuccess(WebpSequenceDrawable webpSequenceDrawable) throws Exception {
                            if (view != null) {
                                view.showPkProgressIcon(webpSequenceDrawable);
                            }
                        }
                    });
        }
    }

    private static WebpSequenceDrawable loadWebpDrawable(AssetManager assets) throws Exception {
        // Builds the progress animation as an endlessly looping drawable from the bundled asset.
        return WebpSequenceDrawable.createInfiniteLoop(assets.open("icon_pk_progress.webp"));
    }


    // 跨房请求：PK状态 + 等级配置 + 跨房配置 + CuteNumber
    public void loadPkEntity(String roomId) {
        // checkCrossRoom's Boolean result is passed on as isVip; buildPkEntity turns true into pk
        // -2, which onSuccess does not show.
        ApiService.checkCrossRoom(roomId)
                .flatMap(isVip -> requestPkInfo(roomId, isVip))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<RoomPkEntity>() {
                    @Override
                    public void onSuccess(RoomPkEntity roomPkEntity) throws Exception {
                        // pk 0 means matching and 1 means a PK in progress; -2 and any other value
                        // reach neither branch and leave the view unchanged.
                        if (roomPkEntity.getPk() == 0) {
                            // 匹配中
                            view.showPkEntity(roomPkEntity);
                        } else if (roomPkEntity.getPk() == 1) {
                            // PK中
                            startCountdown(roomPkEntity.getRemainTime());
                            if (view != null) {
                                view.showPkEntity(roomPkEntity, false);
                            }
                        }
                    }
                });
    }

    private ObservableSource requestPkInfo(String roomId, Boolean isVip) throws Exception {
        // Passes each raw PK response through buildPkEntity; the cast on the lambda fixes the
        // generic types for flatMap.
        return model.fetchPkInfo(roomId)
                .flatMap((Function<JsonResultModel<RoomResult.Data>, ObservableSource<RoomPkEntity>>) roomPkBaseRes -> buildPkEntity(isVip, roomId, roomPkBaseRes));
    }

    /**
     * Build RoomPkEntity, and requests
     * 1) Current PK level config
     * 2) Other PK level config
     * 3) Current room cute number
     * 4) Other room cute number
     * @param roomId            Current room ID
     * @param roomPkBaseRes     Basic RoomPkRes
     */
    private static ObservableSource buildPkEntity(Boolean isVip, String roomId, JsonResultModel<RoomResult.Data> roomPkBaseRes) throws Exception {
        // pk -2 marks the no-PK case: a true isVip, missing data or a server value of -2 all give
        // an entity with only pk set to -2.
        if (isVip || roomPkBaseRes.getData() == null || roomPkBaseRes.getData().getPk() == -2) {
            RoomPkEntity entity = new RoomPkEntity();
            entity.setPk(-2);
            return Observable.just(entity);
        } else if (roomPkBaseRes.getData().getPk() == 0) {
            // match
            RoomPkEntity res = new RoomPkEntity();
            res.setPk(roomPkBaseRes.getData().getPk());
            return Observable.just(res);
        } else {
            // pk, requests extra data
            String myRoomId = roomId.substring(1);
            String othRoomId = roomPkBaseRes.getData().getPkInfo().getRoom().getRoomId().substring(1);
            // Zip waits for all five requests. A failure in any one of them fails the whole build,
            // and no entity is shown. A room without a special number gets an empty one.
            return Observable.zip(ApiService.getPkLevel(roomPkBaseRes.getData().getInfo().getStar()),
                    ApiService.getPkLevel(roomPkBaseRes.getData().getPkInfo().getStar()),
                    ApiService.getCrossRoomConfigs(),
                    CuteNumberApi.getCuteNumber(myRoomId).defaultIfEmpty(new CuteNumberEntity("", "")),
                    CuteNumberApi.getCuteNumber(othRoomId).defaultIfEmpty(new CuteNumberEntity("", "")),
                    (myLevel, othLevel, configMap, myCute, othCute)
                            -> convertCrossRoomEntity(roomPkBaseRes, roomId, myLevel, othLevel, configMap, myCute, othCute));
        }
    }

    private static RoomPkEntity convertCrossRoomEntity(JsonResultModel<RoomResult.Data> responseArr, String myRoomId, PKLevel myLevel, PKLevel othLevel, Map<String, CrossRoomConfigVo> configMap, CuteNumberEntity myCute, CuteNumberEntity othCute) throws Exception {
        // Base fields come from RoomConvert with the full room ID; the config map from the zip is
        // attached afterwards.
        RoomPkEntity roomPkEntity = RoomConvert.crossRoomBase2Entity(responseArr.getData(),
                myRoomId,
                myLevel,
                othLevel,
                myCute,
                othCute);
        roomPkEntity.setCrossRoomConfig(configMap);
        return roomPkEntity;
    }

    /**
     * 处理跨房广播
     */
    @Override
    public void onProto(int messageType, Message data) {
        // Dispatches on the broadcast type code; each case casts data to the message class for its
        // type, and unlisted types are ignored.
        switch (BroadcastType.fromCode(messageType)) {
            // 跨房匹配中
            case BroadcastResultCrossRoomMatchingBroadcast: {
                // The message is wrapped only to run the view call through the shared schedulers;
                // its content is not read, and the view gets a bare entity with pk 0.
                Observable.just((BroadcastResultHolder.MatchingMessage) data)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ApiObserver<BroadcastResultHolder.MatchingMessage>() {
                            @Override
                            public void onSuccess(BroadcastResultHolder.MatchingMessage m) {
                                RoomPkEntity roomPkEntity = new RoomPkEntity();
                                roomPkEntity.setPk(0);
                                view.showPkEntity(roomPkEntity);
                            }
                        });
                break;
            }

            // 跨房匹配成功
            case BroadcastResultCrossRoomMatchBroadcast: {
                BroadcastResultHolder.MatchMessage matchMessage = (BroadcastResultHolder.MatchMessage) data;
                // A null payload ends handling without any request.
                if (matchMessage == null) return;
                // Room IDs are trimmed of their first character the same way as in buildPkEntity.
                String myRoomId = matchMessage.getRoomId().substring(1);
                String othRoomId = matchMessage.getTargetRoom().getRoomId().substring(1);
                // Same five-way zip as buildPkEntity, but both levels come from the broadcast's
                // star values rather than a room query.
                Observable.zip(ApiService.getPkLevel(matchMessage.getStar()),
                        ApiService.getPkLevel(matchMessage.getTargetStar()),
                        ApiService.getCrossRoomConfigs(),
                        CuteNumberApi.getCuteNumber(myRoomId).defaultIfEmpty(new CuteNumberEntity("", "")),
                        CuteNumberApi.getCuteNumber(othRoomId).defaultIfEmpty(new CuteNumberEntity("", "")),
                        (myLevel, othLevel, configMap, myCute, othCute)
                                -> matchBroadcastToEntity(matchMessage, myLevel, othLevel, configMap, myCute, othCute))
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ApiObserver<RoomPkEntity>() {
                            @Override
                            public void onSuccess(RoomPkEntity m) {
                                // Broadcast times are in milliseconds, so the span is divided by
                                // 1000, e.g. 300000 ms gives a 300-second countdown.
                                startCountdown((m.getEndTime() - m.getStartTime()) / 1000);
                                view.showPkEntity(m, true);
                            }
                        });
                break;
            }

            case BroadcastResultCrossRoomResultBroadcast: {
                BroadcastResultHolder.PkResultMessage m = (BroadcastResultHolder.PkResultMessage) data;
                if (m == null) return;
                // A win of 1 adds a star and -1 removes one; any other value counts as a draw and
                // keeps the original count.
                int starNum = m.getOriStar();
                String resultIcon = "pk_drawn_icon";
                if (m.getWin() == 1) {
                    // 赢了
                    starNum = m.getOriStar() + 1;
                    resultIcon = "pk_victory_icon";
                } else if (m.getWin() == -1) {
                    // 输了
                    starNum = m.getOriStar() - 1;
                    resultIcon = "pk_fail_icon";
                }
                // Clamped at zero, e.g. a loss at 0 stars gives -1 and then requests level 0.
                int finalStarNum = starNum >= 0 ? starNum : 0;
                // Zips the level for the new star count, the cached result animation and the
                // room's cross-room check into one PkResultEntity.
                Observable.zip(ApiService.getPkLevel(finalStarNum),
                        CachedUrlLoader.loadAndCache(ImageUrls.webpAnimUrl(resultIcon)),
                        ApiService.checkCrossRoom(m.getRoomId()),
                        LiveRoomBaseVoicePresenter::createPkResultEntity)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ApiObserver<PkResultEntity>() {
                            @Override
                            public void onSuccess(PkResultEntity pkResult) throws Exception {
                                view.showPkResult(m, pkResult);
                            }
                        });
                break;
            }

            case BroadcastResultCrossRoomPkBroadcast: {
                // Score and added-duration broadcasts go straight to the view after the scheduler
                // switch, with no extra requests.
                Observable.just((BroadcastResultHolder.PkScoreMessage) data)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ApiObserver<BroadcastResultHolder.PkScoreMessage>() {
                            @Override
                            public void onSuccess(BroadcastResultHolder.PkScoreMessage m) {
                                view.showPkScore(m);
                            }
                        });
                break;
            }

            case BroadcastResultCrossRoomAddRatioBroadcast: {
                Observable.just((BroadcastResultHolder.PkAddDurationMessage) data)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ApiObserver<BroadcastResultHolder.PkAddDurationMessage>() {
                            @Override
                            public void onSuccess(BroadcastResultHolder.PkAddDurationMessage m) {
                                view.showPkAddDuration(m);
                            }
                        });
                break;
            }

            default: {
                break;
            }
        }
    }


    private static RoomPkEntity matchBroadcastToEntity(BroadcastResultHolder.MatchMessage matchMessage, PKLevel myLevel, PKLevel othLevel, Map<String, CrossRoomConfigVo> configMap, CuteNumberEntity myCute, CuteNumberEntity othCute) throws Exception {
        // Base fields come from the match broadcast; the config map is attached afterwards, as in
        // convertCrossRoomEntity.
        RoomPkEntity entity = RoomConvert.matchBroadcast2Entity(matchMessage, myLevel, othLevel, myCute, othCute);
        entity.setCrossRoomConfig(configMap);
        return entity;
    }

    private static PkResultEntity createPkResultEntity(PKLevel level, InputStream inputStream, Boolean crossRoom) throws Exception {
        // Unlike the progress icon, the result animation is not created as an endless loop.
        WebpSequenceDrawable webpSequenceDrawable = WebpSequenceDrawable.create(inputStream, 1);
        return new PkResultEntity(level, webpSequenceDrawable, crossRoom);
    }

}
