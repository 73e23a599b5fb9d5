/*
 * Runs a paged search through a DataModel that this presenter creates and owns, and hands the
 * result data to the view through the shared scheduler transform. onDestroy releases that model
 * and drops the reference, so search needs to be called before destruction.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ApiObserver;
import com.belrevel.surelive.RxSchedulers;
import com.belrevel.surelive.ShareSearchContract;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.mvp.model.DataModel;

public class ShareSearchPresenter extends BasePresenter<ShareSearchContract.Presenter, ShareSearchContract.View2> {

    private DataModel dataModel = new DataModel();

    public ShareSearchPresenter(ShareSearchContract.View2 view) {
        super(view);
    }

    /**
     * The query s, pageIndex and pageSize are passed unchanged. Only success reaches the view;
     * failures are left to ApiObserver's own handling.
     */
    public void search(String s, int pageIndex, int pageSize) {
        dataModel.search(s, pageIndex, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<JsonResultModel<UserInfoProto.SearchResult>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserInfoProto.SearchResult> model) {
                        // The view may be detached by the time the response arrives, and the
                        // result is then dropped.
                        if (view == null) {
                            return;
                        }
                        view.showResults(model.getData());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The null check makes a repeated onDestroy skip the release. The base class cleanup runs
        // only after the model is released.
        if (dataModel != null) {
            dataModel.release();
            dataModel = null;
        }
        super.onDestroy();
    }
}
