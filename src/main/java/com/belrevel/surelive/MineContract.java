package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

/**
 * The mine tab: the view is the one MinePresenter drives (CuteNumberContract.CuteNumberView);
 * its model lists the user's feedback and the broker state.
 */
public class MineContract {

    public interface MineView extends CuteNumberContract.CuteNumberView {
        /**
         * Whether the tab takes the user's update events (wallet, fans, levels, head icon ...).
         */
        boolean isEventEnabled();
    }

    public interface Model extends BaseModel2 {
        Observable<JsonResultModel<AdviseProto.AdviseListResult>> getAdviseList(int page, int size);

        Observable<JsonResultModel<GiftMessageProto.BrokerStatusInfo>> getBrokerStatus();
    }
}
