/*
 * Sends real-name certification requests to the server through the inherited request, each
 * returning an observable of the typed answer. Three of the methods take a certification request
 * and all end in certify, so they send the same message and yield the same answer type. Binding
 * the biz number and submitting the ID card are separate calls with their own answers.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.AnchorCenterProto;
import com.belrevel.surelive.CertificationProto;
import com.belrevel.surelive.IdCardProto;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.UserProfileContract;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * Real-name certification: name and ID number (answered with the Alipay certification URL), the
 * biz number Alipay certified, or the ID card photos for a review by hand.
 */
public class CertificationModel extends BaseModel implements UserProfileContract.UserProfileModel {

    @Override
    public Observable<JsonResultModel<RedEnvelopeProto.CertificationInfoProto>> certify(CertificationProto.CertificationRequestProto request) {
        return request(request);
    }

    public Observable<JsonResultModel<RedEnvelopeProto.CertificationInfoProto>> submitCertification(CertificationProto.CertificationRequestProto request) {
        // Delegates to certify, so it sends the very same request.
        return certify(request);
    }

    /**
     * This overload of submit is picked for a CertificationRequestProto argument; an IdCard
     * builder picks the overridden submit below.
     */
    public Observable<JsonResultModel<RedEnvelopeProto.CertificationInfoProto>> submit(CertificationProto.CertificationRequestProto request) {
        return certify(request);
    }

    @Override
    public Observable<JsonResultModel<Object>> bindBizNo(CertificationProto.BizNoRequestProto request) {
        // The answer carries no typed body, only the result wrapper.
        return request(request);
    }

    @Override
    public Observable<JsonResultModel<AnchorCenterProto.AnchorInfoProto>> submit(IdCardProto.IdCard.Builder request) {
        // The builder is built when this method is called, so edits made to it afterwards do not
        // reach this request.
        return request(request.build());
    }
}
