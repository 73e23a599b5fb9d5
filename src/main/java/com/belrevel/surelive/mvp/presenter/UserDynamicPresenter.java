/*
 * Fetches one user's detail and pages of that user's moments from UserDynamicModel and hands them
 * to the view on the main thread. The model's replies carry Object data, which each callback casts
 * to the protobuf response it expects. No subscribeOn is applied here, so the requests run on
 * whatever scheduler the model's observables use; paging is driven by the lastId the caller
 * passes.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.MatchingProto;
import com.belrevel.surelive.MomentProto2;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.UserDynamicContract;
import com.belrevel.surelive.UserDynamicProto;
import com.belrevel.surelive.mvp.model.UserDynamicModel;
import com.belrevel.surelive.mvp.model.entity.moment.SquareMomentConvert;
import com.belrevel.surelive.mvp.model.entity.moment.SquareMomentEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * One user's moments: the user's info, then the pages of moments after a given one.
 */
public class UserDynamicPresenter extends BasePresenter<UserDynamicContract.DynamicContractView, UserDynamicContract.View2> {

    public UserDynamicPresenter(UserDynamicContract.View2 view) {
        super(new UserDynamicModel(), view);
    }

    public void loadUserInfo(String userId) {
        model.loadDynamicDetail(UserDynamicProto.DynamicDetailRequest.newBuilder().setUserId(userId).build())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> result) {
                        if (view != null && result.isSuccess()) {
                            // Failed replies are ignored; a successful one is cast to
                            // UserInfoResponse, the type this request is expected to return.
                            view.showUserInfo((MatchingProto.UserInfoResponse) result.getData());
                        }
                    }
                });
    }

    /** The user's moments after lastId (from the newest when empty). */
    public void loadMoreDynamic(String userId, String lastId) {
        // lastId must not be null, because generated protobuf setters reject null values.
        model.loadDynamicList(UserDynamicProto.DynamicListRequest.newBuilder().setUserId(userId).setLastId(lastId).build())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> result) {
                        if (view == null) {
                            return;
                        }
                        // The view always gets a list on success, empty when the reply failed or
                        // had no data, so it can end its loading state either way.
                        List<SquareMomentEntity> list = new ArrayList<>();
                        if (result.isSuccess() && result.getData() != null) {
                            for (MomentProto2.MomentChange change
                                    : ((MomentProto2.SquareMomentListResponse) result.getData()).getSquareMomentVOList()) {
                                // Each moment change is converted one for one, keeping the
                                // server's order.
                                list.add(SquareMomentConvert.momentResult2SquareMomentEntity(change));
                            }
                        }
                        view.showDynamicList(list);
                    }
                });
    }
}
