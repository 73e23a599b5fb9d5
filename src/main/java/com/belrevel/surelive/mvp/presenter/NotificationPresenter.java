/*
 * Sends four notification requests through the model: a paged list, delete by id list, a single
 * id, and delete by type. Each request is built as a SureLiveMessages protobuf message, runs on
 * the io scheduler and is observed on the main thread. Every request shows loading when
 * subscribed, registers its disposable through addDisposable and hides loading on success or
 * error. A result whose state is not success is thrown as a ServerException from onSuccess instead
 * of being displayed.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.ServerException;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.SureLiveMessages;
import com.belrevel.surelive.NotificationResponses;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.MessageSettingsContract;
import com.belrevel.surelive.mvp.model.InteractiveNotificationModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for interactive notifications.
 */
public class NotificationPresenter extends BasePresenter<MessageSettingsContract.MessageSettingsModel, MessageSettingsContract.MessageSettingsView> {

    public NotificationPresenter(MessageSettingsContract.MessageSettingsView view) {
        // The base model is an InteractiveNotificationModel.
        super(new InteractiveNotificationModel(), view);
    }

    /**
     * Loads a paginated list of notifications.
     */
    public void requestNotificationList(String lastId, int pageSize, int notifyType) {
        SureLiveMessages.Checkpoint.Builder builder = SureLiveMessages.Checkpoint.newBuilder();
        // lastId acts as the paging cursor, together with the page size and notification type. The
        // builder's setters return the builder, so they can be chained.
        builder.setLastId(lastId).setSize(pageSize).setType(notifyType);

        model.loadCheckpoint(builder.build())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    onSubscribe((Disposable) o);
                }

                public void onSubscribe(Disposable disposable) throws Exception {
                    view.showLoading();
                    addDisposable(disposable);
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResponseSubscriber<JsonResultModel<NotificationResponses.NotificationListResponse>>() {
                @Override
                public void onSuccess(JsonResultModel<NotificationResponses.NotificationListResponse> resultModel) {
                    if (!resultModel.isSuccess()) {
                        throw new ServerException(resultModel.getState());
                    }

                    // Loading is hidden only after the settings data has been passed to the view.
                    view.showSettings(resultModel.getData());
                    view.hideLoading();
                }

                @Override
                public void handleError(int errorCode, String errorMessage) {
                    // Unlike the other three requests, this one does not call super.handleError.
                    // When a view is attached, it shows null settings and hides loading.
                    if (view == null) {
                        return;
                    }

                    view.showSettings(null);
                    view.hideLoading();
                }
            });
    }

    /**
     * Sends the given notification id in an id-list request.
     */
    public void deleteNotifications(String notificationId) {
        SureLiveMessages.IdList.Builder builder = SureLiveMessages.IdList.newBuilder();
        // Only the one given id is placed in the repeated id field.
        builder.addId(notificationId);

        model.saveIdList(builder.build())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    onSubscribe((Disposable) o);
                }

                public void onSubscribe(Disposable disposable) throws Exception {
                    view.showLoading();
                    addDisposable(disposable);
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                // Success only hides the loading indicator; only a non-success state is acted on.
                @Override
                public void onSuccess(JsonResultModel<Object> resultModel) {
                    if (!resultModel.isSuccess()) {
                        throw new ServerException(resultModel.getState());
                    }
                    view.hideLoading();
                }

                @Override
                public void handleError(int errorCode, String errorMessage) {
                    // The base handling runs first, and then loading is hidden if a view is still
                    // attached. The other two single-request methods follow the same pattern.
                    super.handleError(errorCode, errorMessage);
                    if (view != null) {
                        view.hideLoading();
                    }
                }
            });
    }

    /**
     * Sends a request for a single notification id.
     */
    public void markNotificationRead(String notificationId) {
        SureLiveMessages.Id.Builder builder = SureLiveMessages.Id.newBuilder();
        // The request carries one id. A successful result's data is passed to showResult.
        builder.setId(notificationId);

        model.saveId(builder.build())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    onSubscribe((Disposable) o);
                }

                public void onSubscribe(Disposable disposable) throws Exception {
                    view.showLoading();
                    addDisposable(disposable);
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                @Override
                public void onSuccess(JsonResultModel<Object> resultModel) {
                    if (!resultModel.isSuccess()) {
                        throw new ServerException(resultModel.getState());
                    }

                    view.showResult(resultModel.getData());
                    view.hideLoading();
                }

                @Override
                public void handleError(int errorCode, String errorMessage) {
                    super.handleError(errorCode, errorMessage);
                    if (view != null) {
                        view.hideLoading();
                    }
                }
            });
    }

    /**
     * Sends a request for all notifications of the given type.
     */
    public void deleteNotificationsByType(int notificationType) {
        SureLiveMessages.Type.Builder deleteRequestBuilder = SureLiveMessages.Type.newBuilder();
        // The request carries only the notification type. A successful result's data is passed to
        // showResult, as with a single id.
        deleteRequestBuilder.setType(notificationType);

        model.saveType(deleteRequestBuilder.build())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    onSubscribe((Disposable) o);
                }

                public void onSubscribe(Disposable disposable) throws Exception {
                    view.showLoading();
                    addDisposable(disposable);
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                @Override
                public void onSuccess(JsonResultModel<Object> resultModel) {
                    if (!resultModel.isSuccess()) {
                        throw new ServerException(resultModel.getState());
                    }

                    view.showResult(resultModel.getData());
                    view.hideLoading();
                }

                @Override
                public void handleError(int errorCode, String errorMessage) {
                    super.handleError(errorCode, errorMessage);
                    if (view != null) {
                        view.hideLoading();
                    }
                }
            });
    }
}
