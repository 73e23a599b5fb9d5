/*
 * Opens a live room and loads the center command for the red-packet screen, sending results to the
 * view on the main thread. enterRoom builds a new room-entry model on every call, while the
 * command model is created on first use and kept. The command result picks one of two view states:
 * an empty or failed command shows the no-command state, and anything else is shown as the
 * command.
 */
package com.belrevel.surelive.mvp.presenter;

import android.text.TextUtils;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.EventReporter;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.RedPacketContract;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.mvp.model.CenterCmdModel;
import com.belrevel.surelive.mvp.model.RedEnvelopeModel;
import com.belrevel.surelive.mvp.model.common.EnterRoomModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RedPacketPresenter extends BasePresenter<RedPacketContract.RedPacketModel, RedPacketContract.RedPacketView> {
    /**
     * This stays null until loadCenterCommand first runs and is reused after that.
     */
    private CenterCmdModel cmdModel;
    public RedPacketPresenter(RedPacketContract.RedPacketView mView) {
        super(new RedEnvelopeModel(), mView);
    }

    public void enterRoom(String id, String password,int roomType) {
        // A new EnterRoomModel is built for each call, so nothing is kept between room entries.
        new EnterRoomModel().enterLiveRoom(id, password)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RoomProto.RoomInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RoomProto.RoomInfo> data) {
                        // The caller's room type is reported together with the type the server
                        // returned for the room, before the view reacts.
                        EventReporter.reportEvent0005_0001(roomType,
                                data.getData().getRoomType());
                        mView.onRoomEntered();
                        mView.startLiveRoom(data.getData(),false);

                    }
                });
    }


    public void loadCenterCommand() {
        if (cmdModel == null) {
            cmdModel = new CenterCmdModel();
        }
        cmdModel.getCenterCommand()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RedEnvelopeProto.CenterCmdResultProto>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RedEnvelopeProto.CenterCmdResultProto> data) {
                        // The view may be gone by the time the response arrives, so the callback
                        // stops there.
                        if (mView == null) {
                            return;
                        }
                        // TextUtils.isEmpty is true for both null and "", so a command with no
                        // text takes the no-command branch; for example, a payload of "" calls
                        // showNoCommand and "abc" calls showCenterCommand.
                        if (TextUtils.isEmpty(data.getData().getData())) {
                            mView.showNoCommand();
                        } else {
                            mView.showCenterCommand(data.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showNoCommand();
                        }
                    }
                });
    }
}
