package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.PasswordEncryptor;
import com.belrevel.surelive.ReportProtos;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.UserReqProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * A user's information and details by id; following and reporting a user; a new account password
 * set with an SMS code.
 */
public class MyModel extends BaseModel {

    public Observable<JsonResultModel<UserInfoProto.UserInfoList>> getUserInfo(String userId) {
        return request(UserReqProto.UserInfoListRequest.newBuilder().addUserIds(userId).build());
    }

    public Observable<JsonResultModel<Object>> resetPassword(String code, String password) {
        return sendRequest(ReportProtos.ResetPasswordRequest.newBuilder().setCode(code)
                .setNewPassword(PasswordEncryptor.encrypt(password)).build());
    }

    public Observable<JsonResultModel<UserInfoProto.UserDetailInfo>> getUserDetail(String userId) {
        return request(UserReqProto.UserDetailInfoRequest.newBuilder().setUserId(userId).build());
    }

    /** Follows (true) or unfollows (false) the user. */
    public Observable<JsonResultModel<Object>> followUser(String userId, boolean follow) {
        return request(ChatProto.FriendFlagMessage.newBuilder().setFriendId(userId).setFlag(follow).build());
    }

    public Observable<JsonResultModel<Object>> reportUser(String userId, int entrance, int reason) {
        return request(ReportProtos.ReportRequest.newBuilder().setIllegalId(userId).setEntrance(entrance).setReason(reason).build());
    }
}
