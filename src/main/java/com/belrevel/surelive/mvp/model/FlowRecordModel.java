package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.AnchorProto;
import com.belrevel.surelive.CertificationProto;
import com.belrevel.surelive.GiftListContract;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 流水记录: the flow into the user's income over some days.
 */
public class FlowRecordModel extends BaseModel implements GiftListContract.GiftListModel {

    /** Asked on io and answered on the main thread, as the screen shows it at once. */
    @Override
    public Observable<JsonResultModel<AnchorProto.FlowRecordResponse>> getFlowRecords(String userId, String startDate, String endDate) {
        return this.<AnchorProto.FlowRecordResponse>request(CertificationProto.FlowRecordRequest.newBuilder()
                .setUserId(userId).setStartDate(startDate).setEndDate(endDate).build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
