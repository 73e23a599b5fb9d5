/*
 * Loads home screen data. getHomeConfig sends a request with no fields. getOnlineUsers sends a
 * paged request for online users and maps each entry of the reply into a view object. When userId
 * is 0, it also saves the mapped list through OpenRoomDao before returning it.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.HomeProto;
import com.belrevel.surelive.HomeReqProto;
import com.belrevel.surelive.OnlineListContract;
import com.belrevel.surelive.OpenRoomDao;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserReqProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.entity.user.OnLineUserInfoVo;
import com.belrevel.surelive.mvp.model.entity.user.OnlineuserInfo2Vo;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 首页模块
 */
public class HomeModel extends BaseModel implements OnlineListContract.OnlineListModel {

    @Override
    public Observable<JsonResultModel<HomeProto.HomeConfigResponse>> getHomeConfig() {
        return sendRequest(HomeReqProto.HomeConfigRequest.newBuilder().build());
    }

    @Override
    public Observable<List<OnLineUserInfoVo>> getOnlineUsers(int sex, final long userId, String userName, int onlineType) {
        UserReqProto.OnlineUserListRequest.Builder builder = UserReqProto.OnlineUserListRequest.newBuilder();
        // The userId argument fills the loginTime field and userName fills overLookUserId; the
        // page size is fixed at 10 rows.
        builder.setSex(sex)
                .setLoginTime(userId)
                .setOverLookUserId(userName)
                .setOnlineType(onlineType)
                .setRows(10);

        return this.<UserProto.OnlineUserListResponse>sendRequest(builder.build()) .map(new Function<JsonResultModel<UserProto.OnlineUserListResponse>, List<OnLineUserInfoVo>>() {
            @Override
            public List<OnLineUserInfoVo> apply(JsonResultModel<UserProto.OnlineUserListResponse> response) throws Exception {
                List<OnLineUserInfoVo>   mData = new ArrayList<>();
                // Converts entries in reply order, one view object per entry; an empty reply list
                // gives an empty result.
                for (int i = 0; i < response.getData().getListCount(); i++) {
                    mData.add(OnlineuserInfo2Vo.OnlineuserInfo2Vo(response.getData().getList(i)));
                }
                // A failed save is printed and ignored, so the mapped list still reaches the
                // subscriber.
                try {
                    // only the first page is cached
                    if (userId == 0) {
                        OpenRoomDao.getInstance().saveOnlineUsers(mData);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                return mData;
            }
        });
    }
}
