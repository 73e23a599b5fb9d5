/*
 * Asks a CommonUserInfoModel for the profiles of a batch of user ids and passes the response data
 * to the view. The request's subscription is registered through the base presenter's addDisposable
 * as soon as it starts, and the result reaches the view on the Android main thread.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.SayHelloContract;
import com.belrevel.surelive.mvp.model.SayHelloModel;
import com.belrevel.surelive.mvp.model.common.CommonUserInfoModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class SayHelloPresenter extends BasePresenter<SayHelloContract.Model,SayHelloContract.View> {

    public SayHelloPresenter(SayHelloContract.View view) {
        super(new SayHelloModel(), view);
    }


    /**
     * Returns at once, with no request and no view call, when the id list is null or empty;
     * otherwise builds a fresh CommonUserInfoModel for each call and passes the ids with a fixed
     * long argument.
     */
    public void fetchUserInfos(List<String> userIds){
        if(userIds == null || userIds.size() == 0)return;

        CommonUserInfoModel userInfoModel = new CommonUserInfoModel();
        userInfoModel.getUserInfoList(userIds, 45879L).doOnSubscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // The raw Consumer receives the Disposable typed as Object, so it is cast here
                // before being registered.
                bindDisposable((Disposable)o);
            }
            public void bindDisposable(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.UserListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserProto.UserListResponse> userListResponseJsonResultModel) {
                        // Only the payload from getData() is handed on, not the JsonResultModel
                        // wrapper.
                        view.showUserInfos(userListResponseJsonResultModel.getData());
                    }

                    // The empty override means no extra work happens when the request finishes.
                    @Override
                    public void onFinish() {

                    }
                });
    }
}
