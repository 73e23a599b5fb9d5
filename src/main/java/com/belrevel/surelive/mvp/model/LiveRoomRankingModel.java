/*
 * Builds one room ranking request from caller values and sends it through RequestHelper.request.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.GiftPanelContract;
import com.belrevel.surelive.RankingProto;
import com.belrevel.surelive.RankingReqProto;
import com.belrevel.surelive.RequestHelper;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * @Description: 榜单
 */
public class LiveRoomRankingModel extends BaseModel implements GiftPanelContract.GiftPanelModel {

    @Override
    public Observable<JsonResultModel<RankingProto.RankingResponse>> fetchRanking(String userId, String token, int sex, int rowIndex, int rows) {
        RankingReqProto.RoomRankingRequest.Builder ranking = RankingReqProto.RoomRankingRequest.newBuilder();
        // token fills roomId, sex fills rankType, rowIndex fills start and rows fills end as
        // given, so rows acts as an end bound rather than a count.
        ranking.setUserId(userId)
                .setRoomId(token)
                .setRankType(sex)
                .setStart(rowIndex)
                .setEnd(rows);

        return RequestHelper.request(ranking.build());
    }

}
