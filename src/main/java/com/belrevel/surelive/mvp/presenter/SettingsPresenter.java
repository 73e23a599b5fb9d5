/*
 * Sends the user's message-notification, sound-notification and invisibility settings to the
 * server through SettingsModel. Each setter builds a ChatProto request holding one boolean, runs
 * it on the IO scheduler, and registers its Disposable with addDisposable. On the main thread it
 * echoes the requested value back to the view only when the response reports success. A response
 * whose isSuccess() is false throws a ServerException with its state, so the view is not told of a
 * change the server refused.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.ServerException;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.SettingsContract;
import com.belrevel.surelive.mvp.model.SettingsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SettingsPresenter extends BasePresenter<SettingsContract.Model, SettingsContract.View> {

    public SettingsPresenter(SettingsContract.View view) {
        super(new SettingsModel(), view);
    }

    /**
     * The parameter is named message, but it is the on or off flag for notifications and is stored
     * as the request type.
     */
    public void setNotificationEnabled(boolean message) {
        ChatProto.MessageNotifyRequest.Builder requestBuilder = ChatProto.MessageNotifyRequest.newBuilder();
        requestBuilder.setType(message);
        model.setMessageNotify(requestBuilder.build())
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
                        // The view learns of the change only here, using the value that was sent,
                        // not a value read from the response.
                        if (data.isSuccess()) {
                            view.onNotificationChanged(message);
                        } else {
                            throw new ServerException(data.getState());
                        }
                    }
                });
    }

    /**
     * Follows the same path as setNotificationEnabled, using SoundNotifyRequest and
     * setSoundNotify.
     */
    public void setSoundEnabled(boolean sound) {
        ChatProto.SoundNotifyRequest.Builder requestBuilder = ChatProto.SoundNotifyRequest.newBuilder();
        requestBuilder.setType(sound);
        model.setSoundNotify(requestBuilder.build())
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
                        // On success the requested sound flag is echoed to onSoundChanged; on
                        // failure a ServerException with the response state is thrown instead.
                        if (data.isSuccess()) {
                            view.onSoundChanged(sound);
                        } else {
                            throw new ServerException(data.getState());
                        }
                    }
                });
    }

    /**
     * Sends the invisibility flag through InvisibleRequest and setInvisible, with the same
     * subscription handling as the other setters.
     */
    public void setInvisibleMode(boolean invisible) {
        ChatProto.InvisibleRequest.Builder requestBuilder = ChatProto.InvisibleRequest.newBuilder();
        requestBuilder.setInvisible(invisible);
        model.setInvisible(requestBuilder.build())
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
                        // The view is updated only after the server accepts the change, so the
                        // screen does not show a state that was rejected.
                        if (data.isSuccess()) {
                            view.onInvisibleChanged(invisible);
                        } else {
                            throw new ServerException(data.getState());
                        }
                    }
                });
    }
}
