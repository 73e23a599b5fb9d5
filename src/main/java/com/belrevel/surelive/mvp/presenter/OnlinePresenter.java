/*
 * Loads two user lists for the view: the currently online users from the OpenRoomDao singleton,
 * and a page of users from a HomeModel held in a field. Both requests run on the io scheduler, are
 * observed on the main thread and register their disposable through addDisposable. Neither one
 * shows a loading state. The constructor gives BasePresenter only the view, and both loads go
 * through OpenRoomDao or homeModel rather than the base model.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.OnlineUserContract2;
import com.belrevel.surelive.OpenRoomDao;
import com.belrevel.surelive.mvp.model.HomeModel;
import com.belrevel.surelive.mvp.model.entity.user.OnLineUserInfoVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Presenter for the online user lists.
 */
public class OnlinePresenter extends BasePresenter<OnlineUserContract2.OnlineUserModel, OnlineUserContract2.OnlineUserView> {

    /**
     * Each presenter holds its own HomeModel instance, used only by loadNearbyUsers.
     */
    HomeModel homeModel = new HomeModel();

    public OnlinePresenter(OnlineUserContract2.OnlineUserView view) {
        super(view);
    }

    /**
     * Loads the list of currently online users.
     */
    public void loadOnlineUsers() {
        // This request has no view null check and no error override, so failures take
        // ResponseSubscriber's default handling.
        OpenRoomDao.getInstance().getOnlineUsers()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    onSubscribe((Disposable) o);
                }

                public void onSubscribe(Disposable disposable) throws Exception {
                    addDisposable(disposable);
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResponseSubscriber<List<OnLineUserInfoVo>>() {
                @Override
                public void onSuccess(List<OnLineUserInfoVo> users) {
                    view.showOnlineUsers(users);
                }
            });
    }

    /**
     * Loads a page of users from the home model.
     */
    public void loadNearbyUsers(int page, long userId, String filter, int pageSize) {
        // The page, user id, filter and page size are forwarded to the model unchanged and in the
        // same order.
        homeModel.getOnlineUsers(page, userId, filter, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onSubscribe((Disposable) o);
                    }

                    public void onSubscribe(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<OnLineUserInfoVo>>() {
                    @Override
                    public void onSuccess(List<OnLineUserInfoVo> users) {
                        // If the view has been detached before the page arrives, the result is
                        // dropped.
                        if (view == null) {
                            return;
                        }

                        view.showMoreUsers(users);
                    }

                    @Override
                    public void handleError(int errorCode, String errorMessage) {
                        // Errors skip the base handling. When a view is attached, they only call
                        // onLoadError.
                        if (view == null) {
                            return;
                        }

                        view.onLoadError();
                    }
                });
    }
}
