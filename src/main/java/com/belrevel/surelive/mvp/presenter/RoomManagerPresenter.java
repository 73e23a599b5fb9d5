/*
 * Lists a room's managers and removes one, running each request on the io scheduler and handling
 * the result on the main thread. Both callbacks act only when the response reports success and the
 * view is still attached.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.RoomManagerContract;
import com.belrevel.surelive.mvp.model.RoomManagerModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class RoomManagerPresenter extends BasePresenter<RoomManagerContract.RoomManagerModel2, RoomManagerContract.RoomManagerView> {
    public RoomManagerPresenter(RoomManagerContract.RoomManagerView mView) {
        super(new RoomManagerModel(), mView);
    }

    public void removeManager(String roomId,String userId) {
        // Removing a manager is done as a setManager call with -1 as the third argument.
        mModel.setManager(roomId,userId,-1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> data) {
                        if (data.isSuccess()) {
                            // This check comes after isSuccess, so a detached view turns a
                            // successful removal into a no-op.
                            if (mView == null) {
                                return;
                            }
                            mView.onManagerRemoved();
                        }
                    }
                });
    }
    public void loadManagers(String roomId) {
        mModel.getManagers(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RoomProto.RoomManagerListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RoomProto.RoomManagerListResponse> data) {
                        if (data.isSuccess()) {
                            if (mView == null) {
                                return;
                            }
                            RoomProto.RoomManagerListResponse response = data.getData();
                            // A null payload is shown as an empty list, so on success an attached
                            // view gets a list in both cases.
                            if (response == null) {
                                mView.showManagers(new ArrayList<>());
                            } else {
                                mView.showManagers(response.getListList());
                            }
                        }
                    }
                });
    }
}
