/*
 * Each setting is a single protobuf request that the caller builds, sent unchanged through
 * BaseModel.request. The answer is typed JsonResultModel<Object>, carrying no setting-specific
 * data.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.SettingsContract;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * The user's settings the server keeps: message notices, their sound, invisible mode.
 */
public class SettingsModel extends BaseModel implements SettingsContract.Model {

    @Override
    public Observable<JsonResultModel<Object>> setMessageNotify(ChatProto.MessageNotifyRequest request) {
        return request(request);
    }

    @Override
    public Observable<JsonResultModel<Object>> setSoundNotify(ChatProto.SoundNotifyRequest request) {
        return request(request);
    }

    @Override
    public Observable<JsonResultModel<Object>> setInvisible(ChatProto.InvisibleRequest request) {
        return request(request);
    }
}
