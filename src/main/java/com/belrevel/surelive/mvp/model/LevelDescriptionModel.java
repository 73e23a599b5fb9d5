/*
 * Sends a caller-built UserInfoRequest through RequestHelper.request and returns the reply typed
 * as UserProto.LevelInfo.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.RankingContract;
import com.belrevel.surelive.RequestHelper;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

public class LevelDescriptionModel extends BaseModel implements RankingContract.RankingModel {

    @Override
    public Observable<JsonResultModel<UserProto.LevelInfo>> fetchRanking(ChatProto.UserInfoRequest levelInfo) {
        return RequestHelper.request(levelInfo);
    }

}
