/*
 * Declares the identity verification contract. submit sends an IdCard builder and returns the
 * anchor info that onAuthSuccess takes, and certify returns the certification info that
 * showCertificationResult takes. bindBizNo returns only the untyped envelope.
 */
package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

public class UserProfileContract {

    /**
     * onLoadComplete carries no result. The data itself reaches the view through showCertificationResult
     * and onAuthSuccess.
     */
    public interface UserProfileView  extends  BaseView{

        void showIdentifyMode(String identifyMode);

        void showCertificationResult(RedEnvelopeProto.CertificationInfoProto certificationInfo);

        void onAuthSuccess(AnchorCenterProto.AnchorInfoProto info);

        void onLoadComplete();

        /**
         * refresh is the only default method here, so implementations may omit it.
         */
        default void refresh() {
        }
    }

    public interface UserProfileModel extends BaseModel2{

        /**
         * Takes the IdCard.Builder itself rather than a built IdCard message.
         */
        Observable<JsonResultModel<AnchorCenterProto.AnchorInfoProto>> submit(IdCardProto.IdCard.Builder request);

        Observable<JsonResultModel<Object>> bindBizNo(CertificationProto.BizNoRequestProto request);

        Observable<JsonResultModel<RedEnvelopeProto.CertificationInfoProto>> certify(CertificationProto.CertificationRequestProto request);
    }
}
