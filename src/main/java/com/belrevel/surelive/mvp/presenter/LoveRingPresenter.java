/*
 * Handles love-ring actions, user profiles and push broadcasts for a balance view. The constructor
 * registers the presenter with PushDispatcher and onDestroy removes it, so onProto receives
 * broadcasts only between the two. A love-ring broadcast is moved to the main thread and shown
 * unless the audio engine is in one of three busy states. startCountdown reads a step count from
 * config and runs a CountdownTimer whose ticks and end go to the view, keeping the active timer's
 * handle in countdownDisposable.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.BalanceContract;
import com.belrevel.surelive.BlackBroadcastProto;
import com.google.protobuf.Message;
import com.belrevel.surelive.BroadcastType;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.CountdownTimer;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.ProtoCallback;
import com.belrevel.surelive.PushDispatcher;
import com.belrevel.surelive.RtcAudioEngine;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.ResultObserver;
import com.belrevel.surelive.SimpleObserver;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.mvp.model.LoveRingModel;
import com.belrevel.surelive.mvp.model.common.CommonUserInfoModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;
import com.belrevel.surelive.mvp.model.entity.user.UserConvert;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.MessageFormat;

public class LoveRingPresenter extends BasePresenter<BalanceContract.BalanceModel, BalanceContract.BalanceView> implements ProtoCallback {

    /**
     * Handle of the running countdown. It is null when none has started or after one completed,
     * and it is used to cancel a previous timer before a new one starts.
     */
    private Disposable countdownDisposable;


    public LoveRingPresenter(BalanceContract.BalanceView view) {

        super(new LoveRingModel(), view);
        // Pairs with removeListener in onDestroy; onDestroy must run for the dispatcher to drop
        // this presenter.
        registerBroadcast();
    }

    /**
     * Wraps userId in an observable and fetches that user's profile with request type 43447. The
     * first entry of the list, converted to a UserBaseVo, goes to onUserInfoLoaded.
     */
    public void loadUserInfo(String userId) {
        toObservable(userId).flatMap(
                new Function<String, ObservableSource<JsonResultModel<UserProto.UserListResponse>>>() {
                    @Override
                    public ObservableSource<JsonResultModel<UserProto.UserListResponse>> apply(String userId) throws Exception {
                        CommonUserInfoModel commonUserInfoModel = new CommonUserInfoModel();
                        return commonUserInfoModel.fetchUserInfo(userId, 43447L);
                    }
                }
        ).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.UserListResponse>>(){
            @Override
            public void onSuccess(JsonResultModel<UserProto.UserListResponse> model) {
                // Null data, a null list or an empty list end silently with no view callback.
                if (model.getData() == null || model.getData().getListList() == null) {
                    return;
                }
                if (model.getData().getListList().size() <=0) {
                    return;
                }
                UserProto.UserInfo3 userInfo3 = model.getData().getList(0);
                mView.onUserInfoLoaded(UserConvert.userInfo2UserBaseVo(userInfo3));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }


    public void requestLoveRing(int type) {
        mModel.sendLoveRingAction(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ResultObserver() {
            @Override
            public void onResult(Object o) {
                handleResult((JsonResultModel)o);
            }

            public void handleResult(JsonResultModel<Object> result) {

            }
        });
    }

    private void registerBroadcast() {
        PushDispatcher.getInstance().addListener(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the addListener made in the constructor; without it onProto stays reachable after
        // the screen is gone.
        PushDispatcher.getInstance().removeListener(this);
    }

    @Override
    public void onProto(int type, Message broadcastMessage) throws Exception {
        Logger.debug("onBroadcastReceiver -----LoveRingPresenter" + type);
        // Only the love-ring broadcast type is acted on; other types are just logged. The message
        // is cast to LoveRingNotify, so this type must carry that proto.
        if (type == BroadcastType.BroadcastResultLoveRingBroadcast.getNumber()) {

            toObservable((BlackBroadcastProto.LoveRingNotify)broadcastMessage).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<BlackBroadcastProto.LoveRingNotify>() {
                @Override
                public void onSuccess(BlackBroadcastProto.LoveRingNotify blackBroadcastNotice) {
                    // Any one of these three audio-engine states (in a channel, auto-advance on,
                    // or loop enabled) drops the notice before it reaches the view.
                    if (RtcAudioEngine.getInstance().isInChannel()){
                        return;
                    }
                    if (RtcAudioEngine.getInstance().isAutoAdvance()) {
                        return;
                    }
                    if (RtcAudioEngine.getInstance().isLoopEnabled()) {
                        return;
                    }
                    if (mView !=null) {
                        mView.onLoveRingStatus(blackBroadcastNotice);
                    }
                }
            });



        }
    }

    public void startCountdown() {
        // Cancels a running countdown before the config fetch and again before the new timer
        // starts, so restarting never leaves two timers writing to the view.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        // Config entry 57 supplies the countdown length. The cancel above stops the old timer even
        // if this fetch fails.
        ConfigRepository.getConfig(57).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResultObserver() {
                @Override
                public void onResult(Object o) {
                    handleConfig((PublicConfig) o);
                }

                public void handleConfig(PublicConfig config) {
                    // Defaults to 60 when the config is null. A config value must parse as an
                    // integer, since Integer.valueOf throws on anything else.
                    int step = 60;
                    if (config != null) {
                        step = Integer.valueOf(config.getValue());
                    }
                    if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                        countdownDisposable.dispose();
                    }
                    // Ticks arrive as Integers and are shown as, for example, "45s" with
                    // finished=false; completion sends finished=true with "0s".
                    CountdownTimer.countdown(step).subscribe(new SimpleObserver() {
                        @Override
                        public void onNext(Object o) {
                            updateCountdown((Integer) o);
                        }

                        public void updateCountdown(Integer time){
                            if (mView != null) {
                                mView.onCountdownTick(false, MessageFormat.format("{0}s", time));
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            // The handle is kept both for restarts and in the presenter's
                            // disposables, so onDestroy also stops the countdown.
                            countdownDisposable = d;
                            addDisposable(d);
                        }

                        @Override
                        public void onComplete() {
                            // Cleared on completion so the next startCountdown finds no timer to
                            // cancel.
                            countdownDisposable = null;
                            if (mView != null) {
                                mView.onCountdownTick(true, "0s");
                            }
                        }
                    });

                }
            });

    }

}
