/*
 * Backs the wallet screen. loadWalletInfo shows the coin balance, and loadCoinCount fetches a
 * record count whose counts-list size becomes the type passed along with the recharge list.
 * Payment and its activity result go to a PayPresenter that shares the view. All three requests
 * add their subscriptions to the base presenter's disposables and deliver on the main thread.
 */
package com.belrevel.surelive.mvp.presenter;

import android.app.Activity;
import android.content.Intent;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.ServerException;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.GiftHistoryProto;
import com.belrevel.surelive.RechargeContract2;
import com.belrevel.surelive.RecordResponseProto;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.GoodsProto;
import com.belrevel.surelive.mvp.model.MyWalletModel;
import com.belrevel.surelive.mvp.model.entity.param.PayOrderParam;
import com.belrevel.surelive.mvp.model.entity.staticentity.Recharge;
import com.belrevel.surelive.mvp.presenter.common.PayPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyWalletPresenter extends BasePresenter<RechargeContract2.RechargeModel, RechargeContract2.RechargeView> {

    /**
     * Source of the recharge list; it is used only by loadRecharges.
     */
    private ConfigRepository dataManager = new ConfigRepository();

    private PayPresenter payPresenter;

    public MyWalletPresenter(RechargeContract2.RechargeView view) {
        super( new MyWalletModel(),view);
        payPresenter = new PayPresenter(view);
    }

    /**
     * Private and reached only from loadCoinCount, so the recharge list always follows a
     * record-count request. type goes unchanged to showRecharges.
     */
    private void loadRecharges(final int type) {
        dataManager.getRechargeList()
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<Recharge>>() {
                    @Override
                    public void onSuccess(List<Recharge> data) {
                        mView.showRecharges(type,data);
                    }
                });
    }

    public void pay(Activity activity, PayOrderParam payParam) {
        payPresenter.pay(activity, payParam);
    }


    /**
     * Forwards the host activity's result to PayPresenter unchanged.
     */
    public void onPayActivityResult(int requestCode, int resultCode, Intent data) {
        payPresenter.onActivityResult(requestCode, resultCode, data);
    }

    public void loadWalletInfo() {

        // Sends an empty UserInfoRequest, since no field is set on the builder.
        GiftHistoryProto.UserInfoRequest.Builder builder = GiftHistoryProto.UserInfoRequest.newBuilder();

        mModel.fetchCoinBalance(builder.build())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<GoodsProto.CoinBalance>>() {
                    @Override
                    public void onSuccess(JsonResultModel<GoodsProto.CoinBalance> model) {
                        // A failed result is thrown as a ServerException carrying the state from
                        // inside onSuccess, so showWalletInfo is not reached.
                        if (!model.isSuccess())throw new ServerException(model.getState());
                        mView.showWalletInfo(model.getData());
                    }
                });
    }

    public void loadCoinCount() {
        mModel.fetchRecordCount()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        MyWalletPresenter.this.addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RecordResponseProto.RecordCountResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RecordResponseProto.RecordCountResponse> data) {
                        RecordResponseProto.RecordCountResponse result = data.getData();
                        // The number of entries in the counts list becomes the type; for example,
                        // a response with 3 counts calls loadRecharges(3).
                        loadRecharges(result.getCountsCount());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error falls back to type 1, so the recharge list still loads.
                        loadRecharges(1);
                    }
                });

    }
}
