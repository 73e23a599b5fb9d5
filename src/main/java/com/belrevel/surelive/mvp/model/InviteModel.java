/*
 * Reads the user's invite info through an owned RedEnvelopeModel and returns its observable
 * unchanged, with no arguments or caching here. release frees and nulls that child, so
 * getInviteInfo must come before it.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.RedPacketRecordProto;
import com.belrevel.surelive.InviteContract;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

public class InviteModel extends BaseModel implements InviteContract.Model {

    private RedEnvelopeModel redEnvelopeModel = new RedEnvelopeModel();

    @Override
    public void release() {
        if (redEnvelopeModel != null) {
            redEnvelopeModel.release();
            redEnvelopeModel = null;
        }
        super.release();
    }

    @Override
    public Observable<JsonResultModel<RedPacketRecordProto.InviteInfo>> getInviteInfo() {
        return redEnvelopeModel.getInviteInfo();
    }
}
