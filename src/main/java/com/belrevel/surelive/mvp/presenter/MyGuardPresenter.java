/*
 * Loads the user's guardian list, enters a live room by id and password, and hands payment to a
 * PayPresenter built for the same view. The guardian and room requests register their
 * subscriptions with addDisposable and deliver results on the main thread. The EnterRoomModel is
 * created on the first enterRoom call and reused after that.
 */
package com.belrevel.surelive.mvp.presenter;

import android.app.Activity;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ChannelContract;
import com.belrevel.surelive.GuardianProto;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.mvp.model.GuardianModel;
import com.belrevel.surelive.mvp.model.common.EnterRoomModel;
import com.belrevel.surelive.mvp.model.entity.param.PayOrderParam;
import com.belrevel.surelive.mvp.presenter.common.PayPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MyGuardPresenter extends BasePresenter<ChannelContract.ChannelModel, ChannelContract.ChannelView> {

    private GuardianModel guardianModel = new GuardianModel();
    /**
     * Stays null until the first enterRoom call creates it.
     */
    private EnterRoomModel enterRoomModel = null;
    private PayPresenter payPresenter;

    public MyGuardPresenter(ChannelContract.ChannelView view) {
        super(view);
        // The payment delegate shares this presenter's view.
        payPresenter = new PayPresenter(view);
    }

    public void loadGuardians() {
        // No subscribeOn is set here, so the request runs on whatever scheduler fetchGuardians
        // uses.
        guardianModel.fetchGuardians()
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<GuardianProto.GuardianListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<GuardianProto.GuardianListResponse> data) {
                        // A missing payload or an empty records list both lead to
                        // showEmptyGuardians.
                        if (data.getData() != null && data.getData().getRecordsList().size() > 0)
                            mView.showGuardians(data.getData().getRecordsList());
                        else
                            mView.showEmptyGuardians();
                    }
                });
    }

    public void pay(Activity activity, PayOrderParam payParam) {
        payPresenter.pay(activity, payParam);
    }

    public void enterRoom(final String roomId, final String password) {
        //首先获取房间信息给进入房间许可
        if (enterRoomModel == null)
            enterRoomModel = new EnterRoomModel();

        enterRoomModel.enterLiveRoom(roomId, password)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Loading is shown as the subscription starts; hideLoading follows on
                        // success and on every error that reaches handleError while the view is
                        // attached.
                        mView.showLoading();
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RoomProto.RoomInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RoomProto.RoomInfo> data) {
                        mView.hideLoading();
                        mView.showRoomInfo(data.getData());
                    }

                    @Override
                    public void handleError(int code, String message) {
                        if (mView == null)//当已经关闭页面之后，不再处理error
                            return;
                        mView.hideLoading();
                        // Codes -15 and 15 both show the enter-room error for this roomId; any
                        // other code falls through to the default handling in ResponseSubscriber.
                        if (code == -15) {
                            mView.showEnterRoomError(roomId);
                        } else if (code == 15) {
                            mView.showEnterRoomError(roomId);
                        } else {
                            super.handleError(code, message);
                        }
                    }
                });
    }
}
