package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

public class UserProfileContract {

    /**
     * onLoadComplete carries no result. The data itself reaches the view through showCertification
     * and showAnchorInfo.
     */
    public interface UserProfileView  extends  BaseView{

        void showTip(String tip);

        void showCertification(CmdResultProto.CertificationInfoProto2 certificationInfo);

        void showAnchorInfo(AnchorCenterProto.AnchorInfoProto info);

        void onLoadComplete();
    }

    public interface UserProfileModel extends BaseModel2{

        /**
         * Takes the builder rather than a built message, so the model decides when build() is
         * called.
         */
        Observable<JsonResultModel<AnchorCenterProto.AnchorInfoProto>> submitIdCard(IdCardProto.IdCard.Builder request);

        Observable<JsonResultModel<Object>> submitBizNo(CertificationProto.BizNoRequestProto request);

        Observable<JsonResultModel<CmdResultProto.CertificationInfoProto2>> submitCertification(CertificationProto.CertificationRequestProto request);
    }
}
