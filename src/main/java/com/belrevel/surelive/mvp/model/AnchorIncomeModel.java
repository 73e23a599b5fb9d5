/*
 * Answers the income screen's server calls, each by handing a protobuf message to the inherited
 * request and returning its observable answer.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.AnchorProto;
import com.belrevel.surelive.CertificationProto;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.PublicConfigContract;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * The anchor's income.
 */
public class AnchorIncomeModel extends BaseModel implements PublicConfigContract.PublicConfigModel {

    @Override
    public Observable<JsonResultModel<AnchorProto.AnchorIncomeProto>> getIncome() {
        // The command message is built with no fields set, so the answer's type, the anchor's
        // income, comes only from this method's declared return type.
        return request(CertificationProto.CmdRequestProto.newBuilder().build());
    }

    @Override
    public Observable<JsonResultModel<UserProto.UserListResponse>> loadUserList(ChatProto.RoomUsersRequest request) {
        // The caller's room-users request is sent as built; the answer is read as a user list.
        return request(request);
    }
}
