package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

/**
 * The state of a broker application.
 */
public class BrokerStatusContract {

    public interface BrokerStatusView extends BaseView {
        void showStatus(GiftMessageProto.BrokerStatusInfo statusInfo, String message);
    }

    public interface Model extends BaseModel2 {
        Observable<JsonResultModel<GiftMessageProto.BrokerStatusInfo>> getPayRecords();
    }
}
