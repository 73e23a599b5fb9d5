/*
 * Runs the requests behind the random matching screen: an enter-flag update, a batch of matched
 * players and tip texts. Each request is independent, registers its subscription with
 * addDisposable on subscribe, and delivers its callback on the main thread.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.ServerException;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.MatchingProto;
import com.belrevel.surelive.MatchingRequests;
import com.belrevel.surelive.RandomMatchingContract;
import com.belrevel.surelive.app.ApiSubscriber;
import com.belrevel.surelive.mvp.model.RandomMatchingModel;
import com.belrevel.surelive.mvp.model.common.CommonModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.RandomMatchingTip;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Random matching
 *
 */

public class RandomMatchingPresenter extends BasePresenter<RandomMatchingContract.Model, RandomMatchingContract.MatchingView>
{

    public RandomMatchingPresenter(RandomMatchingContract.MatchingView rootView)
    {
        super(new RandomMatchingModel(), rootView);
    }

    /**
     * Sends the enter flag through the model's cancelRandomMatch call; the response is ignored and
     * errors get ApiSubscriber's default handling.
     */
    public void updateEnterState(boolean isEnter)
    {
        MatchingRequests.CancelMatchRequest.Builder builder = MatchingRequests.CancelMatchRequest.newBuilder();
        builder.setEnter(isEnter);
        mModel.cancelRandomMatch(builder.build())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> objectJsonResultModel)
                    {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * Loads a batch of randomly matched users and passes the response data to onMatchListLoaded.
     */
    public void loadMatchingPlayers()
    {
        MatchingRequests.RandomMatchRequest.Builder builder = MatchingRequests.RandomMatchRequest.newBuilder();
        // Each request asks for 20 players.
        builder.setSize(20);
        mModel.matchRandomUser(builder.build())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<JsonResultModel<MatchingProto.MatchListResponse>>() {

                    @Override
                    public void onSuccess(JsonResultModel<MatchingProto.MatchListResponse> response)
                    {
                        // A response whose state is not success is thrown as a ServerException
                        // from inside onSuccess, so the view only receives data from successful
                        // responses.
                        if (!response.isSuccess())
                        {
                            throw new ServerException(response.getState());
                        }
                        mRootView.onMatchListLoaded(response.getData());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }

                });
    }

    public void loadMatchingTips()
    {
        // No subscribeOn is set here, so the thread the tips load on is decided by
        // CommonModel.getMatchingTips; results are still delivered on the main thread.
        new CommonModel()
                .getMatchingTips()
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<List<RandomMatchingTip>>() {
                    @Override
                    public void onSuccess(List<RandomMatchingTip> randomMatchingTips)
                    {
                        mRootView.onTipsLoaded(randomMatchingTips);
                    }
                });
    }
}
