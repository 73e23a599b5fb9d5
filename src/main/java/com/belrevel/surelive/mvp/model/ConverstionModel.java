package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.ConversationContract;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * The conversation list's server calls: who looked at the user's page, the welcome message of
 * the secretary (asked for by its code), and whether the user sees report notices (an official
 * account that is a patrol manager).
 */
public class ConverstionModel extends BaseModel implements ConversationContract.ConversationModel {

    @Override
    public Observable<JsonResultModel<Object>> fetchWelcome(String code) {
        return request(ChatProto.MessageRequest.newBuilder().setType(Integer.parseInt(code)).build());
    }

    @Override
    public Observable<JsonResultModel<UserProto.SeenInfo>> fetchSeenInfo(ChatProto.Request request) {
        return request(request);
    }

    @Override
    public Observable<Boolean> hasUnread() {
        return OfficialModel.isOfficialAndPatrol();
    }
}
