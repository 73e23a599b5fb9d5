/*
 * Drives a withdrawal screen: it sends withdrawal requests and SMS verification requests through
 * the CashModel and reports the results to the view. Network calls run on the io scheduler and
 * deliver on the main thread, and each subscription is passed to addDisposable. A successful SMS
 * send leads straight into startCountdown. The countdown keeps the code button disabled and
 * labelled with the remaining seconds until it finishes, then re-enables it.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.ServerException;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ActivityContract;
import com.belrevel.surelive.AnchorProto;
import com.belrevel.surelive.CertificationProto;
import com.belrevel.surelive.CountdownTimer;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.mvp.model.CashModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CashPresenter extends BasePresenter<ActivityContract.ActivityModel, ActivityContract.ActivityView> {

    public CashPresenter(ActivityContract.ActivityView view) {
        super(new CashModel(), view);
    }

    /**
     * Packs the payee name, account, SMS code and amount into one withdrawal request proto; the
     * amount is sent as the int given, and no range is checked here. The response data goes to
     * showCashResult.
     */
    public void submitCash(String payeeRealName, String payeeAccount, String smsCode, int amount) {
        CertificationProto.WithdrawRequestProto.Builder builder = CertificationProto.WithdrawRequestProto.newBuilder();
        builder.setPayeeRealName(payeeRealName)
                .setPayeeAccount(payeeAccount)
                .setSmsCode(smsCode)
                .setAmount(amount);
        mModel.submitWithdraw(builder.build())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<AnchorProto.CashResultProto>>() {

                    @Override
                    public void onSuccess(JsonResultModel<AnchorProto.CashResultProto> modle) {
                        mView.showCashResult(modle.getData());
                    }
                });
    }

    /**
     * Requests an SMS code for the given number; loading is shown as soon as the request is
     * subscribed.
     */
    public void sendSmsCode(String phoneNumber) {
        mModel.sendSms(phoneNumber)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading();
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> modle) {
                        Logger.e(modle.toString());
                        // A reply marked unsuccessful throws ServerException with the server
                        // state, so the toast, onCodeSent and the countdown are all skipped.
                        if (!modle.isSuccess()) {
                            throw new ServerException(modle.getState());
                        }
                        ToastUtil.show("短信发送成功，请注意查收！");
                        mView.onCodeSent();
                        startCountdown();
                    }
                });
    }

    /**
     * 开始倒计时
     */
    public void startCountdown() {
        // The button is set to "60s" at subscription, before the first tick arrives; each later
        // value is shown as the number followed by "s", so 42 becomes "42s".
        CountdownTimer.countdown(60)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        mView.setCodeButton(false, "60s");
                    }
                })
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        showCountdown(integer);
                    }

                    private void showCountdown(Integer integer) {
                        mView.setCodeButton(false, integer + "s");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // On completion the button is enabled again and shows the label for
                        // requesting a new code.
                        mView.setCodeButton(true, "重获验证码");
                    }
                });
    }

}
