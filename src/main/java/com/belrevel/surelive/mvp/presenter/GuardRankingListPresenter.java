/*
 * Loads one window of the guardian ranking for a room and passes it to a MicView together with the
 * requested page offset. The request goes through a GuardianModel created on first use, not
 * through the model given to the constructor.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.GuardianProto;
import com.belrevel.surelive.MicContract;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.mvp.model.GuardRankingListModel;
import com.belrevel.surelive.mvp.model.GuardianModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 守护排行榜Presenter
 */
public class GuardRankingListPresenter extends BasePresenter<MicContract.MicModel, MicContract.MicView> {

    /**
     * Created on the first loadRankingList call and reused after that.
     */
    private GuardianModel guardianModel;

    public GuardRankingListPresenter(MicContract.MicView view) {
        super(new GuardRankingListModel(), view);
    }

    /**
     * 拉取守护排行榜
     *
     * @param page 加载页码
     */
    public void loadRankingList(String roomId, final int page) {
        if (guardianModel == null) {
            guardianModel = new GuardianModel();
        }
        // The range runs from page to page + 10, so page counts rows; for example, page 20 asks
        // for 20 to 30. No subscribeOn is set here.
        guardianModel.getGuardianList(roomId, page, page + 10)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<GuardianProto.GuardianListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<GuardianProto.GuardianListResponse> model
                    ) {
                        if (model.isSuccess()) {
                            mView.showRankingList(page, model.getData());  //处理订阅成功回调数据

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

}
