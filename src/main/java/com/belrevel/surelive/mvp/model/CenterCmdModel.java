package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.RedEnvelopeProto2;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * The center's commands, over the short link.
 */
public class CenterCmdModel extends BaseModel {

    /**
     * The room of the red packet center ("" when there is none).
     */
    public Observable<JsonResultModel<RedEnvelopeProto.CenterCmdResultProto>> getCenterCommand() {
        return request(RedEnvelopeProto2.CenterCmdRequest.newBuilder()
                .setUserId(UserSession.getUserId())
                .build());
    }
}
