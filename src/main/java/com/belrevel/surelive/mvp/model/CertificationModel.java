package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.AnchorCenterProto;
import com.belrevel.surelive.CertificationProto;
import com.belrevel.surelive.CmdResultProto;
import com.belrevel.surelive.IdCardProto;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.UserProfileContract;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * Real-name certification: name and ID number (with the biz code of the face check), the ID card's
 * photos for a human review, and the biz number of a finished face check.
 */
public class CertificationModel extends BaseModel implements UserProfileContract.UserProfileModel {

    @Override
    public Observable<JsonResultModel<AnchorCenterProto.AnchorInfoProto>> submitIdCard(IdCardProto.IdCard.Builder request) {
        return request(request.build());
    }

    public Observable<JsonResultModel<AnchorCenterProto.AnchorInfoProto>> submit(IdCardProto.IdCard.Builder request) {
        return submitIdCard(request);
    }

    @Override
    public Observable<JsonResultModel<Object>> submitBizNo(CertificationProto.BizNoRequestProto request) {
        return request(request);
    }

    @Override
    public Observable<JsonResultModel<CmdResultProto.CertificationInfoProto2>> submitCertification(CertificationProto.CertificationRequestProto request) {
        return request(request);
    }

    public Observable<JsonResultModel<RedEnvelopeProto.CertificationInfoProto>> submit(CertificationProto.CertificationRequestProto request) {
        return request(request);
    }
}
