/*
 * Drives the withdrawal screen. It submits a withdrawal, sends an SMS verification code and starts
 * a 60-second countdown only after a successful send. It also loads the withdrawal fee from public
 * config 47. Requests use the RedEnvelopeModel given to the base class, except the SMS, which uses
 * a CashModel created on first use. Results and countdown text reach the screen through
 * WithdrawView.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.ServerException;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.CountdownTimer;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.WithdrawContract;
import com.belrevel.surelive.mvp.model.CashModel;
import com.belrevel.surelive.mvp.model.RedEnvelopeModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class WithdrawPresenter extends BasePresenter<WithdrawContract.WithdrawModelApi, WithdrawContract.WithdrawView> {

    private CashModel cashModel;
    private ConfigRepository configRepository;

    public WithdrawPresenter(WithdrawContract.WithdrawView view) {
        super(new RedEnvelopeModel(), view);
    }

    /**
     * 申请提现
     */
    public void submitWithdraw(String map, String phoneNum, String fee) {
        // The view hears only of success; failures fall to ResponseSubscriber, and no loading view
        // is shown for this request.
        model.withdraw(map, phoneNum, fee, 1000)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {

                    @Override
                    public void onSuccess(JsonResultModel<Object> entity) {
                        view.onWithdrawSuccess();
                    }
                });
    }

    /**
     * 发送短信
     */
    public void sendVerificationCode(String phoneNum){
        // Created on the first SMS request and reused afterwards.
        if(cashModel == null){
            cashModel = new CashModel();
        }
        cashModel.sendSms(phoneNum).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showLoading();
                        addDisposable(disposable);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.hideLoading();
                    }
                })
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> result) {
                        Logger.e(result.toString());
                        if(result.isSuccess()){
                            ToastUtil.show("短信发送成功，请注意查收！");
                            view.hideLoading();
                            startCountdown();
                        }else{
                            // A reply that is not a success is thrown as a ServerException
                            // carrying its state, so no countdown starts.
                            throw new ServerException(result.getState());
                        }

                    }
                });
    }

    /**
     * 开始倒计时
     */
    public void startCountdown(){
        // The view shows "60s" at subscribe time, then each emitted number with an "s" suffix. On
        // completion the flag turns true and the resend text appears. Both the subscribe hook and
        // onSubscribe register the subscription.
        CountdownTimer.countdown(60)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        view.updateCountdown(false, "60s");
                    }
                })
                .subscribe(new Observer<Integer>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Integer integer) {
                view.updateCountdown(false, integer+"s");
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                view.updateCountdown(true, "重获验证码");
            }
        });
    }

    /**
     * 加载提现手续费
     */
    public void loadWithdrawFee(){
        ConfigRepository.getPublicConfig(47).subscribe(new ResponseSubscriber<PublicConfig>() {
            @Override
            public void onSuccess(PublicConfig rsb) {
                // The config value must be numeric text, or Float.valueOf throws
                // NumberFormatException.
                Float aFloat = Float.valueOf(rsb.getValue());
                view.setWithdrawFee(aFloat);
            }
        });
    }
}
