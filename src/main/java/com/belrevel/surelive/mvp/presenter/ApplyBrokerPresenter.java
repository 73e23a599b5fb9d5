/*
 * Drives the broker application screen by combining four independent requests into one decision on
 * whether the apply button is enabled. Certification status, broker info, matchmaker configs and
 * on-mic time each load separately. Each one updates fields shared in this presenter and then
 * calls updateApplyButton, so the button reflects whatever has arrived so far, whatever the
 * response order. applyForBroker sends the application and, on success, reloads the type 1
 * matchmaker config, which recomputes the button again.
 */
package com.belrevel.surelive.mvp.presenter;

import android.text.TextUtils;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ApiObserver;
import com.belrevel.surelive.ApiService;
import com.belrevel.surelive.BrokerContract;
import com.belrevel.surelive.GiftMessageProto;
import com.belrevel.surelive.RedPacketCenterProto;
import com.belrevel.surelive.RedPacketProto;
import com.belrevel.surelive.RxSchedulers;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.ApplyBrokerModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.MatchmakerConfig;

import java.util.List;

public class ApplyBrokerPresenter extends BasePresenter<BrokerContract.Model, BrokerContract.View> {

    /**
     * Computed once when the presenter is created; a login after that is not seen until a new
     * presenter is built.
     */
    private boolean hasUserId = !TextUtils.isEmpty(UserSession.getUserId());
    private boolean isCertified = false;
    private boolean needOnMicTime = false;
    /**
     * In hours; it is multiplied by 3600 before being compared with totalOnMicTime in seconds.
     */
    private long requiredOnMicHours = 0;
    /**
     * Seconds of own plus invited-female on-mic time; it keeps its last value when a response has
     * no data.
     */
    private long totalOnMicTime = 0;

    public ApplyBrokerPresenter(BrokerContract.View view) {
        super(new ApplyBrokerModel(), view);
    }

    public void loadBrokerStatus() {
        model.getCertification().compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<JsonResultModel<RedPacketProto.CertificationResult>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RedPacketProto.CertificationResult> jsonResultModel) {
                        // State 77, missing data or status 1 all count as status 1 and not
                        // certified. Status values other than 0, 1 and 2 change neither the view
                        // nor isCertified.
                        if (jsonResultModel.getState() == 77 || jsonResultModel.getData() == null || jsonResultModel.getData().getStatus() == 1) {
                            view.showIdentityStatus(1);
                            isCertified = false;
                        } else if (jsonResultModel.getData().getStatus() == 0) {
                            view.showIdentityStatus(0);
                            isCertified = false;
                        } else if (jsonResultModel.getData().getStatus() == 2) {
                            view.showIdentityStatus(2);
                            isCertified = true;
                        }

                        updateApplyButton();
                    }
                });
    }

    public void loadBrokerInfo() {
        model.getPayRecords().compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<JsonResultModel<GiftMessageProto.BrokerStatusInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<GiftMessageProto.BrokerStatusInfo> jsonResultModel) {
                        view.setBrokerInfo(jsonResultModel.getData());
                        updateApplyButton();
                    }
                });
    }

    public void loadMatchmakerConfig(int type) {
        ApiService.getMatchmakerConfigs().compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<List<MatchmakerConfig>>() {
                    @Override
                    public void onSuccess(List<MatchmakerConfig> matchmakerConfigs) {
                        final int size = matchmakerConfigs.size();
                        // Every entry is checked for both conditions, so an entry matching the
                        // requested type and the type 2 entry can both act in the same pass.
                        for (int i = 0; i < size; i++) {
                            MatchmakerConfig matchmakerConfig = matchmakerConfigs.get(i);
                            if (matchmakerConfig.getType() == type) {
                                view.showMatchmakerConfig(matchmakerConfig);
                            }
                            if (matchmakerConfig.getType() == 2 && matchmakerConfig.getTvalue().equals("1")) {
                                // The param is parsed as a whole number of hours. Once set,
                                // needOnMicTime stays true for this presenter even if a later list
                                // lacks the entry.
                                requiredOnMicHours = Long.parseLong(matchmakerConfig.getParam());
                                needOnMicTime = true;
                            }
                        }
                        updateApplyButton();
                    }
                });
    }

    public void loadOnMicTime() {
        model.getAccountDetail().compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<JsonResultModel<GiftMessageProto.OnMicInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<GiftMessageProto.OnMicInfo> jsonResultModel) {
                        GiftMessageProto.OnMicInfo data = jsonResultModel.getData();
                        if (data == null) {
                            // With no data, all three stats show zero, formatted as 0小时, and
                            // totalOnMicTime keeps its previous value.
                            view.showEarnedStats(formatDuration(0), formatDuration(0), formatDuration(0));
                        } else {
                            totalOnMicTime = data.getOnMicTime() + data.getInviteFemaleOnMicTime();
                            view.showEarnedStats(formatDuration(data.getOnMicTime()), formatDuration(data.getInviteFemaleOnMicTime()), formatDuration(totalOnMicTime));
                        }

                        updateApplyButton();
                    }
                });
    }

    private static String formatDuration(long seconds) {
        // Leftover seconds under a minute are dropped: 5400 gives 1小时30分, 3600 gives 1小时, and 59
        // gives 0小时.
        long hour = seconds / 3600;
        long min = (seconds % 3600) / 60;

        if (min > 0) {
            return hour + "小时" + min + "分";
        } else {
            return hour + "小时";
        }
    }

    private void updateApplyButton() {
        // 配置了上麦时长要求时，还需达到要求的小时数
        if (needOnMicTime) {
            // For example, with requiredOnMicHours at 10 the button needs at least 36000 seconds
            // of total on-mic time, besides a user id and certification.
            view.setApplyEnabled(hasUserId && isCertified && totalOnMicTime >= requiredOnMicHours * 3600);
        } else {
            view.setApplyEnabled(hasUserId && isCertified);
        }
    }

    public void applyForBroker() {
        view.showLoading();
        model.applyBroker().compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<JsonResultModel<RedPacketCenterProto.ApplyResult>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RedPacketCenterProto.ApplyResult> jsonResultModel) {
                        // A successful apply hides the loading and reloads the type 1 matchmaker
                        // config.
                        view.hideLoading();
                        loadMatchmakerConfig(1);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Failure only clears the loading state; the config is not reloaded and
                        // the button is left unchanged.
                        view.hideLoading();
                    }
                });
    }
}
