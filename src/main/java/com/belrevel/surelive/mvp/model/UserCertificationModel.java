/*
 * Builds certification requests and hands each to the inherited request() method, returning its
 * Observable: one query that carries no fields, and one submission that carries an ID card number
 * and a real name.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.ProfileProto;
import com.belrevel.surelive.RedPacketProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

public class UserCertificationModel extends BaseModel {

    /**
     * Package-private, so only code in this package can run the query; the request is built with
     * no fields set.
     */
    Observable<JsonResultModel<RedPacketProto.CertificationResult>> getCertification() {
        ProfileProto.CertificationQueryRequest request = ProfileProto.CertificationQueryRequest.newBuilder()
                .build();
        Observable<JsonResultModel<RedPacketProto.CertificationResult>> observable = request(request);
        return observable;
    }

    public Observable<JsonResultModel<Object>> submitCertification(String idCard, String name) {
        ProfileProto.CertificationSubmitRequest.Builder builder = ProfileProto.CertificationSubmitRequest.newBuilder();
        builder.setIdCard(idCard);
        builder.setRealName(name);
        Observable<JsonResultModel<Object>> observable = request(builder.build());
        return observable;
    }
}
