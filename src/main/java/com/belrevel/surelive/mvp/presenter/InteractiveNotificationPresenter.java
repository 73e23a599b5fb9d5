/*
 * Loads, deletes, dismisses and clears interactive notifications for a NotificationView, each
 * through the same pattern. A method builds a small builder-made request, calls the matching model
 * method, runs the call on the io scheduler and delivers the result on the main thread. When the
 * stream is subscribed, the view shows loading and the Disposable is handed to addDisposable. A
 * reply whose isSuccess() is false becomes a thrown ServerException carrying its state, so only
 * successful replies reach the view callbacks.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.ServerException;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.InteractiveNotificationContract;
import com.belrevel.surelive.app.ApiSubscriber;
import com.belrevel.surelive.mvp.model.InteractiveNotificationModel;
import com.belrevel.surelive.SureLiveMessages;
import com.belrevel.surelive.NotificationResponses;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class InteractiveNotificationPresenter
        extends BasePresenter<InteractiveNotificationContract.Model, InteractiveNotificationContract.NotificationView> {
    /**
     * Creates its own InteractiveNotificationModel, so each presenter gets a fresh model paired
     * with the given view.
     */
    public InteractiveNotificationPresenter(InteractiveNotificationContract.NotificationView v) {
        super(new InteractiveNotificationModel(), v);
    }

    /**
     * 加载互动通知数据
     * @param lastId 最近一次的Id
     * @param size 数量
     * @param type 类型
     */
    public void loadNotifications(String lastId, int size, int type) {
        SureLiveMessages.Checkpoint.Builder builder =
                SureLiveMessages.Checkpoint.newBuilder();
        builder.setLastId(lastId).setSize(size).setType(type);
        // doOnSubscribe sits downstream of subscribeOn, and subscribeOn signals onSubscribe before
        // switching threads, so showLoading runs on the thread that calls this method rather than
        // on io.
        mModel.loadCheckpoint(builder.build()).subscribeOn(Schedulers.io()).
                doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading();
                        // Hands the subscription to addDisposable from the base presenter; each of
                        // the four methods does the same.
                        InteractiveNotificationPresenter.this.addDisposable(disposable);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new ApiSubscriber<JsonResultModel<NotificationResponses.NotificationListResponse>>() {
                        // onFailure is overridden only here; the other three methods leave
                        // failures to ApiSubscriber's own handling.
                        @Override
                        public void onFailure(int i, String s) {
                            // Skips the callback when the view is null; otherwise null stands for
                            // a failed load in onNotificationListLoaded.
                            if (null == mView) {
                                return;
                            }
                            mView.onNotificationListLoaded(null);
                        }

                        @Override
                        public void onSuccess(JsonResultModel<NotificationResponses.NotificationListResponse> jsonResultModel) {
                            if (jsonResultModel.isSuccess()) {
                                // The list is handed over before hideLoading, so loading is still
                                // shown while the view takes in the data.
                                mView.onNotificationListLoaded(jsonResultModel.getData());
                                mView.hideLoading();
                            } else {
                                // A non-success reply becomes a ServerException carrying the reply
                                // state, thrown from onSuccess instead of reaching the view.
                                throw new ServerException(jsonResultModel.getState());
                            }
                        }
                });
    }

    /**
     * 删除互动消息通知
     * @param id 互动消息通知Id
     */
    public void deleteNotification(String id) {
        SureLiveMessages.IdList.Builder builder =
                SureLiveMessages.IdList.newBuilder();
        // Only one id is added, so the request list holds exactly the id passed in.
        builder.addId(id);
        mModel.saveIdList(builder.build()).subscribeOn(Schedulers.io()).
                doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading();
                        InteractiveNotificationPresenter.this.addDisposable(disposable);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> jsonResultModel) {
                        // A success ends the loading; a failing state is thrown.
                        if (jsonResultModel.isSuccess()) {
                            mView.hideLoading();
                        } else {
                            throw new ServerException(jsonResultModel.getState());
                        }
                    }
                });
    }

    /**
     * 关闭互动通知
     */
    public void dismissNotification(String id) {
        SureLiveMessages.Id.Builder builder =
                SureLiveMessages.Id.newBuilder();
        // Unlike deleteNotification, the id goes into a single Id message rather than an IdList.
        builder.setId(id);
        mModel.saveId(builder.build()).subscribeOn(Schedulers.io()).
                doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading();
                        InteractiveNotificationPresenter.this.addDisposable(disposable);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> jsonResultModel) {
                        if (jsonResultModel.isSuccess()) {
                            // Dismissing reports back through onNotificationDeleted with the reply
                            // data.
                            mView.onNotificationDeleted(jsonResultModel.getData());
                        } else {
                            throw new ServerException(jsonResultModel.getState());
                        }
                    }
                });
    }

    /**
     * 清空互动通知消息
     * @param type 类型
     */
    public void clearNotifications(int type) {
        SureLiveMessages.Type.Builder builder =
                SureLiveMessages.Type.newBuilder();
        // Only the type is sent; no ids are listed.
        builder.setType(type);
        mModel.saveType(builder.build()).subscribeOn(Schedulers.io()).
                doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading();
                        InteractiveNotificationPresenter.this.addDisposable(disposable);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> jsonResultModel) {
                        if (jsonResultModel.isSuccess()) {
                            // On success the reply data, not the type, goes to
                            // onNotificationsCleared.
                            mView.onNotificationsCleared(jsonResultModel.getData());
                        } else {
                            throw new ServerException(jsonResultModel.getState());
                        }
                    }
                });
    }
}
