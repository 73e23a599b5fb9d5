/*
 * Answers the anchor center and charm rank screens. Each method's request carries no arguments,
 * except getUserInfo, which passes the caller's room-users request through to the inherited
 * request.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.AnchorCenterProto;
import com.belrevel.surelive.AnchorProto;
import com.belrevel.surelive.CertificationProto;
import com.belrevel.surelive.CharmRankContract;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * 主播中心
 */
public class MasterCenterModel extends BaseModel implements CharmRankContract.CharmRankModel {

    /**
     * Builds the same empty AnchorInfoRequestProto as getAnchorInfo. This method is outside the
     * contract, for callers that hold the class itself.
     */
    public Observable<JsonResultModel<AnchorCenterProto.AnchorInfoProto>> getMasterCenterInfo() {
        return request(CertificationProto.AnchorInfoRequestProto.newBuilder().build());
    }

    @Override
    public Observable<JsonResultModel<AnchorCenterProto.AnchorInfoProto>> getAnchorInfo() {
        return request(CertificationProto.AnchorInfoRequestProto.newBuilder().build());
    }

    /** The anchor's guild status (the answer's state tells it when the anchor has no guild). */
    @Override
    public Observable<JsonResultModel<AnchorProto.AnchorStatusProto>> getAnchorStatus() {
        return request(CertificationProto.AnchorRequestProto.newBuilder().build());
    }

    @Override
    public Observable<JsonResultModel<UserProto.UserListResponse>> getUserInfo(ChatProto.RoomUsersRequest request) {
        // The caller's request is sent unchanged.
        return request(request);
    }
}
