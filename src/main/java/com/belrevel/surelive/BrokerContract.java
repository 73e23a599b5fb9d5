package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.MatchmakerConfig;

import io.reactivex.Observable;

/**
 * Applying to be a broker (matchmaker): the requirements (phone, real name, time on mic) and the
 * application.
 */
public class BrokerContract {

    public interface View extends BaseView {
        void setBrokerInfo(GiftMessageProto.BrokerStatusInfo info);

        void showIdentityStatus(int status);

        void showMatchmakerConfig(MatchmakerConfig matchmakerConfig);

        void showEarnedStats(String earnedStats, String earnedStats2, String totalTime);

        void setApplyEnabled(boolean enable);
    }

    public interface Model extends BaseModel2 {
        Observable<JsonResultModel<RedPacketProto.CertificationResult>> getCertification();

        Observable<JsonResultModel<GiftMessageProto.BrokerStatusInfo>> getPayRecords();

        Observable<JsonResultModel<GiftMessageProto.OnMicInfo>> getAccountDetail();

        Observable<JsonResultModel<RedPacketCenterProto.ApplyResult>> applyBroker();
    }
}
