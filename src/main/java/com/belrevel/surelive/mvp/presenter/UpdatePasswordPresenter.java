/*
 * Handles password flows: sending an SMS code, changing a password with the old one, resetting it
 * by phone number, setting a payment password, and counting down from 60 after a verify code is
 * sent. Each call goes to UpdatePasswordModel through a scheduler transform and reports to the
 * view. sendCode and changePassword register their subscriptions with the presenter through
 * addDisposable. UserSession supplies the phone number and stored flags.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ApiObserver;
import com.belrevel.surelive.RxSchedulers;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UpdatePasswordContract;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.CountdownTimer;
import com.belrevel.surelive.SimpleObserver;
import com.belrevel.surelive.mvp.model.UpdatePasswordModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class UpdatePasswordPresenter extends BasePresenter<UpdatePasswordContract.Presenter, UpdatePasswordContract.View2> {


    public UpdatePasswordPresenter(UpdatePasswordContract.View2 view) {
        super(new UpdatePasswordModel(), view);
    }

    /**
     * The code goes to the given phone with the same fixed arguments as requestVerifyCode. Success
     * is reported as onPasswordResult(false), while changePassword uses true, so the flag tells
     * the view which flow finished.
     */
    public void sendCode(String phone) {
        model.sendSmsCode(phone, 12, true)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // doOnSubscribe runs as the request is subscribed. The loading state
                        // therefore shows before the network call, and the disposable is tracked
                        // from the start.
                        view.showLoading();
                        addDisposable(disposable);
                    }
                })
                .subscribe(new ApiObserver<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> s) {
                        view.onPasswordResult(false);
                    }
                });
    }

    public void changePassword(String oldPwd, String newPwd) {
        model.updatePassword(oldPwd, newPwd)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showLoading();
                        addDisposable(disposable);
                    }
                })
                .subscribe(new ApiObserver<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> s) {
                        //密码修改成功
                        view.onPasswordResult(true);
                    }
                });

    }

    public void requestVerifyCode() {
        // Unlike sendCode, the phone comes from UserSession, and success starts the countdown
        // instead of reporting a result to the view.
        model.sendSmsCode(UserSession.getPhone(), 12, true)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> s) {
                        if (view == null) {
                            return;
                        }
                        startCountdown();
                    }
                });
    }

    private void startCountdown() {
        // Each tick calls showCountdown(false, value), and completion calls showCountdown(true,
        // null). The view therefore gets a null value only once the countdown of 60 has finished.
        CountdownTimer.countdown(60)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new SimpleObserver() {
                    @Override
                    public void onNext(Object o) {
                        // The cast requires CountdownTimer to emit Integer values.
                        onTick((Integer) o);
                    }

                    public void onTick(Integer i) {
                        if (view == null) {
                            return;
                        }
                        view.showCountdown(false, i);
                    }

                    @Override
                    public void onComplete() {
                        if (view == null) {
                            return;
                        }
                        view.showCountdown(true, null);
                    }
                });
    }

    public void updatePassword(String phoneNumber, String password1, String password2) {

        // The flag is read before the request starts, so the view receives the value as it stood
        // when the reset began.
        final boolean isSetPwd = UserSession.getBoolean("is_set_pwd");

        view.showLoading();
        model.resetPassword(phoneNumber, password1, password2)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> s) {
                        if (view == null) {
                            return;
                        }
                        view.onPasswordSaved(isSetPwd);
                    }
                });
    }

    public void setPayPassword(String phone, String password1, String password2) {
        // A mismatch shows a toast and returns before any loading state or request. equals is
        // called on password1, so it must be non-null. Past this check the two are equal, and only
        // password2 is sent.
        if (!password1.equals(password2)) {
            ToastUtil.show("两次密码不一致！");
            return;
        }
        view.showLoading();
        model.setPayPassword(phone, password2)
                .compose(RxSchedulers.applyRequestSchedulers())
                .subscribe(new ApiObserver<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> s) throws Exception {
                        // The set_pay_password flag is stored only while a view is attached, and
                        // it is written before the view is notified.
                        if (view != null) {
                            UserSession.putBoolean("set_pay_password", true);
                            view.onPaySetSuccess();
                        }
                    }
                });
    }
}
