/*
 * Turns a page number and a page size into the position range of a ranking request for the current
 * user.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.RankingContract2;
import com.belrevel.surelive.RankingProto;
import com.belrevel.surelive.RankingReqProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * 排行榜：the whole site's boards (no room).
 */
public class RankingListModel extends BaseModel implements RankingContract2.Model {

    @Override
    public Observable<JsonResultModel<RankingProto.RankingResponse>> getRanking(int type, int page, int size) {
        // Pages count from 1: page 2 with size 20 gives start 21 and end 40; page 0 would give a
        // negative start.
        return request(RankingReqProto.RoomRankingRequest.newBuilder()
                .setUserId(UserSession.getUserId())
                .setRankType(type)
                .setStart((page - 1) * size + 1)
                .setEnd(page * size)
                .build());
    }
}
