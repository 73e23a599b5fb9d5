/*
 * Drives the anchor center screen. It loads the anchor's status and info, the live setup and charm
 * level configs, and the current user's info, and it submits real-name certification, reporting
 * each result to the view. loadAnchorInfo and loadUserInfo pass their subscriptions to
 * addDisposable. The first live setup config is cached in liveSetUp, so getLiveSetUp returns null
 * until loadLiveSetUp has succeeded. The certification model is created on the first submission
 * and then reused.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.AnchorCenterProto;
import com.belrevel.surelive.AnchorProto;
import com.belrevel.surelive.CertificationProto;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.CharmRankContract;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.CertificationModel;
import com.belrevel.surelive.mvp.model.MasterCenterModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.CharmLv;
import com.belrevel.surelive.mvp.model.entity.staticentity.LiveSetUp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 主播中心 presenter
 */
public class AnchorCenterPresenter extends BasePresenter<CharmRankContract.CharmRankModel, CharmRankContract.CharmRankView> {

    /**
     * Null until loadLiveSetUp succeeds with a non-empty list; it is written on the main thread.
     */
    private LiveSetUp liveSetUp;

    public AnchorCenterPresenter(CharmRankContract.CharmRankView view) {
        super(new MasterCenterModel(), view);
    }

    /**
     * 加载主播信息
     */
    public void loadAnchorInfo() {


        // Shows the loading indicator when the request subscribes and hides it on success or on
        // any error handled below.
        model.getAnchorStatus().subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showLoading();
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<AnchorProto.AnchorStatusProto>>() {
                    @Override
                    public void onSuccess(JsonResultModel<AnchorProto.AnchorStatusProto> t) {
                        view.hideLoading();
                        view.onAnchorStatus(t.getData(), t.getState());
                    }

                    @Override
                    public void handleError(int state, String errorMsg) {
                        // The view reference can be null by the time an error arrives, and then
                        // nothing is touched.
                        if (view == null) {
                            return;
                        }
                        // 这些状态码交给页面按状态处理
                        if (state == 70
                                || state == 62
                                || state == 64
                                || state == 57
                                || state == 58
                                || state == 66
                                || state == 61
                                || state == 60
                                || state == 76
                                || state == 59
                                || state == 81) {
                            // Data is null in this branch, so the view tells these cases apart by
                            // the state alone.
                            view.hideLoading();
                            view.onAnchorStatus(null, state);
                        } else {
                            view.hideLoading();
                            // Any other state falls back to the base subscriber's error handling
                            // after the loading indicator is hidden.
                            super.handleError(state, errorMsg);
                        }
                    }
                });
    }

    public void loadLiveSetUp() {
        ConfigRepository.getLiveSetUps().
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<LiveSetUp>>() {
                    @Override
                    public void onSuccess(List<LiveSetUp> t) {
                        // A null or empty list leaves any earlier setup untouched; only the first
                        // entry is kept.
                        if (t != null && t.size() > 0) {
                            liveSetUp = t.get(0);
                        }
                    }
                });
    }

    /**
     * Returns null if no setup has loaded yet.
     */
    public LiveSetUp getLiveSetUp() {
        return liveSetUp;
    }

    /**
     * 状态加载
     */
    public void loadStatus(final int status) {
        // The status argument is not sent. It is passed back unchanged with the result so the view
        // knows which request this answers.
        model.getAnchorInfo().observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<JsonResultModel<AnchorCenterProto.AnchorInfoProto>>() {
            @Override
            public void onSuccess(JsonResultModel<AnchorCenterProto.AnchorInfoProto> t) {
                // 状态 77 时只带状态值回传
                if (t.getState() == 77) {
                    // Builds a record carrying nothing but status 77, so the view gets a non-null
                    // info instead of the response's data.
                    AnchorCenterProto.AnchorInfoProto.Builder builder = AnchorCenterProto.AnchorInfoProto.newBuilder();
                    builder.setStatus(77);
                    view.onAnchorInfo(builder.build(), status);
                } else {
                    view.onAnchorInfo(t.getData(), status);
                }
            }
        });
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo() {
        ChatProto.RoomUsersRequest.Builder builder = ChatProto.RoomUsersRequest.newBuilder();
        // Asks about one user only, the logged-in one from UserSession, with a fixed type value.
        builder.addUserIds(UserSession.getUserId()).setType(24582L);
        model.getUserInfo(builder.build())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }).observeOn(AndroidSchedulers.mainThread())

                .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.UserListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserProto.UserListResponse> t) {
                        view.onUserInfo(t.getData());
                    }
                });
    }

    /**
     * 魅力等级 查询
     */
    public void loadCharmLevels() {
        ConfigRepository.getCharmLvs().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<CharmLv>>() {
                    @Override
                    public void onSuccess(List<CharmLv> t) {
                        view.onCharmLevels(t);
                    }
                });
    }

    /**
     * Created on the first submitCertification call and reused afterwards.
     */
    private CertificationModel certificationModel = null;

    /**
     * 提交实名认证申请
     */
    public void submitCertification(String userName, String credentialsNo, String cashPWD) {
        if (certificationModel == null) {
            certificationModel = new CertificationModel();
        }
        CertificationProto.CertificationRequestProto.Builder builder = CertificationProto.CertificationRequestProto.newBuilder();
        // The three arguments fill the cert name, cert number and biz code in that order, so
        // cashPWD goes into the biz code.
        builder.setCertName(userName).setCertNo(credentialsNo).setBizCode(cashPWD);

        certificationModel.submitCertification(builder.build()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RedEnvelopeProto.CertificationInfoProto>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RedEnvelopeProto.CertificationInfoProto> t) {
                        // Only the response data reaches the view, not its state.
                        view.onCertification(t.getData());
                    }
                });
    }

}
