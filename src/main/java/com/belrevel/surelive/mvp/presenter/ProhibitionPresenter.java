/*
 * Presents a list of instant-messaging messages tied to prohibition actions. It listens on the
 * shared MessageEvent2 observable for incoming messages, loads an initial batch of 500, calls
 * addProhibition for a single user or a list of users, and deletes stored messages. startListening
 * registers the presenter as a java.util.Observer and onDestroy removes it, so the two must be
 * paired or the singleton keeps a reference to the presenter. Incoming messages and loaded lists
 * are produced by the model on the io scheduler and handed to the view on the main thread.
 */
package com.belrevel.surelive.mvp.presenter;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.ResultObserver;
import com.belrevel.surelive.MessageEvent2;
import com.belrevel.surelive.ProhibitionContract;
import com.belrevel.surelive.mvp.model.ProhibitionModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class ProhibitionPresenter extends BasePresenter<ProhibitionContract.ProhibitionModel,ProhibitionContract.ProhibitionView> implements Observer {

    private static final String TAG = ProhibitionPresenter.class.getSimpleName();

    public ProhibitionPresenter(ProhibitionContract.ProhibitionView prohibitionView) {
        super(new ProhibitionModel(), prohibitionView);
    }

    public void startListening() {
        MessageEvent2.getInstance().addObserver(this);
        // The first load passes no anchor message and asks for 500 messages.
        loadMessageList(500, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removal runs after the base teardown; until it runs, update can still be called.
        MessageEvent2.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object message) {
        Logger.debug(TAG, "on message Receive----");
        // A notification that arrives while mModel is null is dropped.
        if (mModel == null)
            return;
        mModel.onMessageReceived(observable, message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onResult(Object o) {
                        // The model's result is cast unchecked to a single TIMMessage.
                        handleNewMessage((TIMMessage) o);
                    }

                    private void handleNewMessage(TIMMessage timMessage) {
                        if (mView != null)
                            mView.onNewMessage(timMessage);
                    }
                });
    }

    public void loadMessageList(int count, TIMMessage lastMessage) {
        mModel.loadMessageList(count, lastMessage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onResult( Object o) {
                        // The loaded result is cast unchecked to a map from string keys to message
                        // lists.
                        handleMessageList((Map<String, List<TIMMessage>>) o);
                    }

                    private void handleMessageList(Map<String, List<TIMMessage>> o) {
                        if (mView != null)
                            mView.showMessages(o);
                    }
                });
    }

    public void addProhibition(final TIMMessage timMessage, String userId) {
        mModel.addProhibition(userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // showLoading runs when the chain is subscribed, before the request goes
                        // out.
                        mView.showLoading();
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.CharacterListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserProto.CharacterListResponse> characterListResponseJsonResultModel) {
                        // The view gets the message that was passed in together with the response
                        // data, but only when isSuccess holds and the view is still attached.
                        if (characterListResponseJsonResultModel.isSuccess() && mView != null)
                            mView.onMessageReceived(timMessage, characterListResponseJsonResultModel.getData());
                    }
                });
    }

    public void addProhibitionList(List<String> membersList) {
        mModel.addProhibitionList(membersList)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading();
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.CharacterListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserProto.CharacterListResponse> characterListResponseJsonResultModel) {
                        // Same success and view-attached guard as addProhibition, but only the
                        // response data is forwarded.
                        if (characterListResponseJsonResultModel.isSuccess() && mView != null)
                            mView.onResult(characterListResponseJsonResultModel.getData());
                    }
                });
    }

    public void deleteMessages(int startIndex, List<TIMMessage> timMessages) {
        // A null or empty list returns early without notifying the view.
        if (timMessages == null || timMessages.size() <= 0)
            return;
        int count = timMessages.size();
        for (int i = 0; i < count; i++) {
            TIMMessage timMessage = timMessages.get(i);
            // Each message is removed through the SDK extension wrapper, one at a time, and the
            // view is asked to reload from startIndex once after the loop.
            new TIMMessageExt(timMessage).remove();
        }
        if (mView != null)
            mView.onLoadMessages(startIndex);
    }


    public void deleteMessage(int index, TIMMessage timMessage) {
        // The single-message form removes one message and reloads from the given index without
        // null checks on the message.
        new TIMMessageExt(timMessage).remove();
        if (mView != null)
            mView.onLoadMessages(index);
    }

}
