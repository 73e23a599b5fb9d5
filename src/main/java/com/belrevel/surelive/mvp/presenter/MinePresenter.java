/*
 * Drives the profile screen. Each load method starts one Rx request, moves it off the main thread
 * (the medal ids go through a zip), and hands the result to the CuteNumberView held in mView on
 * the main thread. The three model fields share no state; only loadAccountInfo registers its
 * subscription with addDisposable. The two feedback-list calls read the response differently: one
 * scans a page for an entry with status 1 to set the red point, and the other passes the number of
 * listed entries to openIndexPage.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.ServerException;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.CuteNumberContract;
import com.belrevel.surelive.CuteNumberProvider;
import com.belrevel.surelive.FeedbackProto;
import com.belrevel.surelive.GiftHistoryProto;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.ResultObserver;
import com.belrevel.surelive.GoodsProto;
import com.belrevel.surelive.mvp.model.FeedbackModel;
import com.belrevel.surelive.mvp.model.MainModel;
import com.belrevel.surelive.mvp.model.entity.CuteNumberEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.Medal;
import com.belrevel.surelive.mvp.ui.fragment.MineFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor passes no model to the base class, so every request goes through the three
 * fields below rather than mModel.
 */
public class MinePresenter extends BasePresenter<CuteNumberContract.CuteNumberModel, CuteNumberContract.CuteNumberView> {

    /**
     * Supplies the medal catalogue that loadMedals matches against the caller's id list.
     */
    private ConfigRepository dataManager = new ConfigRepository();
    private MainModel mainModel = new MainModel();

    private FeedbackModel feedbackModel = new FeedbackModel();

    public MinePresenter(CuteNumberContract.CuteNumberView view) {
        super(view);
    }

    /**
     * Requests the cute number for accountId, tagging the request with MineFragment.class. The
     * subscription is not added to the disposables, so it runs until the provider completes.
     */
    public void loadCuteNumber(String accountId){
        new CuteNumberProvider()
                .getCuteNumber(accountId, MineFragment.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onResult(final Object data) {
                        // Casts the untyped ResultObserver payload; a value of another type raises
                        // ClassCastException here.
                        showCuteNumber((CuteNumberEntity) data);
                    }

                    private void showCuteNumber(CuteNumberEntity cuteNumberEntity) {
                        // Skips the update when the view is detached or the provider gave no
                        // entity.
                        if (mView == null || cuteNumberEntity == null)
                            return;
                        mView.showCuteNumber(cuteNumberEntity);
                    }
                });
    }


    public void loadAccountInfo() {

        // Sends an empty UserInfoRequest, since no field is set on the builder.
        GiftHistoryProto.UserInfoRequest.Builder builder = GiftHistoryProto.UserInfoRequest.newBuilder();

        mainModel.fetchCoinBalance(builder.build())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Registers the subscription so the base presenter can dispose it with the
                        // others.
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<GoodsProto.CoinBalance>>() {
                    @Override
                    public void onSuccess(JsonResultModel<GoodsProto.CoinBalance> model) {
                        // A failed result is thrown as a ServerException carrying the state from
                        // inside onSuccess, so showGoldShell is not reached.
                        if (!model.isSuccess())throw new ServerException(model.getState());
                        mView.showGoldShell(model.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Adds nothing and leaves all error handling to ResponseSubscriber.
                        super.onError(e);
                    }
                });
    }

    public void loadMedals(List<String> medals) {
        // Zip emits once both sources have a value: the id list given here and the catalogue from
        // fetchMedals. The result keeps the order of medalIdList.
        Observable.zip(
                Observable.just(medals).subscribeOn(Schedulers.io()),
                dataManager.fetchMedals(), new BiFunction<List<String>, List<Medal>, List<Medal>>() {
                    @Override
                    public List<Medal> apply(List<String> medalIdList, List<Medal> medalList) throws Exception {
                        List<Medal> result = new ArrayList<>();
                        // The outer loop runs over ids, so the caller's order wins. For example,
                        // ids [b, a] against catalogue [a, b] yield [medal b, medal a]. An id
                        // absent from the catalogue adds nothing, and two catalogue medals with
                        // the same id are both added.
                        for (int i = 0; i < medalIdList.size(); i++) {
                            for (int j = 0; j < medalList.size(); j++) {
                                Medal medal = medalList.get(j);
                                if (medalIdList.get(i).equals(medal.getMedalid()))
                                    result.add(medal);
                            }
                        }
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<Medal>>() {
                    @Override
                    public void onSuccess(List<Medal> data) {
                        mView.showMedals(data);
                    }
                });
    }

    /**
     * Fetches one page of feedback and sets the issue red point when any entry on that page has
     * status 1. A failed result leaves the red point untouched.
     */
    public void loadUnreadFlag(int currentPage, int pageSize) {
        feedbackModel.fetchFeedbackList(currentPage, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<FeedbackProto.FeedbackListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<FeedbackProto.FeedbackListResponse> data) {
                        if(data.isSuccess()){
                            boolean showUnreadFlag = false;
                            final FeedbackProto.FeedbackListResponse response = data.getData();
                         // A null response or an empty page keeps the flag false, so the red point
                         // is cleared.
                         if(response != null &&
                                 response.getListCount() > 0){
                             int listCount = response.getListCount();
                             for(int i = 0; i < listCount; i++){
                                 // Stops at the first match, so later entries are not read.
                                 if(response.getList(i).getStatus() == 1){
                                     showUnreadFlag = true;
                                     break;
                                 }
                             }
                         }
                         if(mView != null){
                             mView.setIssueRedPoint(showUnreadFlag);
                         }
                        }
                    }
                });
    }

    public void loadUnreadCount() {
        // Asks for page 0 with size 1. The value forwarded is the number of entries in that
        // returned page, not a separate total field.
        feedbackModel.fetchFeedbackList(0,1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onResult(Object data) {
                        handleUnreadCount((JsonResultModel<FeedbackProto.FeedbackListResponse>) data);
                    }

                    private void handleUnreadCount(
                            JsonResultModel<FeedbackProto.FeedbackListResponse> data
                    ) {
                        // A failed result calls nothing on the view, while a missing payload is
                        // reported as 0.
                        if(data.isSuccess()){
                            final FeedbackProto.FeedbackListResponse response = data.getData();
                            if(response != null){
                                mView.openIndexPage(response.getListCount());
                            }else {
                                mView.openIndexPage(0);
                            }
                        }
                    }
                });
    }
}
