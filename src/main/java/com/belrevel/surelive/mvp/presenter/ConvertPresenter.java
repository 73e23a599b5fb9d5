/*
 * Fetches the balance, recharge options, wallet data, a user's nickname and anchor settings for
 * the balance-exchange screen, and passes each result to the view. Each method starts its own
 * request, and loadRecharges starts two. Each request runs on the IO scheduler and delivers on the
 * main thread. Callers may invoke the methods in any order, and results arrive in whatever order
 * the server answers.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ApiObserver;
import com.belrevel.surelive.ApiService;
import com.belrevel.surelive.ConvertContract;
import com.belrevel.surelive.GiftMessageProto;
import com.belrevel.surelive.RedPacketCenterProto;
import com.belrevel.surelive.RxSchedulers;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.mvp.model.ConvertModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.Recharge;

import java.util.List;

/**
 * 余额兑换的Presenter
 */
public class ConvertPresenter extends BasePresenter<ConvertContract.Model, ConvertContract.ConvertView> {

    public ConvertPresenter(ConvertContract.ConvertView view) {
        // The ConvertModel passed here becomes the model that every load method calls.
        super(new ConvertModel(), view);
    }

    /**
     * 加载用户余额
     */
    public void loadBalance() {
        // No failure handler is overridden, so the view is told nothing when this request fails.
        model.getBalance()
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver<Long>() {
                    @Override
                    public void onSuccess(Long balance) {
                        if (view != null) {
                            view.showBalance(balance);
                        }
                    }
                });
    }

    /**
     * 加载充值列表
     */
    public void loadRecharges() {
        // Two requests run side by side. The model's list fills the view, while the ApiService
        // list decides only whether the recharge entry appears.
        model.getRecharges()
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver<List<Recharge>>() {
                    @Override
                    public void onSuccess(List<Recharge> recharges) {
                        if (view != null) {
                            view.showRecharges(recharges);
                        }
                    }
                });

        ApiService.getRecharges()
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver<List<Recharge>>() {
                    @Override
                    public void onSuccess(List<Recharge> recharges) throws Exception {
                        // Stops at the first item with ID "0" whose os is "1" or "3", so the entry
                        // is shown at most once. Example: [{id 0, os 2}, {id 0, os 3}] matches on
                        // the second item; if nothing matches, the view is not called.
                        for (int i = 0, size = recharges.size(); i < size; i++) {
                            if (view != null && recharges.get(i).getId().equals("0") && (recharges.get(i).getOs().equals("1") || recharges.get(i).getOs().equals("3"))) {
                                view.showRechargeEntry();
                                break;
                            }
                        }
                    }
                });
    }

    public void loadUserInfo() {
        model.getWalletInfo()
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver<JsonResultModel<RedPacketCenterProto.WalletInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RedPacketCenterProto.WalletInfo> centerInfoJsonResultModel) {
                        if (view != null) {
                            // The view receives the inner data object nested in the result's
                            // payload.
                            view.showUserInfo(centerInfoJsonResultModel.getData().getData());
                        }
                    }
                });
    }

    public void queryNickname(String userId) {
        // Loading is shown first. The view then gets either the nickname or showError, which is
        // used both for an empty list and for a failed request.
        view.showLoading();
        model.getUserInfo(userId)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver<JsonResultModel<UserInfoProto.UserInfoList>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserInfoProto.UserInfoList> rankInfoJsonResultModel) {
                        if (rankInfoJsonResultModel.getData().getListCount() == 0) {
                            view.showError();
                            return;
                        }
                        // Only the first user in the returned list is used.
                        UserInfoProto.UserInfo info = rankInfoJsonResultModel.getData().getList(0);
                        // A null nickname is shown as an empty string.
                        view.showNickname(StringUtils.nullToEmpty(info.getNickName()));
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        view.showError();
                    }
                });
    }

    public void loadAnchorInfo() {
        model.getRoomSettings()
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver<JsonResultModel<GiftMessageProto.GuildSignInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<GiftMessageProto.GuildSignInfo> anchorInfo) {
                        // The view receives the info only when a payload exists and its anchor
                        // type is 0. Any other type leaves the view untouched.
                        if(view!=null&&anchorInfo.getData()!=null){
                            if (anchorInfo.getData().getAnchorType() == 0){
                                view.showAnchorInfo(anchorInfo.getData());
                            }

                        }

                    }

                    // This empty override replaces the base handling, so a failed request changes
                    // nothing on screen.
                    @Override
                    public void onFail(int errorCode, String message) {

                    }
                });

    }

}
