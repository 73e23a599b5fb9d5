/*
 * Handles the friend-room variant of a live room. A seconds countdown is reported through
 * SeatListener.onSeatChanged, and stage broadcasts are forwarded to onSeatUpdated. onProto lets
 * the base presenter handle every packet first, then picks out the friend room stage broadcast and
 * posts it to the main thread. onDetach clears the listener, and the broadcast path skips the view
 * once it is null.
 */
package com.belrevel.surelive.mvp.presenter;

import com.google.protobuf.Message;
import com.belrevel.surelive.BroadcastType;
import com.belrevel.surelive.CountdownTimer;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.RoomContract;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.SeatListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LiveRoomMFriendPresenter extends AbstractLiveRoomPresenter {
    /**
     * Holds the latest countdown subscription, which is disposed when a new countdown starts.
     */
    private Disposable countdownDisposable;
    private SeatListener view;

    public LiveRoomMFriendPresenter(RoomContract.RoomView roomView, SeatListener view) {
        super(roomView);
        Logger.e("---------------------------new LiveRoomMFriendPresenter");
        this.view = view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the listener after detaching. The broadcast callback checks for this null.
        this.view = null;
    }

    public void startCountdown(long ms) {
        if (this.countdownDisposable != null) {
            this.countdownDisposable.dispose();
        }
        // Converts milliseconds to whole seconds with the fraction dropped, so 1999 ms gives 1.
        final int progress = (int) (((float) ms) / ((float) 1000));
        CountdownTimer.countdown(progress).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                trackDisposable(disposable);
            }

            public void trackDisposable(Disposable disposable) throws Exception {
                LiveRoomMFriendPresenter.this.countdownDisposable = disposable;
                LiveRoomMFriendPresenter.this.addDisposable(disposable);
                // The starting value is reported on subscribe, before the first tick.
                view.onSeatChanged(progress);
            }
        }).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Integer t) {
                reportSeat(t);
            }

            public void reportSeat(Integer i) {
                view.onSeatChanged(i.intValue());
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                // Completion resets the seat countdown to 0.
                view.onSeatChanged(0);
            }
        });
    }

    @Override
    public void onProto(int packetType, Message message) throws Exception {
        // The base class sees every packet before this subclass checks for its own type.
        super.onProto(packetType, message);
        if (packetType == BroadcastType.RoomResultFriendRoomStageBroadcast.getNumber()) {
            final RoomProto.FriendRoomStageBroadcast friendRoomStageBroadcast = (RoomProto.FriendRoomStageBroadcast) message;
            Logger.e("-------------friendRoomStageBroadcast:" + friendRoomStageBroadcast.getFriendRoomData().getStage());
            // Observable.just wraps the message that has already arrived, so the view call runs on
            // the main thread.
            Observable.just((RoomProto.FriendRoomStageBroadcast) message)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<RoomProto.FriendRoomStageBroadcast>() {
                        @Override
                        public void onSuccess(RoomProto.FriendRoomStageBroadcast ret) {
                            // onDetach may have cleared view before this runs on the main thread.
                            if (view != null) {
                                view.onSeatUpdated(ret);
                            }
                        }
                    });
        }
    }
}
