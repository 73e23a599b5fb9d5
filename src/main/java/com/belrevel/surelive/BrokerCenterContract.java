package com.belrevel.surelive;

import android.content.Context;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.Task;

import java.util.List;

import io.reactivex.Observable;

/**
 * The broker (matchmaker) center: earnings, the on-mic tasks and their rewards, the withdrawal's
 * limits and the stream notices.
 */
public class BrokerCenterContract {

    public interface BrokerCenterView extends BaseView {
        Context getContext();

        void showEarnings(GiftMessageProto.EarningsInfo earningsInfo);

        /** 0 under review, 1 not certified, 2 certified. */
        void onCertificationState(int state);

        void setLargeWithdrawThreshold(int largeWithdrawThreshold);

        void setMaxWithdrawAmount(int maxWithdrawAmount);

        void setMinWithdrawAmount(int minWithdrawAmount);

        /** null when the tasks could not be loaded. */
        void showTasks(List<Task> tasks);

        void onTaskRewardClaimed(String taskId, int position);

        void showCertificationTitle(GiftMessageProto.BrokerStatusInfo info);

        void showStreamNotices(List<String> notices);

        void checkWithdraw(PublicConfig configs);
    }

    public interface Model extends BaseModel2 {
        /** Claims the reward of the task. */
        Observable<JsonResultModel<ActivityResultProto.ActivityListResult>> getActivityByTask(String id);

        Observable<List<Task>> getTasks();

        Observable<JsonResultModel<GiftMessageProto.BrokerStatusInfo>> getPayRecords();

        Observable<JsonResultModel<GiftMessageProto.EarningsInfo>> getBalanceData();

        Observable<JsonResultModel<RedPacketProto.CertificationResult>> getCertification();
    }
}
