/*
 * Wraps leaving the Agora voice channel in an Observable that emits the given value once the leave
 * has finished, so callers can chain work after it. Subscription runs on the io scheduler. If
 * RtcAudioEngine reports being in a channel, leaveChannel is called and the value is emitted from
 * the onLeaveChannel callback, which also clears the in-channel flag. Otherwise the value is
 * emitted at once.
 */
package com.belrevel.surelive;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class ChannelLeaver<T> {

    /**
     * Example: leaveChannelAndEmit(roomId) emits roomId and then completes, either directly or
     * after the leave callback fires.
     */
    public static <T> Observable<T> leaveChannelAndEmit(T t) {
        return new ChannelLeaver<T>().createLeaveObservable(t);
    }

    private Observable<T> createLeaveObservable(final T t) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(final ObservableEmitter<T> emitter) throws Exception {
                Logger.e("-------------------------");
                if (RtcAudioEngine.getInstance().isInChannel()) {
                    String mAppId = ServerConfig.getAgoraAppId();
                    // The emitter stays open until the engine calls this handler's onLeaveChannel.
                    // Emission does not follow the leaveChannel call directly.
                    RtcEngine mRtcEngine = RtcEngine.create(App.getInstance(), mAppId, new IRtcEngineEventHandler() {
                        @Override
                        public void onLeaveChannel(RtcStats stats) {
                            // If the subscriber has already disposed, the value is dropped and the
                            // in-channel flag is left unchanged.
                            if (emitter != null && !emitter.isDisposed()) {
                                RtcAudioEngine.getInstance().setInChannel(false);
                                Logger.e("-------------------------------------onLeaveChannel");
                                try {
                                    emitter.onNext(t);
                                    emitter.onComplete();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    emitter.onNext(t);
                                    emitter.onComplete();
                                }
                            }
                        }
                    });
                    Logger.e("-------------------------------------onLeaveChannel--->" + mRtcEngine.leaveChannel());
                } else {
                    if (emitter != null && !emitter.isDisposed()) {
                        emitter.onNext(t);
                        emitter.onComplete();
                    }
                }
            }
        }).subscribeOn(Schedulers.io());
    }

}
