/*
 * Drives the guild-signing screen through SignGuildModel. It loads the guild's sign info, loads
 * pages of anchors, and submits a sign request. Each request goes through the shared scheduler
 * transform and reports back to the view. Anchor paging hands the caller's loadMore flag back
 * unchanged with every success or failure. A successful submit gives the view no data and only
 * asks it to refresh its list.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ApiObserver;
import com.belrevel.surelive.GiftMessageProto;
import com.belrevel.surelive.RxSchedulers;
import com.belrevel.surelive.SignGuildContract;
import com.belrevel.surelive.mvp.model.SignGuildModel;

public class SignGuildPresenter extends BasePresenter<SignGuildContract.Presenter, SignGuildContract.View2> {

    public SignGuildPresenter(SignGuildContract.View2 view) {
        super(new SignGuildModel(), view);
    }

    public void loadSignInfo() {
        model.getGuildSignInfo()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<JsonResultModel<GiftMessageProto.GuildSignInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<GiftMessageProto.GuildSignInfo> model) {
                        if (view == null) {
                            return;
                        }
                        // Only the family part of the returned sign info reaches the view.
                        view.showGuildInfo(model.getData().getFamily());
                    }
                });
    }

    /**
     * loadMore is never sent to the server; the observer captures it and hands it back to the
     * view. Only page selects what is fetched. For example, loadAnchorList(true, 2) fetches page
     * 2, and then calls showSignList(true, anchors) or, on failure, showSignList(true, null).
     */
    public void loadAnchorList(boolean loadMore, int page) {
        model.getAnchorList(page)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<JsonResultModel<GiftMessageProto.AnchorListInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<GiftMessageProto.AnchorListInfo> model) {
                        if (view == null) {
                            return;
                        }
                        view.showSignList(loadMore, model.getData().getAnchorList());
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // The default failure handling runs first, then an attached view still gets a call
                        // for this page, with a null list instead of anchors.
                        super.onFailure(errorCode, errorMsg);
                        if (view == null) {
                            return;
                        }
                        view.showSignList(loadMore, null);
                    }

                });
    }

    /**
     * ext and family_id go to setUserStatus as given. The response body is ignored, and success
     * only triggers refreshList, so any reload depends on the view.
     */
    public void submitSign(String ext, int family_id) {
        model.setUserStatus(ext, family_id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> model) {
                        view.refreshList();
                    }
                });
    }
}
