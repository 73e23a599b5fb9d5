/*
 * Builds activity lookup requests. Each method fills one request message from its arguments and
 * hands it to the inherited request call, which returns an Observable of the matching typed JSON
 * result.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.ActivityRequestProto;
import com.belrevel.surelive.ActivityResultProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * 活动
 */
public class ActivityModel extends BaseModel {

    /**
     * 根据活动类型获取活动列表
     * @param type 活动类型
     */
    Observable<JsonResultModel<ActivityResultProto.ActivityListResult>> getActivityByType(int type){
        // The type value goes into the request unchanged; this method is package-private, so only
        // classes in this package can call it.
        ActivityRequestProto.ActivityTypeRequest.Builder builder = ActivityRequestProto.ActivityTypeRequest.newBuilder();
        builder.setType(type);
        return request(builder.build());
    }

    /**
     * 根据任务id获取活动列表
     * @param taskId 任务id
     */
    Observable<JsonResultModel<ActivityResultProto.ActivityListResult>> getActivityByTask(String taskId){
        // BrokerCenterModel reaches this through its own getActivityByTask. The id is copied into
        // the request as given.
        ActivityRequestProto.ActivityTaskRequest.Builder builder = ActivityRequestProto.ActivityTaskRequest.newBuilder();
        builder.setTaskId(taskId);
        return request(builder.build());
    }

    public Observable<JsonResultModel<ActivityResultProto.ActivityConfigResult>> getActivityConfig(){
        // The config request has no fields to set, so an empty message is built and sent.
        ActivityRequestProto.ActivityConfigRequest.Builder builder = ActivityRequestProto.ActivityConfigRequest.newBuilder();
        return request(builder.build());
    }
}
