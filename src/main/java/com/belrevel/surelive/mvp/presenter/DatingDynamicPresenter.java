/*
 * Requests one page of rankings for the signed-in user and hands the payload to the view. The
 * false flag is passed to the model unchanged, and no failure handler is overridden.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ApiObserver;
import com.belrevel.surelive.DatingDynamicContract;
import com.belrevel.surelive.RoomResult;
import com.belrevel.surelive.RxSchedulers;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.DatingDynamicModel;

public class DatingDynamicPresenter extends BasePresenter<DatingDynamicContract.Model, DatingDynamicContract.View> {

    public DatingDynamicPresenter(DatingDynamicContract.View view) {
        super(new DatingDynamicModel(), view);
    }

    /**
     * page is forwarded as given, so the caller keeps track of which page comes next.
     */
    public void loadDynamics(final int page) {
        model.getRankByIndex(UserSession.getUserId(), page, false)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver<JsonResultModel<RoomResult.RoomList>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RoomResult.RoomList> listJsonResultModel) {
                        view.showDynamics(listJsonResultModel.getData());
                    }
                });
    }
}
