/*
 * Loads the data for the broker center screen through independent requests that each hand their
 * result straight to the view, with no state kept in the presenter. Model requests cover pay
 * records, balance, certification, tasks and task activity. ApiService supplies public configs by
 * numeric key and the video room salary list. submitBrokerApply chains a statistics reload after
 * its request succeeds. The salary list falls back to six string resources when it is empty or the
 * request fails.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ApiObserver;
import com.belrevel.surelive.ApiService;
import com.belrevel.surelive.BrokerCenterContract;
import com.belrevel.surelive.ActivityResultProto;
import com.belrevel.surelive.GiftMessageProto;
import com.belrevel.surelive.RedPacketProto;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RxSchedulers;
import com.belrevel.surelive.mvp.model.BrokerCenterModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.Task;
import com.belrevel.surelive.mvp.model.entity.staticentity.VideoRoomSalaryConfig;

import java.util.ArrayList;
import java.util.List;

public class BrokerCenterPresenter extends BasePresenter<BrokerCenterContract.Model, BrokerCenterContract.BrokerCenterView> {

    public BrokerCenterPresenter(BrokerCenterContract.BrokerCenterView view) {
        super(new BrokerCenterModel(), view);
    }

    public void loadBrokerData() {
        model.getPayRecords().compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<JsonResultModel<GiftMessageProto.BrokerStatusInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<GiftMessageProto.BrokerStatusInfo> model) {
                        view.showCertificationTitle(model.getData());
                    }
                });
    }

    public void loadBrokerStatistics() {
        model.getBalanceData().compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<JsonResultModel<GiftMessageProto.EarningsInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<GiftMessageProto.EarningsInfo> model) {
                        // Only the wrapper is checked; its data is passed to showEarnings as
                        // received, null included.
                        if(model != null) {
                            view.showEarnings(model.getData());
                        }
                    }
                });
    }

    public void loadBrokerStatus() {
        model.getCertification().compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<JsonResultModel<RedPacketProto.CertificationResult>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RedPacketProto.CertificationResult> model) {
                        // Same mapping as the application screen: state 77, no data or status 1
                        // report 1, and statuses other than 0, 1 and 2 report nothing.
                        if (model.getState() == 77 || model.getData() == null || model.getData().getStatus() == 1) {
                            view.onCertificationState(1);
                        } else if (model.getData().getStatus() == 0) {
                            view.onCertificationState(0);
                        } else if (model.getData().getStatus() == 2) {
                            view.onCertificationState(2);
                        }
                    }
                });
    }

    /**
     * Sends three separate requests whose responses may arrive in any order. Each value is parsed
     * with Integer.parseInt, which throws NumberFormatException on a non-numeric value.
     */
    public void loadPublicConfigs() {
        ApiService.getPublicConfig(11).compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<PublicConfig>() {
                    @Override
                    public void onSuccess(PublicConfig publicConfig) {
                        view.setLargeWithdrawThreshold(Integer.parseInt(publicConfig.getValue()));
                    }
                });

        ApiService.getPublicConfig(12).compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<PublicConfig>() {
                    @Override
                    public void onSuccess(PublicConfig publicConfig) {
                        view.setMaxWithdrawAmount(Integer.parseInt(publicConfig.getValue()));
                    }
                });

        ApiService.getPublicConfig(128).compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<PublicConfig>() {
                    @Override
                    public void onSuccess(PublicConfig publicConfig) {
                        view.setMinWithdrawAmount(Integer.parseInt(publicConfig.getValue()));
                    }
                });
    }

    public void loadTasks() {
        model.getTasks().compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<List<Task>>() {
                    @Override
                    public void onSuccess(List<Task> list) {
                        // Both paths check the view for null before use; on error the view
                        // receives a null list and must handle it.
                        if(view != null) {
                            view.showTasks(list);
                        }
                    }

                    @Override
                    public void onError(int errno, String msg) {
                        if(view != null) {
                            view.showTasks(null);
                        }
                    }
                });
    }

    public void submitBrokerApply(String name, int gender) {
        // The name is the only request argument; gender is carried only to the view callback.
        model.getActivityByTask(name)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<JsonResultModel<ActivityResultProto.ActivityListResult>>() {
                    @Override
                    public void onSuccess(JsonResultModel<ActivityResultProto.ActivityListResult> jsonResultModel) {
                        // Statistics are reloaded first, then the view is told the claim
                        // succeeded, with the same name and gender.
                        loadBrokerStatistics();
                        view.onTaskRewardClaimed(name, gender);
                    }
                });
    }

    public void loadSalaryConfig() {
        ApiService.getVideoRoomSalaryConfigs()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<List<VideoRoomSalaryConfig>>() {
                    @Override
                    public void onSuccess(List<VideoRoomSalaryConfig> listEntity) {
                        List<String> textList;
                        // A null or empty list falls back to the six default texts, the same ones
                        // used on error.
                        if (listEntity == null || listEntity.size() == 0) {
                            textList = getDefaultSalaryTexts();
                        } else {
                            textList = new ArrayList<>();
                            for (VideoRoomSalaryConfig entity : listEntity) {
                                // Each entry becomes its live profit, then the literal 流水=, then
                                // its description: a profit of 5000 with description X gives
                                // 5000流水=X.
                                textList.add(entity.getLiveProfit() + "流水=" + entity.getDescr());
                            }
                        }
                        view.showStreamNotices(textList);
                    }

                    @Override
                    public void onError(int errno, String msg) {
                        if(view != null) {
                            view.showStreamNotices(getDefaultSalaryTexts());
                        }
                    }
                });
    }

    /**
     * Reads six string resources in order through the view's context, so it needs a non-null view.
     */
    private List<String> getDefaultSalaryTexts() {
        List<String> textList = new ArrayList<>();
        textList.add(view.getContext().getString(R.string.txt_salary_config1));
        textList.add(view.getContext().getString(R.string.txt_salary_config2));
        textList.add(view.getContext().getString(R.string.txt_salary_config3));
        textList.add(view.getContext().getString(R.string.txt_salary_config4));
        textList.add(view.getContext().getString(R.string.txt_salary_config5));
        textList.add(view.getContext().getString(R.string.txt_salary_config6));
        return textList;
    }

    public void loadBrokerConfig() {
        // The whole config for key 100 goes to checkWithdraw, unparsed.
        ApiService.getPublicConfig(100).compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<PublicConfig>() {
                    @Override
                    public void onSuccess(PublicConfig publicConfig) {
                        view.checkWithdraw(publicConfig);
                    }
                });
    }
}
