/*
 * Sends caller-built notification messages unchanged through RequestHelper.request and returns the
 * reply Observable. Only loadCheckpoint has a typed reply, NotificationListResponse; the three
 * save calls return an untyped Object reply.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.InteractiveNotificationContract;
import com.belrevel.surelive.NotificationResponses;
import com.belrevel.surelive.RequestHelper;
import com.belrevel.surelive.SureLiveMessages;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * @Description: 互动通知模块
 */
public class InteractiveNotificationModel extends BaseModel implements InteractiveNotificationContract.Model {

    @Override
    public Observable<JsonResultModel<Object>> saveType(SureLiveMessages.Type type) {
        // Holds no state, so each save call sends exactly the message it is given.
        return RequestHelper.request(type);
    }

    @Override
    public Observable<JsonResultModel<NotificationResponses.NotificationListResponse>> loadCheckpoint(SureLiveMessages.Checkpoint checkpoint) {
        return RequestHelper.request(checkpoint);
    }

    @Override
    public Observable<JsonResultModel<Object>> saveIdList(SureLiveMessages.IdList idList) {
        return RequestHelper.request(idList);
    }

    @Override
    public Observable<JsonResultModel<Object>> saveId(SureLiveMessages.Id id) {
        return RequestHelper.request(id);
    }
}
