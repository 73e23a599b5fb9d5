/*
 * Both calls send the caller's request unchanged through BaseModel.request, so the caller fills in
 * the paging and the visitor to delete.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.SeenContract;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * The recent visitors: a page of them, and one taken off the list.
 */
public class SeenModel extends BaseModel implements SeenContract.Model {

    @Override
    public Observable<JsonResultModel<UserProto.SeenListResponse>> loadSeenList(ChatProto.SeenListRequest request) {
        return request(request);
    }

    @Override
    public Observable<JsonResultModel<Object>> deleteSeenUser(ChatProto.DeleteSeenRequest request) {
        // The answer has no typed data, only the result status.
        return request(request);
    }
}
