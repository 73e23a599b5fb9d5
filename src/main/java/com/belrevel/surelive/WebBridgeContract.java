package com.belrevel.surelive;

import android.app.Activity;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

/**
 * The bridge screen's contract: a page's request to enter a room (or to recharge) is carried out
 * by a screen of the app.
 */
public class WebBridgeContract {

    public interface BridgeContractView extends PayOrderContract.PayOrderView {
        Activity getActivity();

        void onEnterRoom(RoomProto.RoomInfo room);

        /** The room is locked: its password is asked for. */
        default void onPasswordRequired() {
        }
    }

    public interface Presenter extends BaseModel2 {
        Observable<JsonResultModel<RoomProto.RoomInfo>> enterRoom(String roomId, String roomPwd);

        void release();
    }
}
