/*
 * Loads a profile's detail and its gift wall through UserInfoPresenter.Model, which sends any
 * protobuf request and types the reply by the caller's variable. The gift wall zips the user's
 * received goods with the configured gift table and keeps only gifts the user has received. Both
 * results reach the view on the main thread and are dropped once mView is null.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.GiftHistoryProto;
import com.belrevel.surelive.GoodsProto;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.UserInfoContract;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.UserReqProto;

import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * A profile page's data: the user's detailed profile, the gifts the user received (the gift wall).
 */
public class UserGiftPresenter extends BasePresenter<UserInfoPresenter.Model, UserInfoContract.View2> {

    public UserGiftPresenter(UserInfoContract.View2 view) {
        super(new UserInfoPresenter.Model(), view);
    }

    public void loadUserData(String userId) {
        // The reply type is fixed only by this variable's declared type; send itself does not
        // check it.
        Observable<JsonResultModel<UserInfoProto.UserDetailInfo>> detail = mModel.send(UserReqProto.UserDetailInfoRequest.newBuilder().setUserId(userId).build());
        detail.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserInfoProto.UserDetailInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserInfoProto.UserDetailInfo> result) {
                        if (mView != null) {
                            // The data is passed on without looking at isSuccess, so the view must
                            // cope with a failed reply's data.
                            mView.showUserInfo(result.getData());
                        }
                    }
                });
    }

    /**
     * The gifts the user received (a GoodsRequest of type 1 for the user), each as its gift with
     * the count received, in the gift table's order.
     */
    public void loadGifts(String userId) {
        Observable<JsonResultModel<GoodsProto.GoodsBag>> bag = mModel.send(GiftHistoryProto.GoodsRequest.newBuilder().setType(1).setTargetUserId(userId).build());
        // zip emits one wall once both the user's goods and the gift table have arrived; if either
        // fails, nothing is shown.
        Observable.zip(bag, ConfigRepository.getGiftList(), (received, gifts) -> {
            List<GiftListEntity> wall = new ArrayList<>();
            // The gift table drives the outer loop, so the wall follows the table's order; with a
            // table of rose then ring and goods of ring 3, rose 1, the wall is rose 1, ring 3.
            for (GiftListEntity gift : gifts) {
                for (GoodsProto.GoodsItem item : received.getData().getGoodsList()) {
                    if (item.getGoodsId().equals(gift.getGiftid())) {
                        // A fresh row is built from the table entry and the received count, so the
                        // shared gift table entries are left untouched.
                        GiftListEntity row = new GiftListEntity();
                        row.setGiftid(gift.getGiftid());
                        row.setGiftname(gift.getGiftname());
                        row.setPrice(gift.getPrice());
                        row.setCount(item.getNum());
                        wall.add(row);
                    }
                }
            }
            return wall;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<GiftListEntity>>() {
                    @Override
                    public void onSuccess(List<GiftListEntity> wall) {
                        if (mView != null) {
                            mView.showGiftList(wall);
                        }
                    }
                });
    }
}
