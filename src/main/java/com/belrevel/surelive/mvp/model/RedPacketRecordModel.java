/*
 * Serves the red packet record screen by delegating both calls to one owned RedEnvelopeModel. The
 * first returns summary info for a user within a range key. The second returns a page of records
 * continued from a last key in that range. The child is released and nulled in onDestroy before
 * base cleanup.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.RedPacketCenterProto;
import com.belrevel.surelive.RedPacketRecordContract;
import com.belrevel.surelive.RedPacketRecordProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

public class RedPacketRecordModel extends BaseModel implements RedPacketRecordContract.Model {

  private RedEnvelopeModel redEnvelopeModel = new RedEnvelopeModel();

  @Override
  public void onDestroy() {
    if (redEnvelopeModel != null) {
      redEnvelopeModel.onDestroy();
      redEnvelopeModel = null;
    }

    super.onDestroy();
  }

  @Override
  public Observable<JsonResultModel<RedPacketCenterProto.RedEnvelopeInfo>> getRedEnvelopeInfo(String userId,
                                                                             String rangeKey) {
    // Uses the child's range-scoped info call rather than the unscoped getRedEnvelopeInfo.
    return redEnvelopeModel.getRedEnvelopeInfoInRange(userId, rangeKey);
  }

  @Override
  public Observable<JsonResultModel<RedPacketRecordProto.RecordPage>> getRecordPage(String userId,
                                                                        String lastKey,
                                                                        String rangeKey) {
    // lastKey is the paging cursor, and rangeKey scopes the page the same way it scopes the info
    // call above.
    return redEnvelopeModel.getRecordPage(userId, lastKey, rangeKey);
  }
}
