/*
 * Passes online-user queries straight to DataModel and releases that model together with this one.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.surelive.OnlineContract;
import com.belrevel.surelive.mvp.model.DataModel;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.entity.user.OnLineUserInfoVo;

import io.reactivex.Observable;

import java.util.List;

class OnlineModel extends BaseModel implements OnlineContract.Model {
    private DataModel dataModel = new DataModel();

    @Override
    public Observable<List<OnLineUserInfoVo>> getOnlineUsers(int num, long score, String userId, int start) {
        return dataModel.getOnlineUsers(num, score, userId, start);
    }

    @Override
    public void release() {
        // dataModel is released and then nulled, so a second release call only reaches the base
        // release.
        if (this.dataModel != null) {
            this.dataModel.release();
            this.dataModel = null;
        }
        super.release();
    }
}
