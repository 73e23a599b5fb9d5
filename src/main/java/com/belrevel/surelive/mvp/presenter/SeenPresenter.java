/*
 * Loads a paged list of users who have viewed the current user and deletes single entries from it,
 * both through SeenModel. Requests run on the IO scheduler, their Disposables are registered with
 * addDisposable, and results reach the view on the main thread. A response whose isSuccess() is
 * false throws a ServerException carrying its state instead of updating the view.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.ServerException;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.SeenContract;
import com.belrevel.surelive.mvp.model.SeenModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * description ：最近来访
 */

public class SeenPresenter extends BasePresenter<SeenContract.Model, SeenContract.View> {

    public SeenPresenter(SeenContract.View view) {
        super(new SeenModel(), view);
    }

    public void loadSeenList(int start, int size) {
        // The size argument goes into the request's end field unchanged.
        ChatProto.SeenListRequest.Builder requestBuilder = ChatProto.SeenListRequest.newBuilder();
        requestBuilder.setStart(start)
                .setEnd(size);
        model.loadSeenList(requestBuilder.build())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        bindDisposable((Disposable) o);
                    }
                    public void bindDisposable(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.SeenListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserProto.SeenListResponse> data) {
                        // A wrapper that reports failure is turned into a ServerException, so
                        // showSeenList is called with data only on success.
                        if (data.isSuccess()) {
                            view.showSeenList(data.getData());
                        } else {
                            throw new ServerException(data.getState());
                        }
                    }

                    // Whenever ResponseSubscriber calls onFinish, the view receives an explicit
                    // null list after a null check on the view. The cast picks the
                    // SeenListResponse overload of showSeenList for the null argument.
                    @Override
                    public void onFinish() {
                        if (view != null) {
                            view.showSeenList((UserProto.SeenListResponse) null);
                        }
                    }

                });
    }

    /**
     * position is not sent to the server. It is only echoed back to the view through
     * onSeenUserDeleted once the server confirms the delete.
     */
    public void deleteSeenUser(String userId, int position) {
        ChatProto.DeleteSeenRequest.Builder requestBuilder = ChatProto.DeleteSeenRequest.newBuilder();
        requestBuilder.setDelUserId(userId);
        model.deleteSeenUser(requestBuilder.build())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        bindDisposable((Disposable) o);
                    }
                    public void bindDisposable(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> data) {
                        // Only a successful wrapper reports the deletion; otherwise the call
                        // throws ServerException with the response state.
                        if (data.isSuccess()) {
                            view.onSeenUserDeleted(position);
                        } else {
                            throw new ServerException(data.getState());
                        }
                    }
                });
    }
}
