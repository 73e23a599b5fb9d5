/*
 * Sends guard requests through BaseModel's request. Each one is built for a target user id, and
 * some also carry a task id. The request kinds are: read the guardian info, sign in, do a task and
 * claim a task's award.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.GuardianProto;
import com.belrevel.surelive.GuardianReqProto;
import com.belrevel.surelive.RoomGuardContract;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * The user's guard of one user (a room's owner): its state, the day's sign-in, the tasks and
 * their awards.
 */
public class RoomGuardModel extends BaseModel implements RoomGuardContract.RoomGuardModel2 {

    public Observable<JsonResultModel<GuardianProto.GuardianInfo>> getRoomGuard(String targetId) {
        // Same request as getGuardianInfo.
        return getGuardianInfo(targetId);
    }

    @Override
    public Observable<JsonResultModel<GuardianProto.GuardianInfo>> getGuardianInfo(String targetId) {
        return request(GuardianReqProto.UserGuardianRequest.newBuilder().setTargetId(targetId).build());
    }

    @Override
    public Observable<JsonResultModel<Object>> removeGuardian(String targetId) {
        // This sends the sign-in request for the target, not a removal.
        return request(GuardianReqProto.GuardSignRequest.newBuilder().setTargetId(targetId).build());
    }

    @Override
    public Observable<JsonResultModel<Object>> addGuardian(String targetId, String taskId) {
        // Sends the task request for the given task of the target.
        return request(GuardianReqProto.GuardTaskRequest.newBuilder().setTargetId(targetId).setTaskId(taskId).build());
    }

    @Override
    public Observable<JsonResultModel<Object>> updateGuardian(String targetId, String taskId) {
        // Sends the award request for the given task of the target.
        return request(GuardianReqProto.GuardAwardRequest.newBuilder().setTargetId(targetId).setTaskId(taskId).build());
    }
}
