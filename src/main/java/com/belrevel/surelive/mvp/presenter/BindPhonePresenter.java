/*
 * Handles phone-related account actions: sending an SMS code with a resend countdown, verifying a
 * code, binding, changing or checking a phone, binding an account, and submitting a red envelope
 * code. Each request builds its proto or parameters, subscribes, and reports success to the
 * ObjectResultView. Where a request checks isSuccess, a non-success state is thrown as a
 * ServerException carrying that state. A successful SMS send is what starts the countdown. The
 * countdown's subscriptions go to addDisposable, as do those of several requests.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.ServerException;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.CountdownTimer;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.ObjectResultContract;
import com.belrevel.surelive.PhoneCodeProto;
import com.belrevel.surelive.RedEnvelopeProto2;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.mvp.model.BindPhoneModel;
import com.belrevel.surelive.mvp.model.RedEnvelopeModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 绑定手机
 */
public class BindPhonePresenter extends BasePresenter<ObjectResultContract.ObjectResultModel, ObjectResultContract.ObjectResultView> {

    public BindPhonePresenter(ObjectResultContract.ObjectResultView view) {
        super(new BindPhoneModel(), view);
    }

    /**
     * 获取验证码
     */
    public void sendSmsCode(String mobile, int type) {
        // Shows the loading indicator and registers the subscription as soon as the request
        // starts.
        model.sendSmsCode(mobile, type).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showLoading();
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> t) {
                        // Logs the whole response before it is checked.
                        Logger.e(t.toString());
                        if (t.isSuccess()) {
                            // A sent code starts the resend countdown before the toast and before
                            // loading is hidden.
                            startCountdown();
                            ToastUtil.show("短信发送成功，请注意查收！");
                            view.hideLoading();
                        } else {
                            // A failed state becomes a ServerException carrying the server's
                            // state, so it leaves the success path.
                            throw new ServerException(t.getState());
                        }
                    }
                });
    }


    /**
     * 开始倒计时
     */
    public void startCountdown() {
        // The view gets false with 60s at subscribe, false with each emitted value plus s, and
        // true with the retry label on completion; for example, an emitted 59 shows 59s.
        CountdownTimer.countdown(60).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
                view.onCountdown(false, "60s");
            }
        }).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Integer value) {
                view.onCountdown(false, value + "s");
            }

            // A countdown error is ignored, so the label stays at its last value.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                view.onCountdown(true, "重获验证码");
            }
        });
    }

    /**
     * 更换手机
     */
    public void changePhone(String code, String phone, String newCode) {

        // code fills msgCode and newCode fills newMsgCode, alongside the new phone number.
        ChatProto.BindPhoneRequestProto.Builder builder = ChatProto.BindPhoneRequestProto.newBuilder();
        builder.setMsgCode(code).setNewPhoneNum(phone).setNewMsgCode(newCode);


        model.changePhone(builder.build()).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> t) {
                        if (t.isSuccess()) {
                            // The response data goes to the view unchanged.
                            view.onPhoneChanged(t.getData());
                        } else {
                            throw new ServerException(t.getState());
                        }
                    }
                });
    }

    /**
     * 绑定手机
     */
    public void bindPhone(final String phone, String code) {

        // The phone and code go into an SmsRequestProto; on success the phone is also passed back
        // to the view.
        ChatProto.SmsRequestProto.Builder builder = ChatProto.SmsRequestProto.newBuilder();
        builder.setMsgCode(code).setMobile(phone).setMsgCode(code);
        model.bindPhone(builder.build())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
            @Override
            public void onSuccess(JsonResultModel<Object> t) {
                if (t.isSuccess()) {
                    // phone is final so this callback can hand the bound number back to the view.
                    view.onPhoneBound(t.getData(), phone);
                } else {
                    throw new ServerException(t.getState());
                }
            }
        });
    }

    /**
     * 校验手机号
     */
    public void verifyPhoneCode(String phoneNumber, String code) {
        // Sends the phone number and code pair to the server; success only triggers
        // onCodeVerified, with no data.
        PhoneCodeProto.PhoneCodeRequestProto.Builder builder = PhoneCodeProto.PhoneCodeRequestProto.newBuilder();
        builder.setPhoneNumber(phoneNumber).setCode(code);

        model.verifyPhoneCode(builder.build()).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
            @Override
            public void onSuccess(JsonResultModel<Object> t) {
                if (t.isSuccess()) {
                    view.onCodeVerified();
                } else {
                    throw new ServerException(t.getState());
                }
            }
        });

    }

    public void checkPhone(String phoneNum) {
        // Unlike the calls above, the response state is not checked here before the view is
        // notified.
        model.checkPhone(phoneNum).subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
            @Override
            public void onSuccess(JsonResultModel<Object> t) {
                view.onPhoneChecked();
            }
        });
    }

    /**
     * 提交手机号与验证码绑定账号
     */
    public void bindAccount(String phone, String code) {
        // Sends phone and code as plain arguments rather than a proto. The request runs on io and
        // reports to the view on the main thread.
        model.bindAccount(phone,code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // The view reference may be null by the time the response arrives.
                        if (view != null) {
                            view.onSubmitSuccess();
                        }
                    }
                });
    }

    /**
     * 提交红包
     */
    public void submitRedEnvelope(String envelopeId, String code) {
        // A new RedEnvelopeModel is created on every call and is not kept.
        RedEnvelopeModel envelopeModel = new RedEnvelopeModel();
        envelopeModel.submitRedEnvelope(envelopeId, code).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RedEnvelopeProto2.RedEnvelopeResultProto>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RedEnvelopeProto2.RedEnvelopeResultProto> t) {
                        if (view != null) {
                            // Shares onSubmitSuccess with bindAccount, so the view gets the same
                            // callback for both; the result data is not passed.
                            view.onSubmitSuccess();
                        }
                    }
                });
    }

}
