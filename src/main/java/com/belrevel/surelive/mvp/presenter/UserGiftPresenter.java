package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.UserInfoContract;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.UserReqProto;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A profile page's data: the user's detailed profile.
 */
public class UserGiftPresenter extends BasePresenter<UserInfoPresenter.Model, UserInfoContract.View2> {

    public UserGiftPresenter(UserInfoContract.View2 view) {
        super(new UserInfoPresenter.Model(), view);
    }

    public void loadUserData(String userId) {
        Observable<JsonResultModel<UserInfoProto.UserDetailInfo>> detail = mModel.send(UserReqProto.UserDetailInfoRequest.newBuilder().setUserId(userId).build());
        detail.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserInfoProto.UserDetailInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserInfoProto.UserDetailInfo> result) {
                        if (mView != null) {
                            mView.showUserInfo(result.getData());
                        }
                    }
                });
    }
}
