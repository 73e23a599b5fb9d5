/*
 * Serves the broker center screen by forwarding each contract call to one of four owned
 * sub-models. These are the activity, task, live room and certification models. The class builds
 * no requests itself; its only logic is onDestroy, which tears down each sub-model in turn before
 * the base class.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.ActivityResultProto;
import com.belrevel.surelive.BrokerCenterContract;
import com.belrevel.surelive.GiftMessageProto;
import com.belrevel.surelive.RedPacketProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.Task;

import io.reactivex.Observable;

import java.util.List;

public class BrokerCenterModel extends BaseModel implements BrokerCenterContract.Model {

    /**
     * Each sub-model is created with this instance and owned by it. onDestroy destroys and nulls
     * all four.
     */
    private ActivityModel activityModel = new ActivityModel();
    private TaskModel taskModel = new TaskModel();
    private LiveRoomModel liveRoomModel = new LiveRoomModel();
    private UserCertificationModel userCertificationModel = new UserCertificationModel();

    /**
     * Calls made after this throw NullPointerException because every delegate field is cleared.
     */
    @Override
    public void onDestroy() {
        if(activityModel!=null){
            activityModel.onDestroy();
            activityModel=null;
        }
        if(taskModel!=null){
            taskModel.onDestroy();
            taskModel = null;
        }
        if(liveRoomModel!=null){
            liveRoomModel.onDestroy();
            liveRoomModel = null;
        }
        if(userCertificationModel!=null){
            userCertificationModel.onDestroy();
            userCertificationModel = null;
        }
        super.onDestroy();
    }

    @Override
    public Observable<JsonResultModel<ActivityResultProto.ActivityListResult>> getActivityByTask(String id) {
        // Uses ActivityModel's package-private lookup by task id, which works because both classes
        // share this package.
        return activityModel.getActivityByTask(id);
    }

    @Override
    public Observable<List<Task>> getTasks() {
        return taskModel.getTasks();
    }

    @Override
    public Observable<JsonResultModel<GiftMessageProto.BrokerStatusInfo>> getPayRecords() {
        return liveRoomModel.getPayRecords();
    }

    @Override
    public Observable<JsonResultModel<GiftMessageProto.EarningsInfo>> getBalanceData() {
        // The live room model also supplies getPayRecords above. Both share the one instance.
        return liveRoomModel.getBalanceData();
    }

    @Override
    public Observable<JsonResultModel<RedPacketProto.CertificationResult>> getCertification() {
        return userCertificationModel.getCertification();
    }
}
