/*
 * Binds an invite code by handing it unchanged to an owned RedEnvelopeModel and returning that
 * observable. release frees and nulls the child, so bindInviteCode must not run after it.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.InviteCodeContract;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

public class InviteCodeModel extends BaseModel implements InviteCodeContract.Model {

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
    public Observable<JsonResultModel<Object>> bindInviteCode(String inviteCode) {
        return redEnvelopeModel.bindInviteCode(inviteCode);
    }
}
