/*
 * Sends love ring action requests that carry one action code. sendLoveRingAction uses sendRequest
 * and gets an untyped reply. sendUserAction sends the same message through BaseModel.request and
 * gets a LoveRingActionResult reply.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.BalanceContract;
import com.belrevel.surelive.LoveRingContract;
import com.belrevel.surelive.UserReqProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

public class LoveRingModel extends BaseModel implements BalanceContract.BalanceModel, LoveRingContract.Model {
    @Override
    public Observable<JsonResultModel<Object>> sendLoveRingAction(int action) {
        return sendRequest(UserReqProto.LoveRingActionRequest.newBuilder().setAction(action).build());
    }

    @Override
    public Observable<JsonResultModel<UserReqProto.LoveRingActionResult>> sendUserAction(int action) {
        // The request is built the same way as in sendLoveRingAction; only the send path and the
        // reply type differ.
        return request(UserReqProto.LoveRingActionRequest.newBuilder().setAction(action).build());
    }
}
