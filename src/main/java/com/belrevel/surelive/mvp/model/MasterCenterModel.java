package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.AnchorCenterProto;
import com.belrevel.surelive.CertificationProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * 主播中心
 */
public class MasterCenterModel extends BaseModel {

    public Observable<JsonResultModel<AnchorCenterProto.AnchorInfoProto>> getMasterCenterInfo() {
        return request(CertificationProto.AnchorInfoRequestProto.newBuilder().build());
    }
}
