/*
 * Shows the broker status by chaining two requests: pay records first, then matchmaker configs,
 * which are requested only when the first succeeds. The stored status and the param of every type
 * 1 config are combined in showStatus. The view is therefore called once per type 1 entry, and not
 * at all when the list has none.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ApiObserver;
import com.belrevel.surelive.ApiService;
import com.belrevel.surelive.BrokerStatusContract;
import com.belrevel.surelive.GiftMessageProto;
import com.belrevel.surelive.RxSchedulers;
import com.belrevel.surelive.mvp.model.BrokerModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.MatchmakerConfig;

import java.util.List;

public class BrokerStatusPresenter extends BasePresenter<BrokerStatusContract.Model, BrokerStatusContract.BrokerStatusView> {

    public BrokerStatusPresenter(BrokerStatusContract.BrokerStatusView view) {
        super(new BrokerModel(), view);
    }

    public void loadBrokerStatus() {
        model.getPayRecords().compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<JsonResultModel<GiftMessageProto.BrokerStatusInfo>>() {
                    @Override
                    public void onSuccess(final JsonResultModel<GiftMessageProto.BrokerStatusInfo> model) {
                        // The config request starts only after pay records succeed, so a failure
                        // there leaves the view without a status.
                        ApiService.getMatchmakerConfigs().compose(RxSchedulers.applySchedulers())
                                .subscribe(new ApiObserver<List<MatchmakerConfig>>() {
                                    @Override
                                    public void onSuccess(List<MatchmakerConfig> matchmakerConfigs) {
                                        final int size = matchmakerConfigs.size();
                                        for (int i = 0; i < size; i++) {
                                            MatchmakerConfig matchmakerConfig = matchmakerConfigs.get(i);
                                            if (matchmakerConfig.getType() == 1) {
                                                view.showStatus(model.getData(), matchmakerConfig.getParam());
                                            }
                                        }
                                    }
                                });
                    }
                });
    }
}
