/*
 * Serves ranking lists by passing getRankByIndex straight to an owned CenterModel with unchanged
 * arguments. release frees and nulls that child, so no call may follow it.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.RoomResult;
import com.belrevel.surelive.DatingDynamicContract;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

public class DatingDynamicModel extends BaseModel implements DatingDynamicContract.Model {

    private CenterModel centerModel = new CenterModel();

    @Override
    public void release() {
        if (centerModel != null) {
            centerModel.release();
            centerModel = null;
        }
        super.release();
    }

    @Override
    public Observable<JsonResultModel<RoomResult.RoomList>> getRankByIndex(String type, int row, boolean isRequest) {
        return centerModel.getRankByIndex(type,row,isRequest);
    }
}
