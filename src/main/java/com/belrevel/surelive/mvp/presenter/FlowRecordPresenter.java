/*
 * Loads flow records for a user and date range from FlowRecordModel, and the gift list from
 * ConfigRepository, and hands each result straight to a GiftListView. No scheduler is set here, so
 * the model and repository observables decide which threads the callbacks run on.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.AnchorProto;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.GiftListContract;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.mvp.model.FlowRecordModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;

import java.util.List;

public class FlowRecordPresenter extends BasePresenter<GiftListContract.GiftListModel, GiftListContract.GiftListView> {

    public FlowRecordPresenter(GiftListContract.GiftListView view) {
        super(new FlowRecordModel(), view);
    }

    public void loadFlowRecords(String userId, String startDate, String endDate) {
        mModel.getFlowRecords(userId, startDate, endDate)
                .subscribe(new ResponseSubscriber<JsonResultModel<AnchorProto.FlowRecordResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<AnchorProto.FlowRecordResponse> jsonResultModel) {
                        // The data is passed on as-is, possibly null, and no isSuccess check is
                        // made before it reaches the view.
                        mView.showFlowRecords(jsonResultModel.getData());
                    }
                });
    }

    public void loadGiftList() {
        ConfigRepository.getGiftList()
                .subscribe(new ResponseSubscriber<List<GiftListEntity>>() {
                    @Override
                    public void onSuccess(List<GiftListEntity> list) {
                        mView.showGiftList(list);
                    }
                });
    }
}
