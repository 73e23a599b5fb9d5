/*
 * Loads recommended rooms from OpenRoomDao and pages of regular rooms from the model, delivering
 * both on the main thread. Results are dropped once the view is gone. It also runs a 60-second
 * countdown that posts a refresh event when it completes and then restarts itself. The cycle
 * repeats until cancelRefreshTimer is called; timerDisposable tracks the current cycle so that it
 * can be cancelled.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ApiObserver;
import com.belrevel.surelive.CountdownTimer;
import com.belrevel.surelive.DatingContract;
import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.OpenRoomDao;
import com.belrevel.surelive.RxSchedulers;
import com.belrevel.surelive.SimpleObserver;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.DatingModel;
import com.belrevel.surelive.mvp.model.entity.room.RoomInfoEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 交友
 */
public class DatingPresenter extends BasePresenter<DatingContract.Model, DatingContract.View> {

    /**
     * Subscription of the current countdown cycle. It is replaced each cycle and set to null by
     * cancelRefreshTimer.
     */
    private Disposable timerDisposable;

    public DatingPresenter(DatingContract.View view) {
        super(new DatingModel(), view);
    }

    /**
     * 获取推荐房间
     */
    public void loadRecommendRooms() {
        // Both this query and loadRooms pass the argument 6 through unchanged.
        OpenRoomDao.getInstance().queryRooms(6)
                .compose(RxSchedulers.<List<RoomInfoEntity>>ioToMain())
                .subscribe(new ApiObserver<List<RoomInfoEntity>>() {
                    @Override
                    public void onSuccess(List<RoomInfoEntity> rooms) {
                        if (view == null) {
                            return;
                        }
                        view.showRecommendRooms(rooms);
                    }

                    // On failure the recommended section is given null rather than an error state.
                    // Because super is not called, ApiObserver's own error handling is skipped.
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        view.showRecommendRooms(null);
                    }
                });
    }

    /**
     * 获取一般房间
     */
    public void loadRooms(final int page) {
        model.getRoomList(UserSession.getUserId(), 6, page)
                .compose(RxSchedulers.<List<RoomInfoEntity>>ioToMain())
                .subscribe(new ApiObserver<List<RoomInfoEntity>>() {
                    @Override
                    public void onSuccess(List<RoomInfoEntity> rooms) {
                        if (view == null) {
                            return;
                        }
                        view.showRooms(rooms);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This failure runs the base handling first, then switches the view to its
                        // error state.
                        super.onError(e);
                        if (view == null) {
                            return;
                        }
                        view.showError();
                    }
                });
    }

    /**
     * 每60秒发送一次刷新推荐房间的事件
     */
    public void startRefreshTimer() {
        // Cancelling first means repeated calls still leave only one countdown running.
        cancelRefreshTimer();
        CountdownTimer.countdown(60L, TimeUnit.SECONDS)
                .compose(RxSchedulers.<Long>ioToMain())
                .subscribe(new SimpleObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Stored so that cancelRefreshTimer can stop the countdown before it
                        // completes.
                        timerDisposable = disposable;
                    }

                    @Override
                    public void onComplete() {
                        // This presenter only posts the event; it does not reload any rooms
                        // itself.
                        EventBus.post(new EventMessage("GET_RECOMMEND_VIDEO_ROOM"));
                        // Each completion starts a new 60-second cycle. Example: started at t=0,
                        // events post near t=60, 120 and 180 until cancelled.
                        startRefreshTimer();
                    }
                });
    }

    public void cancelRefreshTimer() {
        // Does nothing when no countdown is held or it is already disposed.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }
}
