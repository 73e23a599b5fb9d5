/*
 * Loads one ranking list and the matching user profiles, then hands both to the view. loadRanking
 * fetches the ranking entries for a type on an io thread and collects their user ids in ranking
 * order. It chains a second request for those users through flatMap, so the view only hears back
 * after both calls finish. Results and errors arrive on the main thread, and each request's
 * subscription is registered with the presenter through addDisposable.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.RankingProto;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.RankingContract2;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.mvp.model.RankingListModel;
import com.belrevel.surelive.mvp.model.common.CommonUserInfoModel;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RankingListPresenter extends BasePresenter<RankingContract2.Model, RankingContract2.View> {

    /**
     * Filled inside the flatMap below and passed to the view as is; each load uses a new
     * instance.
     */
    private List<RankingProto.RankingItem> rankingItems = new ArrayList<>();

    public RankingListPresenter(RankingContract2.View view) {
        super(new RankingListModel(), view);
    }

    /**
     * Each call starts a fresh chain; two quick calls run side by side, and each one reports its
     * own items to the view when done.
     */
    public void loadRanking(int type) {

        // A new list for each request so items from a previously loaded type are not shown with
        // the new one.
        final List<RankingProto.RankingItem> items = new ArrayList<>();
        rankingItems = items;
        model.getRanking(type, 1, 30)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .flatMap(new Function<JsonResultModel<RankingProto.RankingResponse>,
                        ObservableSource<JsonResultModel<UserProto.CharacterListResponse>>>() {
                             @Override
                             public ObservableSource<JsonResultModel<UserProto.CharacterListResponse>> apply(JsonResultModel<RankingProto.RankingResponse> rankingResponseJsonResultModel) throws Exception {
                                 // Runs on the io thread and fills the local items, not the field,
                                 // so a later loadRanking call that swaps rankingItems does not
                                 // mix its entries into this result.
                                 items.addAll(rankingResponseJsonResultModel.getData().getListList());
                                 List<String> ids = new ArrayList<>();
                                 for (int i = 0; i < items.size(); i++) {
                                     // User ids keep the ranking order, e.g. entries for users a,
                                     // b, c give [a, b, c].
                                     ids.add(items.get(i).getUserId());
                                 }
                                 return new CommonUserInfoModel().getUserInfos(ids);
                             }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.CharacterListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserProto.CharacterListResponse> userCharacterResponseJsonResultModel) {
                        view.showRanking(items, userCharacterResponseJsonResultModel.getData().getListList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is checked here because the error may arrive after it has been
                        // cleared.
                        if (view != null) {
                            view.showError();
                        }
                    }
                });
    }

}
