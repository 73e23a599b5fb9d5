/*
 * Loads the VIP card list of a given type through VIPModel and shows it only when the response
 * holds at least one card.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ApiObserver;
import com.belrevel.surelive.RxSchedulers;
import com.belrevel.surelive.VIPContract;
import com.belrevel.surelive.VipCardProto;
import com.belrevel.surelive.mvp.model.VIPModel;

public class VIPPresenter extends BasePresenter<VIPContract.Presenter, VIPContract.View2> {

    public VIPPresenter(VIPContract.View2 view) {
        super(new VIPModel(), view);
    }

    /**
     * type goes to getVipInfo unchanged; failures are left to ApiObserver's own handling.
     */
    public void loadVipList(String type) {
        model.getVipInfo(type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<JsonResultModel<VipCardProto.CardListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<VipCardProto.CardListResponse> model) {
                        if (view == null) {
                            return;
                        }
                        // Each link of the chain is checked before the next. A missing data
                        // object, a missing list or an empty list all leave the view untouched,
                        // since there is no callback for the empty case.
                        if (model.getData() != null && model.getData().getListList() != null && model.getData().getListList().size() > 0) {
                            view.showVipCards(model.getData().getListList());
                        }
                    }
                });
    }
}
