package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * Holds the view and model interfaces for the gift list screen.
 */
public class GiftListContract {

    public interface GiftListView extends BaseView {

        void showFlowRecords(AnchorProto.FlowRecordResponse records);

        void showGiftList(List<GiftListEntity> data);
    }

    public interface GiftListModel extends BaseModel2 {

        /**
         * All three arguments are Strings. The dates are passed as text, so their format is agreed
         * with the server rather than enforced by the type.
         */
        Observable<JsonResultModel<AnchorProto.FlowRecordResponse>> getFlowRecords(String userId, String startDate,
                                                                                  String endDate);
    }
}
