/*
 * Each method passes its protobuf request straight to RequestHelper.request and returns the
 * resulting Observable unchanged. RequestHelper.request is generic. The answer class it reads is
 * therefore fixed only by the declared return type of the method here, so changing a return type
 * changes how the server's answer is read.
 */
package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

/**
 * The wallet's record queries, the moment publish, random matching and the tasks, sent to the server like every other request.
 */
public final class ApiClient {
    /**
     * Only static members exist; no instance is ever created.
     */
    private ApiClient() {
    }

    /**
     * The request is RechargeQueryProto.RechargeRecordsRequest, and the answer is read as
     * RechargeHistoryProto2.RechargeHistoryResponse.
     */
    public static Observable<JsonResultModel<RechargeHistoryProto2.RechargeHistoryResponse>> getRechargeRecords(
            RechargeQueryProto.RechargeRecordsRequest request) {
        return RequestHelper.request(request);
    }

    /**
     * The request is RechargeHistoryProto.RechargeHistoryRequest, and the answer is read as
     * IncomeDetailProto.IncomeDetailResponse.
     */
    public static Observable<JsonResultModel<IncomeDetailProto.IncomeDetailResponse>> getRechargeHistory(
            RechargeHistoryProto.RechargeHistoryRequest request) {
        return RequestHelper.request(request);
    }

    public static Observable<JsonResultModel<DynamicResponses.PublishDynamicResponse>> publishDynamic(
            DynamicRequests.PublishDynamicRequest request) {
        return RequestHelper.request(request);
    }

    public static Observable<JsonResultModel<MatchingProto.MatchListResponse>> matchRandomUser(
            MatchingRequests.RandomMatchRequest request) {
        return RequestHelper.request(request);
    }

    /**
     * The body is typed as Object, so no specific answer class is read for this call.
     */
    public static Observable<JsonResultModel<Object>> cancelRandomMatch(MatchingRequests.CancelMatchRequest request) {
        return RequestHelper.request(request);
    }

    public static Observable<JsonResultModel<RoomCallbacks.TaskListResponse>> getTaskList(TaskRequests.TaskListRequest request) {
        return RequestHelper.request(request);
    }

    /**
     * The body is typed as Object, as in cancelRandomMatch.
     */
    public static Observable<JsonResultModel<Object>> reportTaskProgress(TaskRequests.TaskProgressRequest request) {
        return RequestHelper.request(request);
    }

    /**
     * getStrangerTasks and getDefaultTasks read the same TaskDrawProto.TaskListResponse2 answer
     * and differ only in the request they send.
     */
    public static Observable<JsonResultModel<TaskDrawProto.TaskListResponse2>> getStrangerTasks(MatchingRequests.StrangerTasksRequest request) {
        return RequestHelper.request(request);
    }

    public static Observable<JsonResultModel<TaskDrawProto.TaskListResponse2>> getDefaultTasks(MatchingRequests.DefaultTasksRequest request) {
        return RequestHelper.request(request);
    }
}
