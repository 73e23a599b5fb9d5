/*
 * Backs the broker application flow. Three calls are forwarded to an owned certification model and
 * a live room model. applyBroker is the only call that builds its own request, and it sends it
 * through the inherited request method. onDestroy releases both sub-models before the base
 * cleanup.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.BrokerContract;
import com.belrevel.surelive.GiftMessageProto;
import com.belrevel.surelive.RedPacketCenterProto;
import com.belrevel.surelive.RedPacketProto;
import com.belrevel.surelive.WalletResultProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

public class ApplyBrokerModel extends BaseModel implements BrokerContract.Model {

    /**
     * Both sub-models are created with this instance, and onDestroy destroys and clears them.
     */
    private UserCertificationModel userCertificationModel = new UserCertificationModel();
    private LiveRoomModel liveRoomModel = new LiveRoomModel();

    /**
     * After this runs, the forwarding methods throw NullPointerException because both fields are
     * null.
     */
    @Override
    public void onDestroy() {
        if(userCertificationModel!=null){
            userCertificationModel.onDestroy();
            userCertificationModel = null;
        }
        if(liveRoomModel!=null){
            liveRoomModel.onDestroy();
            liveRoomModel = null;
        }
        super.onDestroy();
    }

    @Override
    public Observable<JsonResultModel<RedPacketProto.CertificationResult>> getCertification() {
        return userCertificationModel.getCertification();
    }

    @Override
    public Observable<JsonResultModel<GiftMessageProto.BrokerStatusInfo>> getPayRecords() {
        return liveRoomModel.getPayRecords();
    }

    @Override
    public Observable<JsonResultModel<GiftMessageProto.OnMicInfo>> getAccountDetail() {
        return liveRoomModel.getAccountDetail();
    }

    @Override
    public Observable<JsonResultModel<RedPacketCenterProto.ApplyResult>> applyBroker() {
        // The apply request has no fields, so an empty built message is sent directly, without a
        // sub-model.
        return request(WalletResultProto.ApplyBrokerReq.newBuilder().build());
    }
}
