/*
 * Checks the current password and changes the password through SetAndChangePwdModel. Both requests
 * subscribe on the IO scheduler, show loading and register their Disposable on subscribe, and
 * report success to the view on the main thread through the same onPasswordResult callback.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.SetAndChangePwdContract;
import com.belrevel.surelive.mvp.model.SetAndChangePwdModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SetAndChangePwdPresenter extends BasePresenter<SetAndChangePwdContract.Model, SetAndChangePwdContract.View> {

    public SetAndChangePwdPresenter(SetAndChangePwdContract.View view) {
        super(new SetAndChangePwdModel(), view);
    }

    /**
     * On success the view gets onPasswordResult(false). The flag is false for this check and true
     * for changePassword, so the one callback tells apart which request completed.
     */
    public void checkPassword(String 密码) {
        model.checkPassword(密码)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        bindDisposable((Disposable) o);
                    }
                    // Runs when the chain is subscribed, so loading appears before the request is
                    // sent.
                    public void bindDisposable(Disposable disposable){
                        view.showLoading();
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> s) {
                        view.onPasswordResult(false);
                    }

                    // Only delegates to ResponseSubscriber, so errors get the same handling as if
                    // it were not overridden.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Both the old and the new password values are passed straight to the model.
     */
    public void changePassword(String 旧密码, String 新密码) {
        model.changePassword(旧密码, 新密码)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        bindDisposable((Disposable) o);
                    }
                    public void bindDisposable(Disposable disposable){
                       view.showLoading();
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> 用户信息EntityJsonResultModel) {
                        // The response body is ignored; completing without error is what reports
                        // success as true.
                        view.onPasswordResult(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
