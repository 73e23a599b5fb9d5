/*
 * Serves the charm-rank screen's model contract by forwarding each call to one of three owned
 * sub-models. These are the live room model, my model and certification model. Only onDestroy adds
 * logic of its own: it tears down every sub-model before the base class.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.CharmRankContract;
import com.belrevel.surelive.GiftMessageProto;
import com.belrevel.surelive.RedPacketProto;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

public class AnchorCenterModel extends BaseModel implements CharmRankContract.Model {

    /**
     * Each sub-model is created with this instance and is owned by it. onDestroy destroys and
     * nulls all three.
     */
    private LiveRoomModel liveRoomModel = new LiveRoomModel();
    private MyModel myModel = new MyModel();
    private UserCertificationModel userCertificationModel = new UserCertificationModel();

    /**
     * Each sub-model is destroyed and then nulled, and the base class is cleaned up last. Any
     * contract method called after this throws NullPointerException because the fields are null.
     */
    @Override
    public void onDestroy() {
        if(liveRoomModel!=null){
            liveRoomModel.onDestroy();
            liveRoomModel = null;
        }
        if(myModel!=null){
            myModel.onDestroy();
            myModel=null;
        }
        if(userCertificationModel!=null){
            userCertificationModel.onDestroy();
            userCertificationModel = null;
        }
        super.onDestroy();
    }

    @Override
    public Observable<JsonResultModel<GiftMessageProto.RealNameStatus>> getRealNameStatus() {
        return liveRoomModel.getRealNameStatus();
    }

    @Override
    public Observable<JsonResultModel<GiftMessageProto.GuildSignInfo>> getRoomSettings() {
        return liveRoomModel.getRoomSettings();
    }

    @Override
    public Observable<JsonResultModel<UserInfoProto.RankInfo>> getMyRankInfo(String userId, long type) {
        // The user id and the long rank type are passed through unchanged to MyModel.
        return myModel.getMyRankInfo(userId,type);
    }

    @Override
    public Observable<JsonResultModel<RedPacketProto.CertificationResult>> getCertification() {
        return userCertificationModel.getCertification();
    }
}
