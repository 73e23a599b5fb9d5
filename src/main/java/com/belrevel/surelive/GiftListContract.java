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

        void showGiftRecord(AnchorProto.AnchorGiftRecord record);

        void showGiftList(List<GiftListEntity> data);
    }

    public interface GiftListModel extends BaseModel2 {

        /**
         * All three arguments are Strings. The date is passed as text, so its format is agreed
         * with the server rather than enforced by the type.
         */
        Observable<JsonResultModel<AnchorProto.AnchorGiftRecord>> loadGiftRecords(String type, String imuid,
                                                                                  String birthdate);
    }
}
