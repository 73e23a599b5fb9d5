/*
 * Serves this screen by delegating to two child models it owns: the advice list paging goes to
 * AdviseModel and the broker status goes to LiveRoomModel. onDestroy tears down both children,
 * nulls them and then calls the base, so neither getter may be used afterwards.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.AdviseProto;
import com.belrevel.surelive.GiftMessageProto;
import com.belrevel.surelive.MineContract;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

public class MineModel extends BaseModel implements MineContract.Model {

  private AdviseModel adviseModel = new AdviseModel();
  private LiveRoomModel liveRoomModel = new LiveRoomModel();

  @Override
  public void onDestroy() {
    if (adviseModel != null) {
      adviseModel.onDestroy();
      adviseModel = null;
    }

    if (liveRoomModel != null) {
      liveRoomModel.onDestroy();
      liveRoomModel = null;
    }

    super.onDestroy();
  }

  @Override
  public Observable<JsonResultModel<AdviseProto.AdviseListResult>> getAdviseList(int page, int size) {
    return adviseModel.getAdviseList(page, size);
  }

  @Override
  public Observable<JsonResultModel<GiftMessageProto.BrokerStatusInfo>> getBrokerStatus() {
    // Broker status is read from LiveRoomModel.getPayRecords, whose Observable carries
    // BrokerStatusInfo.
    return liveRoomModel.getPayRecords();
  }
}
