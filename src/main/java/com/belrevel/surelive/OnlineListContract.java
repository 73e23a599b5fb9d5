/*
 * Declares the online list contract. The model returns the home config envelope and a plain list
 * of OnLineUserInfoVo with no envelope, while the view's single callback, refreshOnlineList, takes
 * no arguments.
 */
package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.user.OnLineUserInfoVo;

import io.reactivex.Observable;

import java.util.List;

public class OnlineListContract {

    public interface OnlineListView extends  BaseView {
        void refreshOnlineList();
    }

    public interface OnlineListModel extends BaseModel2 {

        Observable<JsonResultModel<HomeProto.HomeConfigResponse>> getHomeConfig();

        Observable<List<OnLineUserInfoVo>> getOnlineUsers(int start, long roomId, String lastUserId, int second);
    }
}
