/*
 * Serves the broker status contract with a single owned live room model. getPayRecords forwards to
 * it, and onDestroy releases it before the base cleanup.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.BrokerStatusContract;
import com.belrevel.surelive.GiftMessageProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

public class BrokerModel extends BaseModel implements BrokerStatusContract.Model {

    private LiveRoomModel liveRoomModel = new LiveRoomModel();

    /**
     * After this, getPayRecords throws NullPointerException because the field is null.
     */
    @Override
    public void onDestroy() {
        if(liveRoomModel!=null){
            liveRoomModel.onDestroy();
            liveRoomModel = null;
        }
        super.onDestroy();
    }

    @Override
    public Observable<JsonResultModel<GiftMessageProto.BrokerStatusInfo>> getPayRecords() {
        return liveRoomModel.getPayRecords();
    }
}
