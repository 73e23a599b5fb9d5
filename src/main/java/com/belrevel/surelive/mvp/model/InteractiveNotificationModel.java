package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.MessageSettingsContract;
import com.belrevel.surelive.NotificationRequests;
import com.belrevel.surelive.NotificationResponses;
import com.belrevel.surelive.RequestHelper;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * @Description: 互动通知模块
 */
public class InteractiveNotificationModel extends BaseModel implements MessageSettingsContract.MessageSettingsModel {

    @Override
    public Observable<JsonResultModel<Object>> submitType(NotificationRequests.ClearNotificationRequest type) {
        return RequestHelper.request(type);
    }

    @Override
    public Observable<JsonResultModel<NotificationResponses.NotificationListResponse>> requestNotifications(NotificationRequests.NotificationListRequest checkpoint) {
        return RequestHelper.request(checkpoint);
    }

    @Override
    public Observable<JsonResultModel<Object>> submitIdList(NotificationRequests.DeleteNotificationRequest idList) {
        return RequestHelper.request(idList);
    }

    @Override
    public Observable<JsonResultModel<Object>> submitId(NotificationRequests.DismissNotificationRequest id) {
        return RequestHelper.request(id);
    }
}
