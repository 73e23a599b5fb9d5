/*
 * Loads paged recharge and expense histories for the history view. Both methods send a date range,
 * the id of the last item already shown and a row count of 20. They register the subscription with
 * addDisposable and pass the response data to the view on the main thread.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.ServerException;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.IncomeDetailProto;
import com.belrevel.surelive.RechargeHistoryContract;
import com.belrevel.surelive.RechargeHistoryProto;
import com.belrevel.surelive.RechargeHistoryProto2;
import com.belrevel.surelive.RechargeQueryProto;
import com.belrevel.surelive.app.ApiSubscriber;
import com.belrevel.surelive.mvp.model.RechargeHistoryModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 充值历史
 *
 */

public class RechargeHistoryPresenter extends BasePresenter<RechargeHistoryContract.Model, RechargeHistoryContract.HistoryView>
{

    public RechargeHistoryPresenter(RechargeHistoryContract.HistoryView rootView)
    {
        super(new RechargeHistoryModel(), rootView);
    }

    /**
     * Recharge records come from getRechargeRecords. A response whose state is not success is
     * thrown as a ServerException from onSuccess, so showRechargeRecords only gets data from
     * successful responses.
     */
    public void loadRechargeRecords(String startDate, String endDate, String lastId)
    {
        RechargeQueryProto.RechargeRecordsRequest.Builder builder = RechargeQueryProto.RechargeRecordsRequest.newBuilder();
        // The builder setters are chained, and row is fixed at 20 for every request.
        builder.setStartDate(startDate)
                .setEndDate(endDate)
                .setLastId(lastId)
                .setRow(20);
        mModel.getRechargeRecords(builder.build())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<JsonResultModel<RechargeHistoryProto2.RechargeHistoryResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RechargeHistoryProto2.RechargeHistoryResponse> response)
                    {
                        if (!response.isSuccess())
                            throw new ServerException(response.getState());
                        mRootView.showRechargeRecords(response.getData());
                    }
                });
    }

    /**
     * Expense records use the RechargeHistoryRequest type and the getRechargeHistory call, and
     * arrive as an IncomeDetailResponse passed to showExpenseRecords.
     */
    public void loadExpenseRecords(String startDate, String endDate, String lastId)
    {
        RechargeHistoryProto.RechargeHistoryRequest.Builder builder = RechargeHistoryProto.RechargeHistoryRequest.newBuilder();
        builder.setStartDate(startDate)
                .setEndDate(endDate)
                .setLastId(lastId)
                .setRow(20);
        mModel.getRechargeHistory(builder.build())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<JsonResultModel<IncomeDetailProto.IncomeDetailResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<IncomeDetailProto.IncomeDetailResponse> response)
                    {
                        mRootView.showExpenseRecords(response.getData());
                    }

                    // On failure the view gets null instead of data, so a failed load still
                    // reaches showExpenseRecords; a missing view skips this.
                    @Override
                    public void onFailure(int errorCode, String errorMessage)
                    {
                        if (mRootView == null)
                            return;
                        mRootView.showExpenseRecords(null);
                    }
                });
    }
}
